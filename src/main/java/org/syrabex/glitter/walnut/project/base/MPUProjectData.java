/*
 * Holds one project node in a doubly linked sibling list, with three string parameters kept twice:
 * a pending value that setters change and an output value that commit copies from it and
 * constructWriter writes. The node owns an optional stage child and a doubly linked chain of
 * export children, tracked by head and tail pointers that inner parent callbacks keep current when
 * children add or delete themselves. Change, commit and delete events reach listeners held in
 * singly linked chains; additions and removals are queued and merged only when an event fires
 * outside another event. Commits and bulk export removal run under the environment's lock object
 * and then call notifyOfChange.
 */
package org.syrabex.glitter.walnut.project.base;

import org.syrabex.glitter.mpuproject.MPUGlitterProjectBundle;
import org.syrabex.output.base.ShellDirectWriterNode;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.base.NodeIndexInParentListener;
import org.syrabex.walnutx.runtime.base.WalnutEnvironment;
import org.syrabex.walnutx.runtime.util.NodeIndexInParentListenersListNode;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

import shell.base.ShellParameterSource;
import shell.base.ShellReaderNode;
import shell.json.util.JSONUtil;

public final class MPUProjectData
{	
	/**
	 * Sibling links; previous_ is null at the head of the list and next_ is null at the tail.
	 */
	private MPUProjectData previous_;
	private MPUProjectData next_;	
	private final WalnutEnvironment environment_;
	private final boolean isFresh_;
  	/**
  	 * Head of a chain of index listeners; null when none are registered. They hear about index
  	 * changes made by updateIndexesForward and the move methods, but not about those made by
  	 * systemForceLinks.
  	 */
  	private NodeIndexInParentListenersListNode nodeRefIndexInParentListenerList_ = null;
  	/**
  	 * Zero-based position among siblings, kept by updateIndexesForward so that each node is one
  	 * more than its predecessor.
  	 */
  	private int nodeRefIndexInParent_;
  	private MPUProjectParent generalParent_;
  	/**
  	 * Inactive nodes stay linked but are skipped by constructWriter, by the counts taken with
  	 * includeInactive false and by peer collection.
  	 */
  	private boolean active_ = true;
  	private final int uid_;
  	/**
  	 * Live listener chain used when firing; listenerListQueue_ holds pending additions and
  	 * listenerListRemoveQueue_ holds pending removals, and checkQueuedListeners merges both into
  	 * it.
  	 */
  	private ListenerList listenerList_ = null;
  	private ListenerList listenerListQueue_ = null;
  	private ListenerList listenerListRemoveQueue_ = null;
  	/**
  	 * Depth of listener dispatch in progress; while it is above zero, queued listener changes are
  	 * not merged, so a running dispatch is not disturbed by them.
  	 */
  	private int inEventCount_ = 0;
  	/**
  	 * Set once by systemRemoveConnection; a second call throws.
  	 */
  	private boolean deleted_ = false;
  	private final StageParentImpl parentForStage_;
  	/**
  	 * Created lazily by getStage, and reset to null by StageParentImpl when the stage deletes
  	 * itself.
  	 */
  	private MPUStageData stageNode_;
  	private final ExportsParentImpl parentForExports_;
  	/**
  	 * Tail and head of the export chain; both are null when there are no exports, and the add,
  	 * remove and reorder methods set them together.
  	 */
  	private PGExportData exportsMultiEnd_;
  	private PGExportData exportsMultiStart_;
  	/**
  	 * Listeners for export add and remove events, called from the last registered to the first.
  	 */
  	private final SimpleVector<ExportsInMPUProjectListener> exportsListeners_;
  	/**
  	 * Each parameter has a pending value, which setters change and report to listeners, and an
  	 * output value, which only commit or rebuildParameters update and which constructWriter
  	 * writes.
  	 */
  	private String projectNameValue_ = "";
  	private String projectNameOutputValue_ = "";
  	private String projectAuthorValue_ = "";
  	private String projectAuthorOutputValue_ = "";
  	private String primaryActionSetScriptValue_ = "";
  	private String primaryActionSetScriptOutputValue_ = "";
  	/**
  	 * Only stored and returned; the neighbour peer getters and the array collectors read this
  	 * field directly on other nodes.
  	 */
  	private MPUGlitterProjectBundle glitterHandlerPeer_;
  	
  	/**
  	 * Pending and output copies both start with the given strings, so a new node writes its
  	 * initial values without a commit. The index starts at 0 and is set properly by whatever
  	 * method links the node in.
  	 */
  	public MPUProjectData(
  		final WalnutEnvironment environment,
  		final boolean isFresh,
  		final MPUProjectParent generalParent,
  		final String projectName,
  		final String projectAuthor,
  		final String primaryActionSetScript
  	) {
  		uid_ = environment.allocateUID();
  		this.environment_ = environment;
  		generalParent_ = generalParent;
  		isFresh_ = isFresh;
  		nodeRefIndexInParent_ = 0;
  		parentForExports_ = new ExportsParentImpl(this);
  		parentForStage_ = new StageParentImpl(this);
  		exportsMultiEnd_ = null;
  		exportsMultiStart_ = null;
  		exportsListeners_ = new SimpleVector<ExportsInMPUProjectListener>();
  		projectNameValue_ = projectName;
  		projectNameOutputValue_ = projectName;
  		projectAuthorValue_ = projectAuthor;
  		projectAuthorOutputValue_ = projectAuthor;
  		primaryActionSetScriptValue_ = primaryActionSetScript;
  		primaryActionSetScriptOutputValue_ = primaryActionSetScript;
  	}
  	
  	/**
  	 * Copies only the source's pending values and fires a change event for each one that differs;
  	 * this node's output values stay as they were until it is committed.
  	 */
  	public final void copyAllParametersFrom(
  		final MPUProjectData source
  	) {
  		setAllValues(
  			source.projectNameValue_,
  			source.projectAuthorValue_,
  			source.primaryActionSetScriptValue_
  		);
  	}
  	  	
  	/**
  	 * Each field is assigned, and its event fired with a null source, only when the comparison
  	 * reports a difference, so passing the current values again fires nothing. No lock is taken
  	 * and no commit happens.
  	 */
  	public final MPUProjectData setAllValues(
  		final String projectNameValue,
  		final String projectAuthorValue,
  		final String primaryActionSetScriptValue
  	) {
  		if (!JSONUtil.isStringsMatchNullOk(
  			projectNameValue_,
  			projectNameValue 
  		)) {
  			projectNameValue_ = projectNameValue;
	  		fireProjectNameChanged(projectNameValue,null);
  		}
  		if (!JSONUtil.isStringsMatchNullOk(
  			projectAuthorValue_,
  			projectAuthorValue 
  		)) {
  			projectAuthorValue_ = projectAuthorValue;
	  		fireProjectAuthorChanged(projectAuthorValue,null);
  		}
  		if (!JSONUtil.isStringsMatchNullOk(
  			primaryActionSetScriptValue_,
  			primaryActionSetScriptValue 
  		)) {
  			primaryActionSetScriptValue_ = primaryActionSetScriptValue;
	  		firePrimaryActionSetScriptChanged(primaryActionSetScriptValue,null);
  		}
  		return this;
  	}
  	
  	/**
  	 * Compares pending values, not committed output values, using String.equals; the first
  	 * difference returns false.
  	 */
  	public final boolean isParameterMatches(
  		final MPUProjectData other
  	) {
  		if (!other.projectNameValue_.equals(
  			projectNameValue_ 
  		)) {
  			return false;
  		}
  		if (!other.projectAuthorValue_.equals(
  			projectAuthorValue_ 
  		)) {
  			return false;
  		}
  		if (!other.primaryActionSetScriptValue_.equals(
  			primaryActionSetScriptValue_ 
  		)) {
  			return false;
  		}
  		return true;
  	}
  	  
  	public final MPUProjectData getNext() {
  		return next_;
  	}
  	
