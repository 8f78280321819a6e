/*
 * Holds one stage in a doubly linked chain of stages, each carrying a script string in two copies:
 * an edited value that setters change and announce to listeners at once, and an output value that
 * only a commit copies over and that the writers emit. Insert, move and delete calls relink
 * neighbours directly and then renumber positions forward, telling index listeners and, for
 * inserts and deletes, the owning parent. Listener additions and removals are queued under the
 * environment lock and merged into the live list just before the next event fires, unless an event
 * is already running. Length, peer and writer walks recurse from the node they are called on back
 * toward the head.
 */
package org.syrabex.glitter.walnut.project.base;

import org.syrabex.glitter.c64project.C64GlitterStage;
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

public final class C64StageData
{
	//System
		private C64StageData previous_;
		private C64StageData next_;
		private final WalnutEnvironment environment_;
		private final boolean isFresh_;

	//Owning object
		private NodeIndexInParentListenersListNode nodeRefIndexInParentListenerList_=null;
		/**
		 * Zero-based position in the chain, kept as predecessor's index plus one by
		 * updateIndexesForward.
		 */
		private int nodeRefIndexInParent_;
		private C64StageParent generalParent_; //null if root.
		/**
		 * Inactive nodes stay linked but are skipped by the writers, and by length and peer
		 * collection unless includeInactive is set.
		 */
		private boolean active_=true; //false is temporarily "deleted".

	//Identity
		private final int uid_;

	//Listeners
		private ListenerList listenerList_=null;
		/**
		 * Listeners added since the last event; merged into listenerList_ by checkQueuedListeners.
		 */
		private ListenerList listenerListQueue_=null;
		/**
		 * Listeners whose removal waits for the next merge; held as weak references.
		 */
		private ListenerList listenerListRemoveQueue_=null;
		/**
		 * Nonzero while listeners are being called, so that nested fires leave the lists unmerged.
		 */
		private int inEventCount_=0;
		/**
		 * Set on the first removal so that a second removal throws.
		 */
		private boolean deleted_=false;

	//Params
		private String primaryScriptValue_="";
		/**
		 * Committed copy written by constructWriter; set only by the constructor, commitBase and
		 * fullyUpdatePrimaryScriptValue.
		 */
		private String primaryScriptOutputValue_="";

	//Handler Refs
		private C64GlitterStage glitterHandlerPeer_;

	/**
	 * The owner of a stage, told when the stage is deleted or a node is added beside it.
	 */
	public static interface C64StageParent
	{
		public void nodeDeleted(C64StageData node, C64StageData previous, C64StageData next);
		public void nodeAddedAfter(C64StageData node, C64StageData newNode);
		public void nodeAddedBefore(C64StageData node, C64StageData newNode);
	}

	//Construction
	public C64StageData(WalnutEnvironment environment, boolean isFresh, C64StageParent generalParent, String primaryScript)
	{
		// Each node takes a new id from the environment, including nodes made by addAfter and
		// addBefore.
		uid_  = environment.allocateUID();
		environment_ = environment;
		generalParent_ = generalParent;
		isFresh_ = isFresh;
		nodeRefIndexInParent_ = 0;

		// Both copies start equal, so a fresh node writes its script even before any commit.
		primaryScriptValue_ = primaryScript;
		primaryScriptOutputValue_ = primaryScript;
	}

	//Use of data.
	public final void copyAllParametersFrom(C64StageData source){
		// Copies only the edited value, so listeners hear of it but the output copy waits for
		// commit.
		setAllValues(source.primaryScriptValue_);
	}
	public final C64StageData setAllValues(String primaryScript){
		// The null-tolerant match skips both the assignment and the event when nothing changed.
		if(!JSONUtil.isStringsMatchNullOk(primaryScriptValue_,primaryScript)){
			primaryScriptValue_ = primaryScript;
			firePrimaryScriptChanged(primaryScript,null);
		}
		return this;
	}
	public final boolean isParameterMatches(C64StageData other){
		// Compares the edited values, not the committed output copies.
		if(!other.primaryScriptValue_.equals(primaryScriptValue_)){
			return false;
		}

		return true;
	}

	public final C64StageData getNext(){
		return next_;
	}
	public final int getResidentUID(){
		return uid_;
	}

	//Use of lock
	public final void setActive(boolean v){
		synchronized(environment_.getLockObject()){
			active_ = v;
		}
	}
	public final boolean isActive(){
		synchronized(environment_.getLockObject()){
			return active_;
		}
	}