  	public final int getResidentUID() {
  		return uid_;
  	}
  	  	  	  	
  	public final void setActive(final boolean v) {
  		synchronized(environment_.getLockObject()) {
  			active_ = v;
  		}
  	}

  	public final boolean isActive() {
  		synchronized(environment_.getLockObject()) {
  			return active_;
  		}
  	}
  	  	  		
  	/**
  	 * Recursing to previous_ before adding its own child means that, when called on the tail with
  	 * doPrevious true, the whole list is written head first. An inactive node adds no child.
  	 */
  	public final void constructWriterIn(
  		final String myTag,
  		final ShellDirectWriterNode parent,
  		final boolean doPrevious
  	) {
  		if (doPrevious) {
  			if (previous_ != null) {
  				previous_.constructWriterIn(myTag,parent,doPrevious);
  			}
  		}
  		if (active_) {
	  		final ShellDirectWriterNode node = parent.addChild(
	  			myTag
	  		);
	  		constructWriter(
	  			node
	  		);
  		}
  	}
  	
  	/**
  	 * Writes the three output values (not the pending ones), then the stage as a single child,
  	 * then the whole export chain starting from its tail with doPrevious true, so exports come out
  	 * in head-to-tail order. Nothing, not even endNode, is written for an inactive node.
  	 */
  	public final void constructWriter(
  		final ShellDirectWriterNode node
  	) {
  		if (active_) {
	  		node.setStringParameter("projectName",projectNameOutputValue_);
			node.setStringParameter("projectAuthor",projectAuthorOutputValue_);
			node.setStringParameter("primaryActionSetScript",primaryActionSetScriptOutputValue_);
			if (stageNode_!=null) {
				stageNode_.constructWriterIn(
					"stage",
					node,
					false
				);
			}
			if (exportsMultiEnd_!=null) {
				exportsMultiEnd_.constructWriterIn(
					"exports",
					node,
					true
				);
			}
	  		node.endNode();
  		}
  	}
  	    
    /**
     * Counts this node and every node before it by recursing toward the head, so the full length
     * comes from calling it on the tail. Example: A active, B inactive, C active;
     * C.getListLength(false) is 2 and C.getListLength(true) is 3.
     */
    public final int getListLength(
    	final boolean includeInactive
    ) {
    	if (previous_!=null) {
    		if (includeInactive || active_) {
    			return previous_.getListLength(
    				includeInactive
    			)+1;
    		}
    		return previous_.getListLength(
    			includeInactive
    		);
    	}
    	if (includeInactive || active_) {
    		return 1;
    	}
    	return 0;
    }
    
    /**
     * Links next directly after this node without touching this node's old next_ or next's old
     * links, then renumbers next and everything after it starting at this node's index plus one.
     */
    public final void append(
    	final MPUProjectData next
    ) {
    	next.previous_ = this;    	
    	next_ = next;    
    	next.updateIndexesForward(nodeRefIndexInParent_);    
    }
    
    /**
     * Sets this node's index to one past previousIndex, firing index listeners only if the value
     * changed, then repeats down the chain. Example: appending to a node at index 3 gives the new
     * node 4 and its followers 5, 6 and so on. Recursion depth grows with the number of nodes
     * after this one.
     */
    private final void updateIndexesForward(
    	final int previousIndex
  	) {
   		final int newIndex = previousIndex + 1;
    	if (newIndex!=nodeRefIndexInParent_) {    	
    		nodeRefIndexInParent_ = newIndex;
    		nodeRefIndexChanged();
    	}    	
    	if (next_ != null) {
    		next_.updateIndexesForward(
    			nodeRefIndexInParent_
    		);
    	}
    }
      	  	  	  	  	 
    /**
     * Overwrites links, index and parent exactly as given, with no renumbering, no event and no
     * change to the neighbours, so callers must set every node of a chain consistently.
     */
    public final void systemForceLinks(
    	final MPUProjectData newPrevious,
    	final MPUProjectData newNext,
    	final int refIndexInParent,
  		final MPUProjectParent myNewParent
    ) {
    	nodeRefIndexInParent_ = refIndexInParent;
    	generalParent_ = myNewParent;
    	previous_ = newPrevious;
    	next_ = newNext;    	
    }
    
    /**
     * Splices newItem between this node and its old next, setting both back and forward links,
     * renumbers from newItem onward, then tells the parent so it can move its tail pointer. source
     * is accepted but not passed on.
     */
    private final void doAddAfter(
  		final MPUProjectData newItem,
  		final Object source
  	) {
    	final MPUProjectData oldNext = next_;    	
  		newItem.previous_ = this;
  		newItem.next_ = oldNext;
  		if (oldNext != null) {
  			oldNext.previous_ = newItem;
  		}
  		next_ = newItem;
    	newItem.updateIndexesForward(nodeRefIndexInParent_);
  		generalParent_.nodeAddedAfter(this,newItem);
    }
    
    /**
     * Splices newItem before this node. newItem takes this node's old index, and
     * updateIndexesForward on this node moves it and its followers up by one. Example: inserting
     * before a node at 2 gives newItem 2 and this node 3. The old previous node's index stays
     * unchanged.
     */
    private final void doAddBefore(
    	final MPUProjectData newItem,
  		final Object source
    ) {
    	final MPUProjectData oldPrevious = previous_;
    	newItem.next_ = this;
	  	newItem.previous_ = oldPrevious;
	  	if (oldPrevious != null) {
  			oldPrevious.next_ = newItem;
  		}
  		previous_ = newItem;
  		newItem.nodeRefIndexInParent_ = nodeRefIndexInParent_;
  		updateIndexesForward(nodeRefIndexInParent_);
  		generalParent_.nodeAddedBefore(this,newItem);
    }

    /**
     * Builds the new node now but links it only when DelayedAfterAdder.doAdd runs, so the caller
     * can configure it or register listeners first.
     */
    public final DelayedAfterAdder delayedAddAfter(
   		final String projectName,
   		final String projectAuthor,
   		final String primaryActionSetScript
    ) {
    	final MPUProjectData newItem = new MPUProjectData(
    		environment_,
    		true,
    		generalParent_,
    		projectName,
    		projectAuthor,
    		primaryActionSetScript
    	);
    	return new DelayedAfterAdder(this,newItem);
    }
    
    /**
     * The new node is created fresh, with this node's environment and parent.
     */
    public final MPUProjectData addAfter(
   		final String projectName,
   		final String projectAuthor,
   		final String primaryActionSetScript,
  		final Object source
    ) {
    	final MPUProjectData newItem = new MPUProjectData(
    		environment_,
    		true,
    		generalParent_,
    		projectName,
    		projectAuthor,
    		primaryActionSetScript
    	);
    	doAddAfter(
    		newItem,
    		source
    	);
    	return newItem;
    }
    
    public final MPUProjectData addBefore(
   		final String projectName,
   		final String projectAuthor,
   		final String primaryActionSetScript,
  		final Object source
    ) {
    	final MPUProjectData newItem = new MPUProjectData(
    		environment_,
    		true,
    		generalParent_,
    		projectName,
    		projectAuthor,
    		primaryActionSetScript
    	);
    	doAddBefore(
    		newItem,
    		source
    	);
    	return newItem;
    }
    
    /**
     * Swaps with the previous node, decrementing this node's index and incrementing the other's,
     * then fires index listeners on both. Nothing happens at the head. Example: A(0) then B(1);
     * after B.moveTowardHead, B is 0 and A is 1.
     */
    public final void moveTowardHead() {
    	if (previous_ != null) {
    		//Swaps this node with the node before it
    		final MPUProjectData oldPrevious = previous_;
    		oldPrevious.next_ = next_;
    		if (next_ != null) {
    			//The following node now has the old previous node before it
    			next_.previous_ = oldPrevious;
    		}
    		next_ = oldPrevious;
    		//One less because we moved forwards
    		nodeRefIndexInParent_--;
    		// At this point previous_ still refers to oldPrevious, so this increments the node
    		// that is moving back.
    		previous_.nodeRefIndexInParent_++;
    		// Only now does previous_ move to the node that was two steps back.
    		previous_ = oldPrevious.previous_;
    		if (previous_ != null) {
    			previous_.next_ = this;
    		}
    		oldPrevious.previous_ = this;    		
    		nodeRefIndexChanged();
    		next_.nodeRefIndexChanged();
    	}
    }
    
    /**
     * Called only after the index has already been updated, so listeners receive the new value.
     */
    private final void nodeRefIndexChanged() {
   		if (nodeRefIndexInParentListenerList_!=null) {
    			nodeRefIndexInParentListenerList_.doIndexChanged(
    				nodeRefIndexInParent_
    			);
    		}
    }
    
    
    /**
     * Mirror image of moveTowardHead; nothing happens at the tail.
     */
    public final void moveTowardTail() {
        	if (next_!=null)
        	{
          //Swaps this node with the node after it
          final MPUProjectData oldNext = next_;
          oldNext.previous_ = previous_;
          if (previous_!=null)
          {
            previous_.next_ = oldNext;
          }
          next_ = oldNext.next_;
          if (next_!=null)
          {
            next_.previous_ = this;
          }
          oldNext.next_ = this;
          previous_ = oldNext;
          nodeRefIndexInParent_ ++;
          oldNext.nodeRefIndexInParent_--;
          //Both swapped nodes have changed index
          nodeRefIndexChanged();
          oldNext.nodeRefIndexChanged();
        }
      }
    
    public final int getNodeRefIndexInParent() {
        return nodeRefIndexInParent_;
    }

    /**
     * Pushes a new head entry onto the index listener chain, keeping the older entries behind it.
     */
    public final void addNodeRefIndexInParentListener(
    	final NodeIndexInParentListener l
    ) {
    	nodeRefIndexInParentListenerList_ = 
    		new NodeIndexInParentListenersListNode(l,
    			nodeRefIndexInParentListenerList_ );
    }
    	    	    	    	    
    /**
     * The list node returns the chain to keep once l is removed; the null check skips the call
     * when nothing is registered.
     */
    public final void removeNodeRefIndexInParentListener(
    	final NodeIndexInParentListener l
    ) {
    	if (nodeRefIndexInParentListenerList_!=null) {    	
	    	nodeRefIndexInParentListenerList_ = 
    			nodeRefIndexInParentListenerList_.getRemoved(l);
    	}
    }
	    	    	    
    /**
     * Walks forward recursively to the tail, links newData there, then renumbers newData from the
     * tail's index.
     */
    public final void appendEnd(
    	final MPUProjectData newData
    ) {
    	if (next_!=null) {
    		next_.appendEnd(
    			newData
    		);
    	}else {    
    		newData.previous_ = this;    
    		next_ = newData;  
    		newData.updateIndexesForward(nodeRefIndexInParent_);
    	}
    }
    	        
    /**
     * Makes previous the node before this one and renumbers this node and its followers from
     * previous's index. previous's own previous_ and this node's old previous are left as they
     * were.
     */
    public final void prepend(
    	final MPUProjectData previous
    ) {
    	previous.next_ = this;
    	previous_ = previous;    	
    	updateIndexesForward(previous.nodeRefIndexInParent_);
    }
    
    /**
     * This node takes next's current index, and next and its followers are renumbered one higher;
     * this lets a node be inserted at the front of a chain whose head is next.
     */
    public final void postpend(
    	final MPUProjectData next
    ) {
    	next.previous_ = this;    
    	next_ = next;
    	final int index = next.nodeRefIndexInParent_;
    	nodeRefIndexInParent_ = index;
    	next.updateIndexesForward(index);    
    }
    
    public final MPUProjectData getPrevious() {
    	return previous_;
    }
    
    /**
     * Walks a listener chain comparing by identity; an entry whose reference now returns null
     * never matches a non-null l.
     */
    private static final boolean contains(
   		final MPUProjectListener l,
   		ListenerList list
    ) {	
    	while(list != null) {
    		if (list.listener_.get()==l) {
    			return true;
    		}
    		list = list.previous_;
    	}
    	return false;
    }
                               
    /**
     * The listener goes onto the addition queue, not the live chain, so it gets events only after
     * the next outermost fire call merges the queue. If a removal of the same listener is pending,
     * that removal is cancelled and any live entry is dropped, so after the merge the listener has
     * one entry.
     */
    public final void addListener(
        final MPUProjectListener l,
        final boolean isWeakReference
    ) {
    	synchronized(environment_.getLockObject()) {
    		listenerListQueue_ = new ListenerList(
    			l,isWeakReference,listenerListQueue_);
    		if (contains(l,listenerListRemoveQueue_)) {
    			listenerListRemoveQueue_ = 
    				listenerListRemoveQueue_.getWithRemoved(l);
    			if (listenerList_ != null) {
    				listenerList_ = 
    					listenerList_.getWithRemoved(l);
    			}
    		}
    	}
    }

    /**
     * Queues a removal and drops any pending addition of l. The live chain is cleaned at the next
     * merge, so until then l still receives events. The removal entry is created with the weak
     * flag set to true.
     */
    public final void removeListener(
        final MPUProjectListener l
    ) {
    	synchronized(environment_.getLockObject()) {
    		listenerListRemoveQueue_ = new ListenerList(l,
    			true,listenerListRemoveQueue_);
    		if (listenerListQueue_!=null) {
    			listenerListQueue_ = listenerListQueue_.getWithRemoved(l);
    		}
    	}
    }
    
    /**
     * Applies removals before additions. The removal loop stops early once the live chain becomes
     * empty. Additions are merged by hooking the live chain onto the end of the queue, so the
     * newest listeners lead the chain.
     */
    private final void checkQueuedListeners() {        
    	if (listenerListRemoveQueue_ != null) {
    		ListenerList end = listenerListRemoveQueue_;
    		while (end != null && listenerList_ != null) {    
    			final MPUProjectListener l = end.listener_.get();
    			listenerList_ = listenerList_.getWithRemoved(l);  
    			end = end.previous_;
    		}  
    		listenerListRemoveQueue_ = null;
    	}
    	if (listenerListQueue_!=null) {            
    		if (listenerList_ != null) {
    			listenerListQueue_.attach(listenerList_);
    		}
    		listenerList_ = listenerListQueue_;
    		listenerListQueue_ = null;
    	}
    }
    
    /**
     * When already inside a dispatch, the queues are left alone and a debug line is printed, but
     * the event still goes to the current live chain. doCommit returns the chain without listeners
     * that are gone or that asked not to be kept.
     */
    private final void fireCommitPerformed() {
    	if (inEventCount_ > 0) {
    		Debug.println("Already in event when fire commit called");
    	}else {
    		checkQueuedListeners();
    	}    
    	if (listenerList_!=null) {
			inEventCount_++;
	    	listenerList_ = listenerList_.doCommit(
	    		this,
	    		null 		    	);
	    	inEventCount_--;
	    }
    }
    
    /**
     * Same as fireCommitPerformed, except that source is handed to each listener.
     */
    private final void fireCommitWithSourcePerformed(
    	final Object source
    ) {
    	if (inEventCount_ > 0) {
    		Debug.println("Already in event when fire commit called");
    	}else {
    		checkQueuedListeners();
    	}    
    	if (listenerList_!=null) {
			inEventCount_++;
	    	listenerList_ = listenerList_.doCommit(
	    		this,
	    		source 		    	);
	    	inEventCount_--;
	    }
    }
    
    
    /**
     * Follows the same pattern as the commit events; listeners may drop themselves through the
     * option they return.
     */
    private final void fireSingleRefLost(
        final Object ref
    ) {
        if (inEventCount_ > 0) {
            Debug.println("Already in event when fire single ref lost event called");
        }else {
            checkQueuedListeners();
        }
        if (listenerList_!=null) {
          inEventCount_++;
          listenerList_ = listenerList_.doSingleRefLost(this,ref);
          inEventCount_--;
        }
      }
    