	//Writers
	public final void constructWriterIn(String myTag, ShellDirectWriterNode parent, boolean doPrevious){
		// Recursing into the predecessor before adding our own child makes a call on the tail emit
		// children in head-to-tail order; inactive nodes still pass the call toward the head.
		if(doPrevious && previous_ != null){previous_.constructWriterIn(myTag, parent, doPrevious);}
		if(active_==false){return;}

		ShellDirectWriterNode node = parent.addChild(myTag);
		constructWriter(node);
	}
	public final void constructWriter(ShellDirectWriterNode node){
		if(active_==false){return;}
		// Emits the committed value, so edits made since the last commit do not appear.
		node.setStringParameter("primaryScript", primaryScriptOutputValue_);
		node.endNode();
	}


	//List processing
	public final int getListLength(boolean includeInactive){
		// Counts this node and those before it, so the whole chain is counted only from the tail.
		// Example: active A, inactive B, active C, called on C without inactive gives 1 + (0 + 1)
		// = 2.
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

	//Node calls
	public final void append(C64StageData next){
		// Only this node's next_ and the new node's previous_ change; then the new node and all
		// after it are renumbered from this node's index.
		next.previous_ = this;
		next_ = next;
		next.updateIndexesForward(nodeRefIndexInParent_);
	}
	/**
	 * Example: predecessor at 2 gives this node 3, its successor 4, and so on to the end of the
	 * chain.
	 */
	private final void updateIndexesForward(int previousIndex){
		//This method will make sure the ref indexes of this element and all after it
		//are corrected based on the index of the (probably just inserted) item
		//preceeding it.

		int newIndex = previousIndex +1;
		// Index listeners hear only about real changes, but the walk always continues to the end.
		if(newIndex != nodeRefIndexInParent_){
			nodeRefIndexInParent_ = newIndex;
			nodeRefIndexChanged();
		}

		if(next_ != null){
			next_.updateIndexesForward(nodeRefIndexInParent_);
		}
	}
	/**
	 * Sets the fields as given, with no renumbering, no neighbour updates and no listener calls.
	 */
	public final void systemForceLinks(C64StageData newPrevious, C64StageData newNext, int refIndexInParent, C64StageParent myNewParent){
		//Be sure not to destroy any integrity of the prev stack.
		//Leave thread safety to the caller.
		nodeRefIndexInParent_ = refIndexInParent;
		generalParent_ = myNewParent;
		previous_ = newPrevious;
		next_ = newNext;
	}

	//Creation
	private final void doAddAfter(C64StageData newItem, Object source){
		//Insert our new object after the target of this call. Listeners of the parent will be notified of the change.
		//This call can be applied to any element in a stack - forward will be updated and the listener will need to be aware of that.
		C64StageData oldNext = next_;
		// Example: this at 1 and old successor at 2 leaves the new node at 2 and the old successor
		// at 3. generalParent_ must be non-null for the final notification.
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
	 * The new node takes this node's index, then this node and all after it shift up by one; e.g.
	 * this at 3 gives new node 3, this 4.
	 */
	private final void doAddBefore(C64StageData newItem, Object source){
		//Insert our new object before the target of this call. Listeners of the parent will be notified of the change.
		//This call can be applied to any element in a stack - forward will be updated and the listener will need to be aware of that.
		C64StageData oldPrevious = previous_;
		newItem.next_ = this;
		newItem.previous_ = oldPrevious;
		if(oldPrevious != null){
			oldPrevious.next_ = newItem;
		}
		previous_ = newItem;
		newItem.nodeRefIndexInParent_ = nodeRefIndexInParent_;
		updateIndexesForward(nodeRefIndexInParent_);
		generalParent_.nodeAddedBefore(this,newItem);
	}
	/**
	 * Builds the new node at once but links it in only when doAdd runs, so the caller can prepare
	 * it through getNewItem before the parent is notified.
	 */
	public final static class DelayedAfterAdder
	{
		private final C64StageData newItem_;
		private final C64StageData toAddAfter_;
		public DelayedAfterAdder(C64StageData toAddAfter, C64StageData newItem){
			newItem_ = newItem;
			toAddAfter_ = toAddAfter;
		}
		public final void doAdd(Object source){
			toAddAfter_.doAddAfter(newItem_,source);
		}
		public final C64StageData getNewItem(){
			return newItem_;
		}
	}
	/**
	 * The new node shares this node's environment and parent and is marked fresh.
	 */
	public final DelayedAfterAdder delayedAddAfter(String primaryScript){
		C64StageData newItem = new C64StageData(environment_
			,true,generalParent_
			,primaryScript
		);
		return new DelayedAfterAdder(this,newItem);
	}

	public final C64StageData addAfter(String primaryScript, Object source){
		C64StageData newItem = new C64StageData(environment_
			,true,generalParent_
			,primaryScript
		);
		doAddAfter(newItem,source);
		return newItem;
	}

	public final C64StageData addBefore(String primaryScript, Object source){
		C64StageData newItem = new C64StageData(environment_
			,true,generalParent_
			,primaryScript
		);
		doAddBefore(newItem,source);
		return newItem;
	}

	//Movement
	public final void moveTowardHead(){
		// Swaps with the predecessor: A-B-C-D becomes A-C-B-D when called on C; the parent is not
		// notified.
		if(previous_ != null){
			final C64StageData oldPrevious = previous_;
			oldPrevious.next_ = next_;
			if(next_ != null){
				next_.previous_ = oldPrevious;
			}

			next_ = oldPrevious;
			--nodeRefIndexInParent_;

			// Here previous_ still points at the old predecessor, so it must be incremented before
			// the next line repoints previous_.
			previous_.nodeRefIndexInParent_++;
			previous_ = oldPrevious.previous_;
			if(previous_ != null){
				previous_.next_ = this;
			}

			oldPrevious.previous_ = this;


			nodeRefIndexChanged();
			next_.nodeRefIndexChanged();
		}
	}
	private final void nodeRefIndexChanged(){
		if(nodeRefIndexInParentListenerList_ != null){
			nodeRefIndexInParentListenerList_.doIndexChanged(nodeRefIndexInParent_);
		}
	}
	/**
	 * Mirror of moveTowardHead: A-B-C-D becomes A-C-B-D when called on B.
	 */
	public final void moveTowardTail(){
		if(next_ != null){
			final C64StageData oldNext = next_;
			oldNext.previous_ = previous_;
			if(previous_ != null){
				previous_.next_ = oldNext;
			}

			previous_ = oldNext;
			++nodeRefIndexInParent_;

			// Both indexes are adjusted before either listener is told, so the callbacks see the
			// finished swap.
			oldNext.nodeRefIndexInParent_--;
			next_ = oldNext.next_;
			if(next_ != null){
				next_.previous_ = this;
			}

			oldNext.next_ = this;


			nodeRefIndexChanged();
			oldNext.nodeRefIndexChanged();
		}
	}

	//Index maintenance
	public final int getNodeRefIndexInParent(){
		return nodeRefIndexInParent_;
	}
	/**
	 * New index listeners go to the front of the chain of listener nodes.
	 */
	public final void addNodeRefIndexInParentListener(NodeIndexInParentListener l){
		nodeRefIndexInParentListenerList_ = new NodeIndexInParentListenersListNode(l,nodeRefIndexInParentListenerList_);
	}
	public final void removeNodeRefIndexInParentListener(NodeIndexInParentListener l){
		if(nodeRefIndexInParentListenerList_ == null){return;}
		nodeRefIndexInParentListenerList_ = nodeRefIndexInParentListenerList_.getRemoved(l);
	}

	/**
	 * Recurses to the real tail before linking, then numbers the new node from the tail's index.
	 */
	public final void appendEnd(C64StageData newData){
		if(next_ != null){
			next_.appendEnd(newData);
		}else{
			newData.previous_ = this;
			next_ = newData;
			newData.updateIndexesForward(nodeRefIndexInParent_);
		}
	}

	/**
	 * The given node's own index is left alone; this node and those after it are renumbered from
	 * it.
	 */
	public final void prepend(C64StageData previous){
		previous.next_ = this;
		previous_ = previous;
		updateIndexesForward(previous.nodeRefIndexInParent_);
	}
	/**
	 * This node takes the successor's old index and the successor chain shifts up; e.g. next at 0
	 * leaves this at 0 and next at 1.
	 */
	public final void postpend(C64StageData next){
		next.previous_ = this;
		next_ = next;
		nodeRefIndexInParent_ = next.nodeRefIndexInParent_;
		next.updateIndexesForward(nodeRefIndexInParent_);
	}

	public final C64StageData getPrevious(){
		return previous_;
	}

	//Listener management
	private final static boolean contains(C64StageListener l, ListenerList list){
		// Compares referents by identity; a cleared weak reference never matches.
		while(list != null){
			if(list.listener_.get() == l){return true;}
			list = list.previous_;
		}
		return false;
	}

	public final void addListener(C64StageListener l, boolean isWeakReference){
		synchronized(environment_.getLockObject()){
			// An add is always queued; if the same listener waits for removal, that removal and
			// its live entry are dropped, so after the merge it appears once.
			listenerListQueue_ = new ListenerList(l,isWeakReference,listenerListQueue_);
			if(contains(l, listenerListRemoveQueue_)){
				listenerListRemoveQueue_ = listenerListRemoveQueue_.getWithRemoved(l);
				if(listenerList_ != null){
					listenerList_ = listenerList_.getWithRemoved(l);
				}
			}
		}
	}
	public final void removeListener(C64StageListener l){
		synchronized(environment_.getLockObject()){
			// A queued add of the same listener is cancelled so the removal cannot be undone by
			// the merge.
			listenerListRemoveQueue_ = new ListenerList(l,true,listenerListRemoveQueue_);
			if(listenerListQueue_ != null){
				listenerListQueue_ = listenerListQueue_.getWithRemoved(l);
			}
		}
	}
	/**
	 * Removals are applied before additions; the queue is then put in front of the live list, and
	 * since dispatch recurses to the deepest entry first, listeners are called in registration
	 * order.
	 */
	private final void checkQueuedListeners(){
		if(listenerListRemoveQueue_ != null){
			ListenerList end = listenerListRemoveQueue_;
			while(end != null){
				// With no live listeners left, the rest of the removal queue is simply cleared.
				if(listenerList_ == null){break;}
				final C64StageListener l = end.listener_.get();
				listenerList_ = listenerList_.getWithRemoved(l);
				end = end.previous_;
			}
			listenerListRemoveQueue_ = null;
		}
		if(listenerListQueue_ != null){
			if(listenerList_ == null){
				listenerList_ = listenerListQueue_;
			}else{
				listenerListQueue_.attach(listenerList_);
				listenerList_ = listenerListQueue_;
			}
			listenerListQueue_ = null;
		}
	}
	private final void fireCommitPerformed(){
		// A nested fire skips the merge but still dispatches the event.
		if(inEventCount_>0){
			Debug.println("Already in event when fire commit called");
		}else{
			checkQueuedListeners();
		}
		if(listenerList_ == null){return;}
		++inEventCount_;
		// The returned list drops listeners that were collected or asked not to be kept.
		listenerList_ = listenerList_.doCommit(this,null);
		--inEventCount_;
	}
	private final void fireCommitWithSourcePerformed(Object source){
		if(inEventCount_>0){
			Debug.println("Already in event when fire commit called");
		}else{
			checkQueuedListeners();
		}
		if(listenerList_ == null){return;}
		++inEventCount_;
		listenerList_ = listenerList_.doCommit(this,source);
		--inEventCount_;
	}
	private final void fireSingleRefLost(Object ref){
		if(inEventCount_>0){
			Debug.println("Already in event when fire single ref lost event called");
		}else{
			checkQueuedListeners();
		}
		if(listenerList_ == null){return;}
		++inEventCount_;
		listenerList_ = listenerList_.doSingleRefLost(this,ref);
		--inEventCount_;
	}
	private final void fireNodeDeleted(Object source){
		if(inEventCount_>0){
			Debug.println("Already in event when fire node delete called");
		}else{
			checkQueuedListeners();
		}
		if(listenerList_ == null){return;}
		++inEventCount_;
		// After deletion every listener is dropped.
		listenerList_.doNodeDeleted(this,source);
		listenerList_ = null;
		--inEventCount_;
	}
	private final static class ListenerList
	{
		private final ReferenceTool<C64StageListener> listener_;
		private ListenerList previous_;
		public ListenerList(C64StageListener listener, boolean isWeakReference, ListenerList previous){
			listener_ = new ReferenceTool<C64StageListener>(listener,isWeakReference);
			previous_ = previous;
		}
		private final void attach(ListenerList list){
			if(previous_ == null){
				previous_ = list;
			}else{
				previous_.attach(list);
			}
		}
		private final ListenerList getWithRemoved(C64StageListener toRemove){
			final C64StageListener l = listener_.get();
			if(l == null){
				if(previous_ != null){
					return previous_.getWithRemoved(toRemove);
				}else{
					return null;
				}
			}

			if(l == toRemove){
				return previous_;
			}else{
				if(previous_ != null){
					previous_ = previous_.getWithRemoved(toRemove);
				}
				return this;
			}
		}
		/**
		 * Recursing first calls the oldest listener first, and each level relinks previous_ to the
		 * pruned remainder.
		 */
		private final ListenerList doCommit(C64StageData parent, Object sourceMaybeNull){
			if(previous_!=null){
				previous_ = previous_.doCommit(parent, sourceMaybeNull);
			}

			final C64StageListener l = listener_.get();
			if(l == null){return previous_;}

			final ListenerOption option = l.c64StageCommitPerformed(parent,sourceMaybeNull);
			// A null option keeps the listener.
			if(option != null){
				if(option.isShouldKeep()==false){
					return previous_;
				}
			}

			return this;
		}
		private final ListenerList doSingleRefLost(C64StageData parent, Object ref){
			if(previous_!=null){
				previous_ = previous_.doSingleRefLost(parent, ref);
			}

			final C64StageListener l = listener_.get();
			if(l == null){return previous_;}

			final ListenerOption option = l.c64StageSingleRefLost(parent,ref);
			if(option != null){
				if(option.isShouldKeep()==false){
					return previous_;
				}
			}

			return this;
		}
		private final void doNodeDeleted(C64StageData parent, Object source){
			if(previous_!=null){
				previous_.doNodeDeleted(parent, source);
			}

			final C64StageListener l = listener_.get();
			if(l != null){
				l.c64StageDeleted(parent,source);
			}
		}
		/**
		 * This callback returns nothing, so only collected listeners are pruned here.
		 */
		private final ListenerList doPrimaryScriptChanged(String value, C64StageData parent, Object source){
			if(previous_!=null){
				previous_ = previous_.doPrimaryScriptChanged(value, parent, source);
			}

			final C64StageListener l = listener_.get();
			if(l == null){return previous_;}

			l.primaryScriptChanged(parent, value, source);
			return this;
		}

	}

	//Commit processing
	public final boolean isFresh(){
		return isFresh_;
	}
	/**
	 * The environment is notified only after listeners have seen the commit, all within the lock.
	 */
	public final void commit(){
		synchronized(environment_.getLockObject()){
			commitNoLock();
			environment_.notifyOfChange();
		}
	}
	/**
	 * Takes no lock; callers must hold the environment lock themselves.
	 */
	public final void commitNoLock(){
		commitBase();
		fireCommitPerformed();
	}

	private final void commitBase(){
		// This copy is what makes edits visible to the writers.
		primaryScriptOutputValue_ = primaryScriptValue_;

	}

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
	 * Sets both copies at once, with no comparison, no event and no commit.
	 */
	public final void rebuildParameters(ShellParameterSource parameters){
		fullyUpdatePrimaryScriptValue(parameters.requestStringValue("primaryScript", primaryScriptValue_));

	}
	public static interface C64StageReceiver
	{
		public boolean useData(C64StageData data);
	}

	//Deletion
	public final void deleteThisNode(boolean deleteChildrenFirst){
		systemRemoveConnection(true,deleteChildrenFirst);
	}
	public final void systemRemoveConnection(boolean notifyParent, boolean deleteChildrenFirst){ //and send notifications.
		// The flag is checked and set before any unlinking, so a second call throws even on an
		// unlinked node.
		if(deleted_){throw new RuntimeException("Deleted twice!");}
		deleted_ = true;
		synchronized(environment_.getLockObject()){
			final C64StageData previous = previous_;
			final C64StageData next = next_;
			if(previous != null){
				previous.next_ = next;
			};
			if(next != null){
				next.previous_ = previous;
				// Renumbers from the predecessor, or from -1 when the head was removed so the new
				// head gets 0.
				next.updateIndexesForward(previous == null? -1:previous.nodeRefIndexInParent_);
			};

			//Process between the bars, deleting any attachments.
			systemRemoveDataMe();
			//End of processing between the bars.

			if(notifyParent && generalParent_ != null){
				generalParent_.nodeDeleted(this,previous,next);
			}
		}
	}
	private final void systemRemoveDataMe(){

		// Listeners are told first, then the links are cleared; the index field keeps its last
		// value.
		fireNodeDeleted(null);
		previous_ = null;
		next_ = null;
	}

	//Remove entire stack
	public final void systemRemoveAll(){
		// Deletes this node and every node before it, head first; the parent is not notified and
		// later nodes keep their links.
		if(previous_ != null){
			previous_.systemRemoveAll();
		}
		systemRemoveDataMe();
	}



	public final static class NodeBuilder implements ShellReaderNode{
		private final C64StageData target_;
		public NodeBuilder(C64StageData target){
			target_ = target;
		}
		/**
		 * Every child element yields null, so no nested content is read.
		 */
		public final ShellReaderNode newChild(String name, ShellParameterSource parameters){
			return null;
		}
	}

	public final NodeBuilder formNodeBuilder(){
		return new NodeBuilder(this);
	}

	private final void firePrimaryScriptChanged(String value, Object source){
		if(inEventCount_>0){
			Debug.println(new Object[]{"Already in event when fire ","primaryScript"," event called"});
		}else{
			checkQueuedListeners();
		}
		if(listenerList_ == null){return;}
		++inEventCount_;
		listenerList_ = listenerList_.doPrimaryScriptChanged(value,this,source);
		--inEventCount_;
	}
	public final C64StageData setPrimaryScriptValue(String value){
		if(JSONUtil.isStringsMatchNullOk(primaryScriptValue_,value)==false){
			primaryScriptValue_ = value;
			firePrimaryScriptChanged(value,null);
		}
		return this;
	}

	/**
	 * Overwrites both copies without comparing values or firing an event.
	 */
	private final C64StageData fullyUpdatePrimaryScriptValue(String value){
		primaryScriptValue_ = value;
		primaryScriptOutputValue_ = value;
		return this;
	}

	public final String getPrimaryScriptValue(){
		return primaryScriptValue_;
	}
	public final C64StageData setPrimaryScriptValueWithSource(String value, Object source){
		if(JSONUtil.isStringsMatchNullOk(primaryScriptValue_,value)==false){
			primaryScriptValue_ = value;
			firePrimaryScriptChanged(value,source);
		}
		return this;
	}
	public final void  setGlitterHandlerPeer(C64GlitterStage peer){
		glitterHandlerPeer_ = peer;
	}
	public final C64GlitterStage getPreviousGlitterHandlerPeer(){
		if(previous_ != null){
			return previous_.glitterHandlerPeer_;
		}else{
			return null;
		}
	}
	public final C64GlitterStage getNextGlitterHandlerPeer(){
		if(next_ != null){
			return next_.glitterHandlerPeer_;
		}else{
			return null;
		}
	}
	public final C64GlitterStage getGlitterHandlerPeer(){
		return glitterHandlerPeer_;
	}
	/**
	 * Fills the array downward while walking toward the head, so slots end up in head-to-tail
	 * order; e.g. three active nodes from the tail at 2 fill slots 2, 1, 0. Skipped nodes use no
	 * slot.
	 */
	public final void getGlitterHandlerPeers(C64GlitterStage[] target, int myIndex, boolean includeInactive){
		if(includeInactive || active_){
			target[myIndex] = glitterHandlerPeer_;
			myIndex--;
		}
		if(previous_ != null){
			previous_.getGlitterHandlerPeers(target, myIndex, includeInactive);
		}
	}
	/**
	 * listEnd should be the tail, since length and filling both walk only toward the head.
	 */
	public final static C64GlitterStage[] getAllGlitterHandlerPeers(C64StageData listEnd, boolean includeInactive){
		if(listEnd == null){
			return new C64GlitterStage[0];
		}
		int length = listEnd.getListLength(includeInactive);
		C64GlitterStage[] result = new C64GlitterStage[length];
		listEnd.getGlitterHandlerPeers(result,length-1,includeInactive);
		return result;
	}
	/**
	 * Scans from the end by identity, so the last matching slot is returned, or -1.
	 */
	public final static int indexIn(C64StageData query, C64StageData[] array){
		int i=array.length-1;
		while(i>=0){
			if(array[i] == query){return i;}
			i--;
		}
		return -1;
	}
	/**
	 * One slot per array entry, without the active filter.
	 */
	public final static C64GlitterStage[] getAllGlitterHandlerPeersX(C64StageData[] allNodes){
		int nodeCount = allNodes.length;
		C64GlitterStage[] result =
			new C64GlitterStage[nodeCount];
		int i = nodeCount -1;
		while(i >=0){
			C64StageData node = allNodes[i];
			result[i] = node.glitterHandlerPeer_;
			i--;
		}
		return result;
	}
}