    /**
     * After the deletion event the live chain is cleared, so no later event reaches the former
     * listeners, though additions queued afterwards can still be merged.
     */
    private final void fireNodeDeleted(
    	final Object source
    ) {
    	if (inEventCount_ > 0) {
    		Debug.println("Already in event when fire node delete called");
    	} else {
    		checkQueuedListeners();
    	} 
    	if (listenerList_!=null) {
	    	inEventCount_++;
	    	listenerList_.doNodeDeleted(this,source);
	    	listenerList_ = null;
	    	inEventCount_--;
	    }
    }
    
    /**
     * Identity search from the end, so the highest matching index is returned; -1 when the node is
     * absent or the array is empty.
     */
    public static final int indexIn(
    	final MPUProjectData query,
  		final MPUProjectData[] array
    ) {
        for (int n = array.length - 1; n >= 0; n--) {
            if (array[n] == query) {
                return n;
            }
        }
        return -1;
    }
    
    public final boolean isFresh() {
    	return isFresh_;
    }
    
    /**
     * Copies pending values to output values and notifies listeners under the environment lock,
     * then signals the environment.
     */
    public final void commit() {
		synchronized(environment_.getLockObject()) {
    		commitNoLock();
    		environment_.notifyOfChange();
    	}
	}
	
	/**
	 * Takes no lock itself; meant for callers that already hold the environment lock.
	 */
	public final void commitNoLock() {
		commitBase();
		fireCommitPerformed();
	}
	
	/**
	 * Apart from the fullyUpdate methods, this is the only place where pending values become
	 * output values.
	 */
	private final void commitBase() 
	{		
		projectNameOutputValue_ = projectNameValue_;
		projectAuthorOutputValue_ = projectAuthorValue_;
		primaryActionSetScriptOutputValue_ = primaryActionSetScriptValue_;
	}

	public final void commitWithSource(
		final Object source 
	) {
		synchronized(environment_.getLockObject()) {
    		commitNoLockWithSource(source);
    		environment_.notifyOfChange();
    	}
	
	}
	
	public final void commitNoLockWithSource(
		final Object source 
	) {
		commitBase();
		fireCommitWithSourcePerformed(source);
	}
	
	/**
	 * Reads each parameter with the current pending value as its default, then sets both the
	 * pending and output copies directly, firing no change events and needing no commit.
	 */
	public final void rebuildParameters(
		final ShellParameterSource parameters 
	) {
		fullyUpdateProjectNameValue(parameters.requestStringValue("projectName",projectNameValue_));
		fullyUpdateProjectAuthorValue(parameters.requestStringValue("projectAuthor",projectAuthorValue_));
		fullyUpdatePrimaryActionSetScriptValue(parameters.requestStringValue("primaryActionSetScript",primaryActionSetScriptValue_));
	}

  	/**
  	 * Unlinks this node and tells the parent; with deleteChildrenFirst, the stage and exports go
  	 * through their own removal first.
  	 */
  	public final void deleteThisNode(
  		final boolean deleteChildrenFirst
  	) {
  		systemRemoveConnection(
  			true,
  			deleteChildrenFirst
  		);
  	}
  	
  	/**
  	 * Throws on a second call. Under the lock it joins previous to next and renumbers from
  	 * previous's index, or from -1 at the head so the new head gets 0; for example, removing index
  	 * 2 turns index 3 into 2. The parent hears of the deletion, with the old neighbours, only when
  	 * notifyParent is true.
  	 */
  	public final void systemRemoveConnection(
  		final boolean notifyParent,
  		final boolean deleteChildrenFirst 
  	) {
		if (deleted_) {
			throw new RuntimeException("Deleted twice!");
		}
		deleted_ = true;
    	synchronized(environment_.getLockObject()) {
			final MPUProjectData previous = previous_;
			final MPUProjectData next = next_;
			if (previous!=null) {
				previous.next_ = next;				
				
			}
			if (next!=null) {
				next.previous_ = previous;
				next.updateIndexesForward(
					previous==null?-1:previous.nodeRefIndexInParent_
				);
			}
			// Children are removed through their own removal path before this node's data is
			// cleared.
			if (deleteChildrenFirst) {				
				if (stageNode_!=null) {
					stageNode_.systemRemoveConnection(false,deleteChildrenFirst);
				}
				systemBaseRemoveAllExports(deleteChildrenFirst);
			}
			// Clears the children, fires the deleted event and drops this node's links.
			systemRemoveDataMe();
	    	if (notifyParent && generalParent_ != null) {
	    		generalParent_.nodeDeleted(
	    			this,
	    			previous,
	    			next
	    		);
	    	}
			}
    }

  	/**
  	 * Removes any children still attached in bulk, with no parent callbacks, then fires the
  	 * deleted event before clearing links, so listeners still see this node's own links.
  	 */
  	private final void systemRemoveDataMe() {
  		if (exportsMultiEnd_!=null) {
			exportsMultiEnd_.systemRemoveAll();
			exportsMultiEnd_ = null;
			exportsMultiStart_ = null;
		}
		if (stageNode_!=null) {
			stageNode_.systemRemoveAll();
			stageNode_ = null;
		}
		fireNodeDeleted(null);
		previous_ = null;
		next_ = null;
  	}
  	
  	/**
  	 * Clears every node from the head up to this one, the head first because the recursion comes
  	 * before the local call. No parent is notified and no renumbering is done.
  	 */
  	public final void systemRemoveAll() {
  		if (previous_!=null) {
  			previous_.systemRemoveAll();
  		}
  		systemRemoveDataMe();
  	}
  		
	public final NodeBuilder formNodeBuilder() {
		return new NodeBuilder(this);
	}



	public final boolean isStageSet() {
  		if (stageNode_!=null) {
  			return true;
  		}
  		return false;
  	}
  	
  	/**
  	 * The stage deletes itself with parent notification, and StageParentImpl.nodeDeleted then
  	 * resets stageNode_, so a later getStage builds a new empty stage.
  	 */
  	public final void clearStage(
  		final boolean deleteChildrenFirst
  	) {
  		if (stageNode_!=null) {
  			stageNode_.systemRemoveConnection(
  				true,
  				deleteChildrenFirst
  			);
  		}
  	}
  	
  	/**
  	 * Creates the stage on first request, so this never returns null; use isStageSet to test for a
  	 * stage without creating one.
  	 */
  	public final MPUStageData getStage() {
  		if (stageNode_==null) {
  			stageNode_ = new MPUStageData(
  				environment_,
  				true,
  				parentForStage_,
  				""
			);
  		}
  		return stageNode_;
  	}
  	
  	  			   	
  	/**
  	 * Linear search from head to tail by resident UID; returns null if none matches.
  	 */
  	public final PGExportData getExportsByResidentUID(
  		final int uid
  	) {
  		PGExportData current = exportsMultiStart_;  		
  		while (current!=null) {
  			if (current.getResidentUID() == uid) {
  				return current;
  			}
  			current = current.getNext();
  		} 
  		return null;
  	}
  	  	
  	public final PGExportData getExportsFirst() {
  		return exportsMultiStart_;
  	}
  	
  	public final PGExportData getExportsLast() {
  		return exportsMultiEnd_;
  	}
  		
  	/**
  	 * Counts only active nodes before the match unless includeInactive is set, so an inactive
  	 * child still gets an index. Example: A active, B inactive, C; indexOfExports(C,false) is 1
  	 * and indexOfExports(C,true) is 2. Returns -1 when child is not in the chain.
  	 */
  	public final int indexOfExports(
  		final PGExportData child,
  		final boolean includeInactive
  	) {
  		PGExportData current = exportsMultiStart_;
  		int currentIndex = 0;
  		while (current!=null) {
  			if (current == child) {
  				return currentIndex;
  			}
  			if (includeInactive || current.isActive()) {
  				currentIndex++;
  			}
  			current = current.getNext();
  		}
  		return -1;
  	}
  	
  	/**
  	 * Counts every node, active or not; returns null when requestIndex is negative or past the
  	 * end.
  	 */
  	public final PGExportData getExportsQuiet(
  		final int requestIndex
  	) {
  		PGExportData current = exportsMultiStart_;
  		int currentIndex = 0;
  		while (current!=null) {
  			if (currentIndex == requestIndex) {
  				return current;
  			}
  			currentIndex++;
  			current = current.getNext();
  		}
  		return null;
  	}
  	
  	/**
  	 * Visits from head to tail and stops as soon as the receiver returns false.
  	 */
  	public final void iterateExports(
  		final PGExportData.PGExportReceiver receiver
  	) {
  		PGExportData current = exportsMultiStart_;
  		while (current!=null) {
  			if (!receiver.useData(current)) {
  				return;
  			}
  			current = current.getNext();
  		}
  	}
  	
  	/**
  	 * Walks from the tail, saving each node's previous before removing it without parent
  	 * notification, then clears head and tail in one step and fires one all-removed event instead
  	 * of one event per node. Returns the number of nodes removed.
  	 */
  	private final int systemBaseRemoveAllExports(
  		final boolean deleteChildrenFirst
  	) {
  		int count = 0;
  		PGExportData child = exportsMultiEnd_;
  		while (child!=null) {
  			count++;
  			final PGExportData previous = child.getPrevious();
  			child.systemRemoveConnection(
  				false,
  				deleteChildrenFirst
  			);  				
  			child = previous;
  		}  
  		exportsMultiEnd_ = null;
  		exportsMultiStart_ = null;
  		fireExportsAllRemoved();
  		return count;
  	}
  	
  	/**
  	 * Appends at the tail: prepend links the old tail before newChild and renumbers newChild from
  	 * it. The first child also becomes the head.
  	 */
  	private final void doAddExportsImpl(
  		final PGExportData newChild
  	) {
  		if (exportsMultiEnd_!=null) {
  			newChild.prepend(
  				exportsMultiEnd_  				
  			);
  		}
  		exportsMultiEnd_ = newChild;
  		if (exportsMultiStart_==null) {
  			exportsMultiStart_ = newChild;
  		}
  		fireExportsAdded(newChild);  		
  	}
  	
  	/**
  	 * The export is created now but attached only by ExportsNodeAdder.doAddChild, which refuses a
  	 * second call.
  	 */
  	public final ExportsNodeAdder delayedAddExports() {
  		final PGExportData newChild = new PGExportData(
      			environment_,
      			true,
      			parentForExports_,
      			"",
      			""
      	);
  		return new ExportsNodeAdder(
  			newChild,
  			this
  		);
  	}

  	/**
  	 * Counts from the tail backward, skipping inactive nodes unless includeInactive is set.
  	 */
  	public final int getExportsCount(
  		final boolean includeInactive
  	) {
  		int count = 0;
  		PGExportData child = exportsMultiEnd_;
  		while (child!=null) {
  			if (includeInactive || child.isActive()) {
  				count++;
  			}
  			child = child.getPrevious();
  		}  
  		return count;
  	}
  	
  	/**
  	 * Fills the array from its last slot while walking backward, so the result is in head-to-tail
  	 * order. Example: A, inactive B, C with includeInactive false gives [A, C].
  	 */
  	public final PGExportData[] getExports(
  		final boolean includeInactive
  	) {  		
  		final int childCount = getExportsCount(
  			includeInactive
  		);
  		final PGExportData[] result = new PGExportData[childCount];
  		PGExportData child = exportsMultiEnd_;
  		int currentIndex = childCount - 1;
  		while (child!=null) {
  			if (includeInactive || child.isActive()) {  			
  				result[currentIndex] = child;
  				currentIndex--;
  			}
  			child = child.getPrevious();
  		}  		
  		return result;
  	}
  	   	  	  	  	
  	/**
  	 * newToOldLookup[i] is the current position of the node to place at i, and must be as long as
  	 * the current chain. Example: [A,B,C] with [2,0,1] becomes C,A,B with indices 0,1,2. Links are
  	 * forced on every node, no index or export listener is told, and an empty chain is left
  	 * untouched.
  	 */
  	public final void exportsRearrange(
  		final int[] newToOldLookup
  	) {
  		final PGExportData[] children = getExports(true);
  		final int length = children.length;  
  		if (length != 0) {
  		  PGExportData newListEnd = null;
  		  PGExportData newListStart = null;
  		  PGExportData previous = null;
  		  PGExportData current = null;
  		  // The loop trails one step behind: each pass links a node once its successor is known,
  		  // and the last node is linked after the loop with a null next.
  		  PGExportData next = children[newToOldLookup[0]];
  		  newListStart = next;
  		  int currentIndex = 0;
  		  for (int nextIndex = 1;nextIndex<length;nextIndex++) {
  		    previous = current;
  		    current = next;
  		    next = children[newToOldLookup[nextIndex]];
  		    current.systemForceLinks(previous,next,currentIndex,parentForExports_);
  		    currentIndex++;
  		  }
        next.systemForceLinks(current,null,currentIndex,parentForExports_);
  		  newListEnd = next;
  		  exportsMultiStart_ = newListStart;  		  
        exportsMultiEnd_ = newListEnd;
  		}  		
  	}
  	
  	/**
  	 * Does the same forced relinking as exportsRearrange, but from an explicit order; an empty
  	 * array clears head and tail without deleting any node.
  	 */
  	public final void setExportsTo(
    		final PGExportData[] newOrder
    ) {
      final int length = newOrder.length;
        PGExportData newListEnd = null;
        PGExportData newListStart = null;
        PGExportData previous = null;
        PGExportData current = null;
      if (length > 0) {
        PGExportData next = newOrder[0];
        newListStart = next;
        int currentIndex = 0;
        for (int nextIndex = 1;nextIndex<length;nextIndex++) {
          previous = current;
          current = next;
          next = newOrder[nextIndex];
          current.systemForceLinks(previous,next,currentIndex,parentForExports_);
          currentIndex++;
        }
        next.systemForceLinks(current,null,currentIndex,parentForExports_);
        newListEnd = next;
      }      
        exportsMultiStart_ = newListStart;
        exportsMultiEnd_ = newListEnd;      
    }
    	  	  	  		 	
  	/**
  	 * Appends a fresh export at the tail and fires the added event; no lock is taken.
  	 */
  	public final PGExportData addExports() {
  		final PGExportData newChild = new PGExportData(
  			environment_,
  			true,
  			parentForExports_,
  			"",
  			""
  		);
  		doAddExportsImpl(
  			newChild
  		);
	    return newChild;
  	}

  	/**
  	 * Inserts a fresh export as the new head.
  	 */
  	public final PGExportData insertFrontExports() {
      final PGExportData newChild = new PGExportData(
          environment_,
          true,
          parentForExports_,
          "",
          ""
      );
      doAddExportsFrontImpl(
        newChild
      );
      return newChild;
    }
  	
  	/**
  	 * postpend gives newChild the old head's index and moves the old head and its followers up by
  	 * one. The event is an added-before event on the old head, or a plain added event when the
  	 * chain was empty.
  	 */
  	private final void doAddExportsFrontImpl(
      final PGExportData newChild
    ) {
      if (exportsMultiStart_!=null) {
        newChild.postpend(
          exportsMultiStart_        
        );
      }
      exportsMultiStart_ = newChild;
      if (exportsMultiEnd_==null) {
        exportsMultiEnd_ = newChild;
      }
      final PGExportData oldStart = newChild.getNext();
      if (oldStart!=null) {
        fireExportsAddedBefore(oldStart,newChild);
      } else {
        fireExportsAdded(newChild);
      }
    }
  	
    /**
     * Bulk removal under the lock, followed by one environment change signal.
     */
    public final int removeAllExports(
    	final boolean deleteChildrenFirst
    ) {
    	int count = 0;
  		synchronized(environment_.getLockObject()) {  			
  			count = systemBaseRemoveAllExports(deleteChildrenFirst);
  			environment_.notifyOfChange();
  		}
  		return count;
  	}
  	
  	/**
  	 * Identity search from the tail; the found node removes itself with parent notification, so
  	 * ExportsParentImpl.nodeDeleted updates head and tail and fires the removal event. Returns
  	 * false if the node is not in this chain.
  	 */
  	public final boolean removeExports(
  		final PGExportData toRemove,
  		boolean deleteChildrenFirst
  	) {
  		synchronized(environment_.getLockObject()) {
  			PGExportData current = exportsMultiEnd_;
			while (current!=null) {
				final PGExportData previous = current.getPrevious();
				if (current == toRemove) {
					current.systemRemoveConnection(
						true,
						deleteChildrenFirst
					);
					return true;
				}
				current = previous;
			}						
		}
		return false;
  	}

  	/**
  	 * Called by ExportsParentImpl.nodeDeleted after head and tail have been adjusted.
  	 */
  	private final void fireExportsRemoved(
  		final PGExportData child
  	) {
  		final int count = exportsListeners_.size();
  		for (int i = count-1;i>=0;i--) {
  			final ExportsInMPUProjectListener l = 
  				exportsListeners_.get(i);
  			l.exportsRemoved(  				
  				child
  			);
  		}
  	}
  	
  	/**
  	 * Called only from ExportsParentImpl.nodeAddedAfter.
  	 */
  	private final void fireExportsAddedAfter(
  		final PGExportData child,
  		final PGExportData newNode
  	) {
  		final int count = exportsListeners_.size();
  		for (int i = count-1;i>=0;i--) {
  			final ExportsInMPUProjectListener l = 
  				exportsListeners_.get(i);
  			l.exportsAddedAfter(  				
  				child,
  				newNode
  			);
  		}
  	}
  	
  	/**
  	 * Used both by the parent callback and by front insertion.
  	 */
  	private final void fireExportsAddedBefore(
  		final PGExportData child,
  		final PGExportData newNode
  	) {
  		final int count = exportsListeners_.size();
  		for (int i = count-1;i>=0;i--) {
  			final ExportsInMPUProjectListener l = 
  				exportsListeners_.get(i);
  			l.exportsAddedBefore(  				
  				child,
  				newNode
  			);
  		}
  	}
  	
  	public final void addExportsListener(
		final ExportsInMPUProjectListener l
	) {
		exportsListeners_.addElement(l);
	}
	
	public final void removeExportsListener(
		final ExportsInMPUProjectListener l
	) {
		exportsListeners_.removeElementByReference(l);
	}
	
  	/**
  	 * Fired by tail appends and by front insertion into an empty chain.
  	 */
  	private final void fireExportsAdded(
  		final PGExportData child
  	) {
  		final int count = exportsListeners_.size();
  		for (int i = count-1;i>=0;i--) {
  			final ExportsInMPUProjectListener l = 
  				exportsListeners_.get(i);
  			l.exportsAdded(  				
  				child
  			);
  		}
  	}
  	
  	private final void fireExportsAllRemoved() {
  		final int count = exportsListeners_.size();
  		for (int i = count-1;i>=0;i--) {
  			final ExportsInMPUProjectListener l = 
  				exportsListeners_.get(i);
  			l.allExportsRemoved();
  		}
  	}
  			
  	/**
  	 * Walks from tail to head, so when several exports share a name the one nearest the tail is
  	 * returned; null when none match.
  	 */
  	public final PGExportData getExportsByName(
		final String indexValue
		) {		
	  		PGExportData child = exportsMultiEnd_;
	  		while (child!=null) {
	  			boolean match = false;
	  			match = child.getNameValue().equals(indexValue);
	  			if (match) {	  				
	  				return child;
	  			}
	  			child = child.getPrevious();
	  		}  
	  		return null;  	
  	}
  	
  	/**
  	 * Substring match on each name, with matches appended to result in tail-to-head order. result
  	 * is not cleared first, and the return value counts only the matches added by this call.
  	 */
  	public final int searchExportsByName(
		final String pattern,
		final SimpleVector<PGExportData> result
	) {
  		int count = 0;		
  		PGExportData child = exportsMultiEnd_;
  		while (child!=null) {
  			final boolean match = 
  				(child.getNameValue().indexOf(pattern) >= 0);
  			if (match) {
  				result.addElement(child);
  				count++;
  			}
  			child = child.getPrevious();
  		}
  		return count;
  	}
   
    /**
     * Uses the same nested-dispatch rule as the commit events; change listeners cannot drop
     * themselves here, and only entries whose reference is gone are pruned.
     */
    private final void fireProjectNameChanged(
       		final String value,
       		final Object source
      ) {
          if (inEventCount_ > 0) {
              Debug.println(new Object[]{"Already in event when fire ","projectName"," event called"});
          }else {
              checkQueuedListeners();
          }
          if (listenerList_!=null) {
            inEventCount_++;
            listenerList_ = listenerList_.doProjectNameChanged(value,this,source );
            inEventCount_--;
          }
      }

    /**
     * Updates the pending value only; the output copy changes at the next commit. No event fires
     * when the comparison reports no difference.
     */
    public final MPUProjectData setProjectNameValue(
        final String value
    ) {
    	if (!JSONUtil.isStringsMatchNullOk(
        	projectNameValue_,        	
        	value 
        )) {
            projectNameValue_ = value;
            fireProjectNameChanged(value,null);
        }
        return this;
    }

    /**
     * Used by rebuildParameters; sets both copies at once and fires no event.
     */
    private final MPUProjectData fullyUpdateProjectNameValue(
        final String value
    ) {
        projectNameValue_ = value;
        projectNameOutputValue_ = value;        
        return this;
    }

    public final String getProjectNameValue() {
        return projectNameValue_;
    }        

    /**
     * Same as setProjectNameValue, but source is passed to the listeners.
     */
    public final MPUProjectData setProjectNameValueWithSource(
        final String value,
        final Object source
    ) {
    	if (!JSONUtil.isStringsMatchNullOk(
        	projectNameValue_,        	
        	value 
        )) {
            projectNameValue_ = value;
            fireProjectNameChanged(value,source);
        }
        return this;
    }
     
        
    private final void fireProjectAuthorChanged(
       		final String value,
       		final Object source
      ) {
          if (inEventCount_ > 0) {
              Debug.println(new Object[]{"Already in event when fire ","projectAuthor"," event called"});
          }else {
              checkQueuedListeners();
          }
          if (listenerList_!=null) {
            inEventCount_++;
            listenerList_ = listenerList_.doProjectAuthorChanged(value,this,source );
            inEventCount_--;
          }
      }

    public final MPUProjectData setProjectAuthorValue(
        final String value
    ) {
    	if (!JSONUtil.isStringsMatchNullOk(
        	projectAuthorValue_,        	
        	value 
        )) {
            projectAuthorValue_ = value;
            fireProjectAuthorChanged(value,null);
        }
        return this;
    }

    private final MPUProjectData fullyUpdateProjectAuthorValue(
        final String value
    ) {
        projectAuthorValue_ = value;
        projectAuthorOutputValue_ = value;        
        return this;
    }

    public final String getProjectAuthorValue() {
        return projectAuthorValue_;
    }        

    public final MPUProjectData setProjectAuthorValueWithSource(
        final String value,
        final Object source
    ) {
    	if (!JSONUtil.isStringsMatchNullOk(
        	projectAuthorValue_,        	
        	value 
        )) {
            projectAuthorValue_ = value;
            fireProjectAuthorChanged(value,source);
        }
        return this;
    }
    
    private final void firePrimaryActionSetScriptChanged(
       		final String value,
       		final Object source
      ) {
          if (inEventCount_ > 0) {
              Debug.println(new Object[]{"Already in event when fire ","primaryActionSetScript"," event called"});
          }else {
              checkQueuedListeners();
          }
          if (listenerList_!=null) {
            inEventCount_++;
            listenerList_ = listenerList_.doPrimaryActionSetScriptChanged(value,this,source );
            inEventCount_--;
          }
      }

    public final MPUProjectData setPrimaryActionSetScriptValue(
        final String value
    ) {
    	if (!JSONUtil.isStringsMatchNullOk(
        	primaryActionSetScriptValue_,        	
        	value 
        )) {
            primaryActionSetScriptValue_ = value;
            firePrimaryActionSetScriptChanged(value,null);
        }
        return this;
    }

    private final MPUProjectData fullyUpdatePrimaryActionSetScriptValue(
        final String value
    ) {
        primaryActionSetScriptValue_ = value;
        primaryActionSetScriptOutputValue_ = value;        
        return this;
    }

    public final String getPrimaryActionSetScriptValue() {
        return primaryActionSetScriptValue_;
    }        

    public final MPUProjectData setPrimaryActionSetScriptValueWithSource(
        final String value,
        final Object source
    ) {
    	if (!JSONUtil.isStringsMatchNullOk(
        	primaryActionSetScriptValue_,        	
        	value 
        )) {
            primaryActionSetScriptValue_ = value;
            firePrimaryActionSetScriptChanged(value,source);
        }
        return this;
    }
    	  	
	public final void setGlitterHandlerPeer(
		final MPUGlitterProjectBundle peer
	) {
		glitterHandlerPeer_ = peer;
	}
	
	/**
	 * Reads the neighbour's stored peer directly; returns null at the head.
	 */
	public final MPUGlitterProjectBundle getPreviousGlitterHandlerPeer() {
		if (previous_!=null) {
			return previous_.glitterHandlerPeer_;
		}
		return null;	
	}
	
	public final MPUGlitterProjectBundle getNextGlitterHandlerPeer() {
		if (next_!=null) {
			return next_.glitterHandlerPeer_;
		}
		return null;	
	}
	
	public final MPUGlitterProjectBundle getGlitterHandlerPeer() {
		return glitterHandlerPeer_;	
	}
	
	/**
	 * Writes this node's peer at myIndex and recurses toward the head, lowering the index only
	 * when this node was counted, so inactive nodes neither take a slot nor shift others. Called
	 * on the tail with length-1, it fills the array in head-to-tail order.
	 */
	public final void getGlitterHandlerPeers(
		final MPUGlitterProjectBundle[] target,
		int myIndex,
		final boolean includeInactive
	) {
		if (includeInactive || active_) {
			target[myIndex] = glitterHandlerPeer_;
			myIndex--;
		}
		if (previous_!=null) {
			previous_.getGlitterHandlerPeers(target,myIndex,includeInactive);
		}
	}
	
	/**
	 * Sizes the array with getListLength under the same includeInactive rule, so each filled slot
	 * matches one counted node; a null tail gives an empty array.
	 */
	public static final MPUGlitterProjectBundle[] getAllGlitterHandlerPeers(
		final MPUProjectData listEnd,
		final boolean includeInactive
	) {
		if (listEnd == null) {
			return new MPUGlitterProjectBundle[0];
		}
		final int length = listEnd.getListLength(includeInactive);
		final MPUGlitterProjectBundle[] result = 
			new MPUGlitterProjectBundle[length];
		listEnd.getGlitterHandlerPeers(
			result,
			length-1,
			includeInactive
		);
		return result;
	}

	/**
	 * Maps each node to its peer at the same index, inactive nodes included.
	 */
	public static final MPUGlitterProjectBundle[] getAllGlitterHandlerPeersX(
		final MPUProjectData[] allNodes
	) {
		final int nodeCount = allNodes.length;
		final MPUGlitterProjectBundle[] result = 
			new MPUGlitterProjectBundle[nodeCount];
		for (int i=nodeCount-1;i>=0;i--) {
			final MPUProjectData node = allNodes[i];
			result[i] = node.glitterHandlerPeer_;
		}
		return result;
	}
		
  	/**
  	 * Adapter through which the stage reports to its owning project; only deletion has an effect.
  	 */
  	private static final class StageParentImpl
  		implements MPUStageData.MPUStageParent
  	{
  		private final MPUProjectData baseData_;
  		
  		public StageParentImpl(
  			final MPUProjectData baseData
  		) {
  			baseData_ = baseData;
  		}
  		
  		public void nodeAddedAfter (  			
  			final MPUStageData node,
  			final MPUStageData newNode		
  		) {
  		}
  		
  		public void nodeAddedBefore(  			
  			final MPUStageData node,  			
  			final MPUStageData newNode		
  		) 
  		{
  		}
  		
  		/**
  		 * Clearing the pointer lets getStage create a new stage later.
  		 */
  		public void nodeDeleted (
  			final MPUStageData node,  			
  			final MPUStageData previous,
  			final MPUStageData next			
  		) 
  		{
  			baseData_.stageNode_ = null;
  			baseData_.environment_.notifyOfChange();
  		}
  	}
  	  		
  	public interface MPUProjectReceiver
  	{
  		public boolean useData(
  			final MPUProjectData project
  		);
  	}		
	
	/**
	 * Holds a node that is built but not yet linked; doAdd splices it after the target and
	 * notifies the parent.
	 */
	public static final class DelayedAfterAdder
  	{
  		private final MPUProjectData newItem_;
  		private final MPUProjectData toAddAfter_;
  		
  		public DelayedAfterAdder(
  			final MPUProjectData toAddAfter,
  			final MPUProjectData newItem
  		) {
  			newItem_ = newItem;
  			toAddAfter_ = toAddAfter;
  		}
  		
  		public final void doAdd(
  			final Object source
  		) {
  			toAddAfter_.doAddAfter(
  				newItem_,
  				source  				
  			);
  		}
  		
  		public final MPUProjectData getNewItem() {
  			return newItem_;
  		}
  	}
  			
  	/**
  	 * Singly linked listener chain, newest entry first, with previous_ leading to older entries.
  	 * Dispatch methods recurse to older entries before calling their own listener, so the oldest
  	 * listener is notified first, and each returns the chain to keep, dropping entries whose
  	 * reference yields null.
  	 */
  	private static final class ListenerList
 	{
 		private final ReferenceTool<MPUProjectListener> listener_;
 		private ListenerList previous_;
 		
 		public ListenerList(
 			final MPUProjectListener listener,
 			final boolean isWeakReference,
 			final ListenerList previous
 		) {
 			listener_ = new ReferenceTool<MPUProjectListener>(
 				listener,isWeakReference 				
 			);
 			previous_ = previous;
 		}
 		
 		/**
 		 * Hooks list onto the last entry of this chain; used to put the queued additions in front
 		 * of the live chain.
 		 */
 		private final void attach(
 			final ListenerList list
 		) {
			if (previous_ == null) {
				previous_ = list;
			}else {
	 			previous_.attach(list);
 			}
 		}
 		 		 		
 		/**
 		 * Removes the first entry whose listener is toRemove and prunes null-reference entries on
 		 * the way there; later duplicates stay. Returns the new head, which may be null.
 		 */
 		private final ListenerList getWithRemoved(
 			final MPUProjectListener toRemove
 		) {
 			final MPUProjectListener l = listener_.get();
 			if (l == null) {
 				if (previous_ != null) {
 					return previous_.getWithRemoved(toRemove);
 				}
 				return null;
 			}
 			if (l == toRemove) {
 				return previous_;
 			}
 			if (previous_!=null) {
 				previous_ = previous_.getWithRemoved(toRemove);
 			}
 			return this;
 		}
 		
 		  		
 		/**
 		 * An entry is also dropped when its listener returns an option saying it should not be
 		 * kept; a null option keeps it.
 		 */
 		private final ListenerList doCommit(
	    	final MPUProjectData parent,
	    	final Object sourceMaybeNull
	    ) {	    	
	    	if (previous_!=null) {
	    		previous_ = previous_.doCommit(parent,sourceMaybeNull);
	    	}    	
	    	final MPUProjectListener l = listener_.get();
			if (l == null) {
				return previous_;
			}	
			final ListenerOption option = l.mPUProjectCommitPerformed(
	    		parent,
	    		sourceMaybeNull
	    	);			 	
 			if (option!=null && !option.isShouldKeep()) {
 				return previous_;
 			}	    	
	    	return this;
	    }
	    	    
	    private final ListenerList doSingleRefLost( 
	      final MPUProjectData parent,
	      final Object ref
	    ) {
	        if (previous_ != null) {
	          previous_ = previous_.doSingleRefLost(parent,ref);
	        }
	        final MPUProjectListener l = listener_.get();
	        if (l == null) {
	            return previous_;
	        }
	        final ListenerOption option = l.mPUProjectSingleRefLost(
	          parent,
	          ref
	        );      
	        if (option!=null && !option.isShouldKeep()) {
	          return previous_;
	        }
	        return this;
	    }
	      	    
	  /**
	   * Notifies every remaining listener without rebuilding the chain, since the caller throws
	   * the chain away afterwards.
	   */
	  private final void doNodeDeleted(
	    	final MPUProjectData parent,
	  	final Object source
	    ) {
	    	if (previous_!=null) {
	    		previous_.doNodeDeleted(parent,source);
	    	}    	
	        final MPUProjectListener l = listener_.get();
	        if (l!=null) {
	        	l.mPUProjectDeleted(parent,source);
	        }
	    }
	        	    	                            
	    /**
	     * Change listeners return nothing, so only entries whose reference is gone are removed.
	     */
	    private final ListenerList doProjectNameChanged(
	    final String value,
	    final MPUProjectData parent, 
	    final Object source
	    ) {
            if (previous_ != null) {
               previous_ = previous_.doProjectNameChanged(value,parent,source );
            }
            final MPUProjectListener l = listener_.get();
            if (l == null) {
                return previous_;
            }
            l.projectNameChanged(
            	parent,
	            value,
	            source 	            
            );	            	            
            return this;
        }
	    
	    private final ListenerList doProjectAuthorChanged(
	    final String value,
	    final MPUProjectData parent, 
	    final Object source
	    ) {
            if (previous_ != null) {
               previous_ = previous_.doProjectAuthorChanged(value,parent,source );
            }
            final MPUProjectListener l = listener_.get();
            if (l == null) {
                return previous_;
            }
            l.projectAuthorChanged(
            	parent,
	            value,
	            source 	            
            );	            	            
            return this;
        }
	    
	    private final ListenerList doPrimaryActionSetScriptChanged(
	    final String value,
	    final MPUProjectData parent, 
	    final Object source
	    ) {
            if (previous_ != null) {
               previous_ = previous_.doPrimaryActionSetScriptChanged(value,parent,source );
            }
            final MPUProjectListener l = listener_.get();
            if (l == null) {
                return previous_;
            }
            l.primaryActionSetScriptChanged(
            	parent,
	            value,
	            source 	            
            );	            	            
            return this;
        }
	    
 	}
 	
 	/**
 	 * Reader callback that rebuilds a project's children from parsed nodes.
 	 */
 	public static final class NodeBuilder
 		implements ShellReaderNode
 	{
 		private final MPUProjectData target_;
 		
 		public NodeBuilder(
 			final MPUProjectData target
 		) {
 			target_ = target;
 		}
 		
 		/**
 		 * A "stage" child rebuilds the single stage, creating it if needed, and each "exports"
 		 * child appends a new export. Any other name returns null, so that child gets no builder.
 		 */
 		public final ShellReaderNode newChild(
 			final String name,
 			final ShellParameterSource parameters
 		) {
 			if (name.equals("stage")) {
 				target_.getStage().rebuildParameters(
 					parameters
 				);
 				return new MPUStageData.NodeBuilder(
 					target_.getStage()
 				);
 			}
 			if (name.equals("exports")) {
				final PGExportData newData = target_.addExports();
				newData.rebuildParameters(parameters);
				return new PGExportData.NodeBuilder(newData);
						}
 			return null;
 		}
 	}
   	
  	/**
  	 * Callbacks from a project node to whatever holds the list, so it can update its own head or
  	 * tail references.
  	 */
  	public interface MPUProjectParent
  	{
  		public void nodeDeleted(final MPUProjectData node,final MPUProjectData previous, final MPUProjectData next);
  		public void nodeAddedAfter(final MPUProjectData node,final MPUProjectData newNode);
  		public void nodeAddedBefore(final MPUProjectData node,final MPUProjectData newNode);  		  		
  	}	
  	  	  		  	
  	/**
  	 * Keeps the owner's export head and tail pointers in step when an export adds or deletes
  	 * itself.
  	 */
  	private static final class ExportsParentImpl
  		implements PGExportData.PGExportParent
  	{
  		private final MPUProjectData baseData_;
  		
  		public ExportsParentImpl(
  			final MPUProjectData baseData
  		) {
  			baseData_ = baseData;
  		}
  		
  		/**
  		 * A deleted tail is replaced by its previous node and a deleted head by its next node. The
  		 * environment is signalled before listeners are told.
  		 */
  		public void nodeDeleted(
  			final PGExportData node,
  			final PGExportData previous, 
  			final PGExportData next
  		) {
  			if (baseData_.exportsMultiEnd_ == node) {
  				baseData_.exportsMultiEnd_ = previous;
  			}
  			if (baseData_.exportsMultiStart_ == node) {
  				baseData_.exportsMultiStart_ = next;
  			}
  			baseData_.environment_.notifyOfChange();
  			baseData_.fireExportsRemoved(node);
  		}
  		
  		/**
  		 * When node is null, newNode becomes the head.
  		 */
  		public void nodeAddedAfter(  			
  			final PGExportData node,
  			final PGExportData newNode
  		) {
  			if (baseData_.exportsMultiEnd_ == node) {
  				baseData_.exportsMultiEnd_ = newNode;
  			}
  			if (node == null) {
  			  baseData_.exportsMultiStart_ = newNode;
  			}
  			baseData_.fireExportsAddedAfter(node,newNode);
  			baseData_.environment_.notifyOfChange();
  		}
  		
  		/**
  		 * When node is null, newNode becomes the tail.
  		 */
  		public void nodeAddedBefore(  			
  			final PGExportData node,
  			final PGExportData newNode
  		) {
  			if (baseData_.exportsMultiStart_ == node) {
  				baseData_.exportsMultiStart_ = newNode;
  			}
  			if (node == null) {
  				baseData_.exportsMultiEnd_ = newNode;
  			}
  			baseData_.fireExportsAddedBefore(node,newNode);
  			baseData_.environment_.notifyOfChange();
  		}
  	}
  	
  	  		
  	/**
  	 * One-shot adder: a second doAddChild throws instead of linking the same export twice.
  	 */
  	public static final class ExportsNodeAdder
  	{
  		private final PGExportData newChild_;
  		private final MPUProjectData parent_;
  		private boolean added_ = false;
  		
  		public ExportsNodeAdder(
  			final PGExportData newChild,
  			final MPUProjectData parent
  		) {
  			newChild_ = newChild;
  			parent_ = parent;
  		}
  		
  		public final PGExportData getNewChild() {
  			return newChild_;
  		}
  		
  		public final void doAddChild() {
  			if (added_) {
  				throw new RuntimeException("Repeated adding!");  				
  			}
  			added_ = true;
  			parent_.doAddExportsImpl(
  				newChild_
  			);
  		}
  	}
    	
}
