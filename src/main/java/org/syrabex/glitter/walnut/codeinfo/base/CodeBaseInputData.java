/*
 * Keeps one entry of a doubly linked list of index/value pairs, each held twice: a working copy
 * that setters change and an output copy that only commit or rebuildParameters refresh and that
 * the writer methods emit. Nodes link through previous_ and next_ and carry a position number that
 * inserts, removals and moves renumber forward from the changed spot, telling position listeners
 * when a number changes. Change, commit and delete events go to a singly linked listener chain.
 * Additions and removals of listeners wait in queues and are merged only when an event starts
 * outside another event. The parent hook hears of inserts and deletions, and several operations
 * take the environment lock.
 */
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
import shell.json.util.JSONUtil;

public final class CodeBaseInputData {
	private CodeBaseInputData previous_;
	private CodeBaseInputData next_;
	private final WalnutEnvironment environment_;
	private final boolean isFresh_;
	
	/**
	 * Head of the listeners told when nodeRefIndexInParent_ changes; each add pushes a new node on
	 * the front.
	 */
	private NodeIndexInParentListenersListNode nodeRefIndexInParentListenerList_ = null;
	/**
	 * Zero-based position counted from the head; updateIndexesForward sets each node to its
	 * predecessor's number plus one.
	 */
	private int nodeRefIndexInParent_;
	private CodeBaseInputParent generalParent_;
	private boolean active_ = true;
	private final int uid_;
	/**
	 * Active listener chain walked on each event; the two queues below hold pending additions and
	 * removals until checkQueuedListeners merges them.
	 */
	private ListenerList listenerList_ = null;
	private ListenerList listenerListQueue_ = null;
	private ListenerList listenerListRemoveQueue_ = null;
	/**
	 * Nesting depth of event dispatch; while it is above zero the queues are left unmerged, so the
	 * chain being walked is not replaced underneath it.
	 */
	private int inEventCount_ = 0;
	/**
	 * Set once by systemRemoveConnection; a second call throws.
	 */
	private boolean deleted_ = false;
	/**
	 * indexValue_ and valueValue_ are the working values; the output pair is what constructWriter
	 * emits and changes only on commit or rebuildParameters.
	 */
	private int indexValue_ = 0;
	private int indexOutputValue_ = 0;
	private String valueValue_ = "";
	private String valueOutputValue_ = "";
	
	/**
	 * Allocates a new uid from the environment and starts both copies at the given values,
	 * unlinked and at position 0; no events fire.
	 */
	public CodeBaseInputData(WalnutEnvironment environment, boolean isFresh, CodeBaseInputParent generalParent, int index, String value) {super();uid_ = environment.allocateUID();environment_ = environment;generalParent_ = generalParent;isFresh_ = isFresh;nodeRefIndexInParent_ = 0;
	indexValue_ = index;
	indexOutputValue_ = index;
	valueValue_ = value;
	valueOutputValue_ = value;
	
	}
	
	/**
	 * Copies only the source's working values, not its output values, so listeners hear each field
	 * that actually differs.
	 */
	public final void copyAllParametersFrom(CodeBaseInputData source) {
		setAllValues(source.indexValue_, source.valueValue_);
	}
	/**
	 * Each field is compared first and its event fires only when it differs, so passing the
	 * current values fires nothing; output values stay put until commit.
	 */
	public final CodeBaseInputData setAllValues(int index, String value) {
		if (indexValue_!=index) {
			indexValue_=index;
			fireIndexChanged(index, null);
		}
		if (!JSONUtil.isStringsMatchNullOk(valueValue_,value)) {
			valueValue_=value;
			fireValueChanged(value, null);
		}
		return this;
	}
	/**
	 * Compares working values only, so two nodes with equal committed output but different
	 * uncommitted edits do not match.
	 */
	public final boolean isParameterMatches(CodeBaseInputData other) {
		if (other.indexValue_ != indexValue_) return(false);
		if (!JSONUtil.isStringsMatchNullOk(other.valueValue_, valueValue_)) return(false);
		return(true);
	}
	
	public final CodeBaseInputData getNext() {return(next_);}
	public final int getResidentUID() {return(uid_);}

	public final void setActive(boolean v) {synchronized(environment_.getLockObject()){active_=v;}}
	public final boolean isActive() {synchronized(environment_.getLockObject()){return(active_);}}
	
	/**
	 * Recursing to previous_ before adding its own child makes the emitted order run from the head
	 * up to this node when doPrevious is true; an inactive node adds no child but still lets
	 * earlier nodes write.
	 */
	public final void constructWriterIn(String myTag, ShellDirectWriterNode parent, boolean doPrevious) {
		if (doPrevious && previous_!=null) previous_.constructWriterIn(myTag,parent,doPrevious);
		if (active_) {
			final ShellDirectWriterNode node = parent.addChild(myTag);
			constructWriter(node);
		}
	}
	
	/**
	 * Writes the committed output values, so edits made since the last commit do not appear.
	 */
	public final void constructWriter(ShellDirectWriterNode node) {
		if (active_) {
		node.setIntParameter("index", indexOutputValue_);
		node.setStringParameter("value", valueOutputValue_);
		node.endNode();
	} //end if active_
	}
	
	/**
	 * Counts this node and every node before it, never those after. Example: head A active, B
	 * inactive, C active gives C.getListLength(false)=2 and C.getListLength(true)=3.
	 */
	public final int getListLength(boolean includeInactive) {
		if (previous_!=null) {
			if (includeInactive || active_) return(previous_.getListLength(includeInactive)+1);
			return(previous_.getListLength(includeInactive));
		}
		if (includeInactive || active_) return(1);
		return(0);
	}
	/**
	 * Links next directly after this, overwriting next_ without reconnecting the old successor,
	 * then renumbers next and everything after it from this position plus one.
	 */
	public final void append(CodeBaseInputData next) {next.previous_ = this;next_=next;next.updateIndexesForward(nodeRefIndexInParent_);}
	/**
	 * Walks on to the tail even when a number is unchanged, firing position listeners only for
	 * nodes whose number moved; recursion depth grows with list length.
	 */
	private final void updateIndexesForward(int previousIndex) {final int newIndex=previousIndex+1;if (newIndex!=nodeRefIndexInParent_) {nodeRefIndexInParent_=newIndex;nodeRefIndexChanged();} if (next_!=null) next_.updateIndexesForward(nodeRefIndexInParent_);}
	/**
	 * Sets links, position and parent directly with no renumbering and no events; callers must
	 * keep the neighbours consistent themselves.
	 */
	public final void systemForceLinks(CodeBaseInputData newPrevious, CodeBaseInputData newNext, int refIndexInParent, CodeBaseInputParent myNewParent) {nodeRefIndexInParent_ = refIndexInParent;generalParent_ = myNewParent;previous_ = newPrevious;next_ = newNext;}
	/**
	 * Splices newItem between this and the old next, renumbers from newItem onward, then tells the
	 * parent. Example: this at 2 and old next at 3 gives newItem 3 and the old next 4.
	 */
	private final void doAddAfter(CodeBaseInputData newItem, Object source) {
		final CodeBaseInputData oldNext = next_;
		newItem.previous_ = this;
		newItem.next_ = oldNext;
		if (oldNext!=null) oldNext.previous_ = newItem;
		next_ = newItem;
		newItem.updateIndexesForward(nodeRefIndexInParent_);
		generalParent_.nodeAddedAfter(this, newItem);
	}
	/**
	 * newItem takes over this node's position and this node with all its successors shift up by
	 * one, e.g. this at 3 gives newItem 3 and this 4; newItem's own position listeners are not
	 * fired.
	 */
	private final void doAddBefore(CodeBaseInputData newItem, Object source) {
		final CodeBaseInputData oldPrevious = previous_;
		newItem.next_ = this;
		newItem.previous_ = oldPrevious;
		if (oldPrevious!=null) oldPrevious.next_ = newItem;
		previous_ = newItem;
		newItem.nodeRefIndexInParent_ = nodeRefIndexInParent_;
		updateIndexesForward(nodeRefIndexInParent_);
		generalParent_.nodeAddedBefore(this, newItem);
	}
	
	/**
	 * The new item gets its uid now but is linked, numbered and reported to the parent only when
	 * DelayedAfterAdder.doAdd runs.
	 */
	public final DelayedAfterAdder delayedAddAfter(int index, String value) {
		final CodeBaseInputData newItem = new CodeBaseInputData(environment_, true, generalParent_, index, value);
		return(new DelayedAfterAdder(this, newItem));
	}
	public final CodeBaseInputData addAfter(int index, String value, Object source) {
		final CodeBaseInputData newItem = new CodeBaseInputData(environment_, true, generalParent_, index, value);
		doAddAfter(newItem, source);
		return(newItem);
	}
	public final CodeBaseInputData addBefore(int index, String value, Object source) {
		final CodeBaseInputData newItem = new CodeBaseInputData(environment_, true, generalParent_, index, value);
		doAddBefore(newItem, source);
		return(newItem);
	}
	
	/**
	 * Swaps this node with its predecessor: four links are rewired, this number drops by one, the
	 * old predecessor's rises by one, and both fire position listeners. Example: A0,B1,C2 with
	 * B.moveTowardHead() gives B0,A1,C2. At the head nothing happens.
	 */
	public final void moveTowardHead() {if (previous_!=null) {final CodeBaseInputData oldPrevious=previous_; oldPrevious.next_=next_; if (next_!=null) next_.previous_=oldPrevious; next_=oldPrevious; nodeRefIndexInParent_--;previous_.nodeRefIndexInParent_++; previous_=oldPrevious.previous_; if (previous_!=null) previous_.next_=this; oldPrevious.previous_=this;nodeRefIndexChanged();next_.nodeRefIndexChanged();}}
	private final void nodeRefIndexChanged() {if (nodeRefIndexInParentListenerList_!=null) nodeRefIndexInParentListenerList_.doIndexChanged(nodeRefIndexInParent_);}
	/**
	 * Mirror of moveTowardHead that swaps with the successor; at the tail nothing happens.
	 */
	public final void moveTowardTail() {if (next_!=null) {final CodeBaseInputData oldNext = next_; oldNext.previous_ = previous_;if (previous_!=null) previous_.next_=oldNext;previous_=oldNext;nodeRefIndexInParent_++;oldNext.nodeRefIndexInParent_--;next_=oldNext.next_;if (next_!=null) next_.previous_=this;oldNext.next_=this;nodeRefIndexChanged();oldNext.nodeRefIndexChanged();}}
	public final int getNodeRefIndexInParent() {return(nodeRefIndexInParent_);}
	public final void addNodeRefIndexInParentListener(NodeIndexInParentListener l) {nodeRefIndexInParentListenerList_ = new NodeIndexInParentListenersListNode(l, nodeRefIndexInParentListenerList_);}
	public final void removeNodeRefIndexInParentListener(NodeIndexInParentListener l) {if (nodeRefIndexInParentListenerList_!=null) nodeRefIndexInParentListenerList_ = nodeRefIndexInParentListenerList_.getRemoved(l);}
	
	/**
	 * Walks recursively to the tail and links newData there, numbering it and anything chained
	 * after it from the tail's position plus one.
	 */
	public final void appendEnd(CodeBaseInputData newData) {if (next_!=null) next_.appendEnd(newData); else {newData.previous_ = this;next_=newData;newData.updateIndexesForward(nodeRefIndexInParent_);}}
	/**
	 * Links previous in front of this without touching previous's own previous_ or this node's
	 * former predecessor, then renumbers this and its successors from previous's number plus one.
	 */
	public final void prepend(CodeBaseInputData previous) {previous.next_=this;previous_=previous;updateIndexesForward(previous.nodeRefIndexInParent_);}
	/**
	 * This node takes next's current number and next with its successors are renumbered from
	 * there, so next ends one higher; this node's own position listeners are not fired.
	 */
	public final void postpend(CodeBaseInputData next) {next.previous_ = this;next_=next;final int index=next.nodeRefIndexInParent_;nodeRefIndexInParent_=index;next.updateIndexesForward(index);}
	
	public final CodeBaseInputData getPrevious() {return(previous_);}
	
	
	private static final boolean contains(CodeBaseInputListener l, ListenerList list) {
		for (;list!=null;list=list.previous_) if (list.listener_.get()==l) return(true);
		return(false);
	}
	/**
	 * If a removal of this listener is still pending, that removal is cancelled and the listener
	 * is also taken out of the active chain now, so after the next merge it appears once, from the
	 * addition queue.
	 */
	public final void addListener(CodeBaseInputListener l, boolean isWeakReference) {synchronized(environment_.getLockObject()){listenerListQueue_ = new ListenerList(l, isWeakReference, listenerListQueue_); if (contains(l,listenerListRemoveQueue_)) {listenerListRemoveQueue_=listenerListRemoveQueue_.getWithRemoved(l); if (listenerList_!=null) listenerList_=listenerList_.getWithRemoved(l);}}}
	/**
	 * Drops any pending addition of the same listener; the active chain itself changes only at the
	 * next merge.
	 */
	public final void removeListener(CodeBaseInputListener l) {synchronized(environment_.getLockObject()){listenerListRemoveQueue_ = new ListenerList(l, true, listenerListRemoveQueue_); if (listenerListQueue_!=null) {listenerListQueue_ = listenerListQueue_.getWithRemoved(l);}}}
	
	// Applies queued removals, then moves queued additions into the active listener list
	private final void checkQueuedListeners() {
		// Each removal marker takes out at most the first matching entry, and the loop stops once
		// the active chain is empty.
		if (listenerListRemoveQueue_!=null) {
			for (ListenerList end=listenerListRemoveQueue_;end!=null && listenerList_!=null;end=end.previous_) {
				final CodeBaseInputListener l = end.listener_.get();
				listenerList_ = listenerList_.getWithRemoved(l);
			}
			listenerListRemoveQueue_=null;
		}
		if (listenerListQueue_!=null) {
			// attach hangs the old chain behind the queued entries, so new listeners sit nearer
			// the head; because dispatch recurses to previous_ first, older listeners are still
			// called first.
			if (listenerList_!=null) listenerListQueue_.attach(listenerList_);
			listenerList_ = listenerListQueue_;
			listenerListQueue_=null;
		}
	}

	/**
	 * Inside another event the queues are not merged and a debug line is printed, but listeners
	 * are still called; the chain doCommit returns replaces the old one, dropping listeners that
	 * asked not to be kept or whose reference is gone.
	 */
	private final void fireCommitPerformed() {
		if (inEventCount_>0) Debug.println("Already in event when fire commit called");
		else {checkQueuedListeners();}
		if (listenerList_!=null) {
			inEventCount_++;
			listenerList_ = listenerList_.doCommit(this, null);
			inEventCount_--;
		}
	}
	private final void fireCommitWithSourcePerformed(Object source) {
		if (inEventCount_>0) Debug.println("Already in event when fire commit called");
		else {checkQueuedListeners();}
		if (listenerList_!=null) {
			inEventCount_++;
			listenerList_ = listenerList_.doCommit(this, source);
			inEventCount_--;
		}
	}
	/**
	 * Dispatches a lost-reference event under the same queue and pruning rules as the commit
	 * events.
	 */
	private final void fireSingleRefLost(Object ref) {
		if (inEventCount_>0) Debug.println("Already in event when fire single ref lost event called");
		else {checkQueuedListeners();}
		if (listenerList_!=null) {
			inEventCount_++;
			listenerList_ = listenerList_.doSingleRefLost(this, ref);
			inEventCount_--;
		}
	}
	/**
	 * Every listener is told, then the whole chain is dropped, so a deleted node keeps no active
	 * listeners.
	 */
	private final void fireNodeDeleted(Object source) {
		if (inEventCount_>0) Debug.println("Already in event when fire node delete called");
		else {checkQueuedListeners();}
		if (listenerList_!=null) {
			inEventCount_++;
			listenerList_.doNodeDeleted(this, source);
			listenerList_=null;
			inEventCount_--;
		}
	}

	/**
	 * Searches by identity from the last slot down, so the highest matching position wins; returns
	 * -1 when absent or the array is empty.
	 */
	public static final int indexIn(CodeBaseInputData query, CodeBaseInputData []array) {
		for (int i=array.length-1;i>=0;i--) if (array[i]==query) return(i);
		return(-1);
	}
	
	public final boolean isFresh() {return(isFresh_);}
	
	/**
	 * Copies working values into output values, notifies listeners, then the environment, all
	 * under the environment lock; the NoLock variants skip both the lock and the environment
	 * notice.
	 */
	public final void commit() {synchronized(environment_.getLockObject()){commitNoLock();environment_.notifyOfChange();}}
	public final void commitNoLock() {commitBase();fireCommitPerformed();}
	private final void commitBase() {indexOutputValue_ = indexValue_;;valueOutputValue_ = valueValue_;}
	public final void commitWithSource(Object source) {synchronized(environment_.getLockObject()){commitNoLockWithSource(source);environment_.notifyOfChange();}}
	public final void commitNoLockWithSource(Object source) {commitBase();fireCommitWithSourcePerformed(source);}
	
	/**
	 * Reads index and value with the current working values as defaults and sets both copies
	 * directly, firing no change or commit events.
	 */
	public final void rebuildParameters(ShellParameterSource parameters) {
		fullyUpdateIndexValue(parameters.requestIntValue("index", indexValue_));
		fullyUpdateValueValue(parameters.requestStringValue("value", valueValue_));
	}
	
	public final void deleteThisNode(boolean deleteChildrenFirst) {
		systemRemoveConnection(true, deleteChildrenFirst);
	}
	
	/**
	 * deleted_ is set before the lock is taken. Successors are renumbered from the predecessor's
	 * number, or from -1 when this was the head so the new head becomes 0; then delete listeners
	 * fire, links are cleared and, if asked, the parent learns the former neighbours.
	 */
	public final void systemRemoveConnection(boolean notifyParent, boolean deleteChildrenFirst) {
		if (deleted_) throw new RuntimeException("Deleted twice!");
		deleted_ = true;
		synchronized(environment_.getLockObject()) {
			final CodeBaseInputData previous=previous_,next=next_;
			if (previous!=null) previous.next_ = next;
			if (next!=null) {
				next.previous_ = previous;
				next.updateIndexesForward((previous==null) ? -1 : previous.nodeRefIndexInParent_);
			}
			systemRemoveDataMe();
			if (notifyParent && generalParent_!=null) generalParent_.nodeDeleted(this,previous,next);
		}
	}
	private final void systemRemoveDataMe() {
		fireNodeDeleted(null);previous_ = null;next_=null;
	}
	/**
	 * Recurses to the head first, so nodes are cleared from the head toward this one; each gets
	 * its delete event and loses its links, but deleted_ is not set, nothing is renumbered and the
	 * parent is not told.
	 */
	public final void systemRemoveAll() {
		if (previous_!=null) previous_.systemRemoveAll();
		systemRemoveDataMe();
	}
	
	public final NodeBuilder formNodeBuilder() {
		return(new NodeBuilder(this));
	}
	
	/**
	 * Reader node that takes no children: newChild returns null for every tag.
	 */
	public final static class NodeBuilder implements ShellReaderNode {
		private final CodeBaseInputData target_;
		public NodeBuilder(CodeBaseInputData target) {
			target_=target;
		}
		

		@Override
		public final ShellReaderNode newChild(String tag, ShellParameterSource parameters) {
			return(null);
		}
		
	}
	
	/**
	 * Listener entry in a chain running through previous_, newest first; each holds its listener
	 * through ReferenceTool, strong or weak as requested.
	 */
	private static final class ListenerList {
		private final ReferenceTool<CodeBaseInputListener> listener_;
		private ListenerList previous_;
		public ListenerList(CodeBaseInputListener listener, boolean isWeakReference, ListenerList previous) {listener_ = new ReferenceTool<CodeBaseInputListener>(listener,isWeakReference);previous_ = previous;}
		
		private final void attach(ListenerList list) {if (previous_==null) previous_=list; else previous_.attach(list);}

		/**
		 * Returns the chain without the first entry holding toRemove; entries reading null that
		 * come before the match are dropped too, and nothing after the match is examined.
		 */
		private final ListenerList getWithRemoved(CodeBaseInputListener toRemove) {final CodeBaseInputListener l = listener_.get(); if (l==null) {if (previous_!=null) return(previous_.getWithRemoved(toRemove)); return(null);} if (l==toRemove) return(previous_);else {if (previous_!=null) previous_ = previous_.getWithRemoved(toRemove);return(this);}}
		
		/**
		 * Recurses to the oldest entry first, so listeners run oldest first; an entry is dropped
		 * when its reference reads null or its listener returns an option whose isShouldKeep is
		 * false, while a null option keeps it.
		 */
		private final ListenerList doCommit(CodeBaseInputData parent, Object sourceMaybeNull) {
			if (previous_!=null) previous_ = previous_.doCommit(parent, sourceMaybeNull);
			final CodeBaseInputListener l = listener_.get();
			if (l==null) return(previous_);
			final ListenerOption option = l.codeBaseInputCommitPerformed(parent, sourceMaybeNull);
			if (option!=null && !option.isShouldKeep()) return(previous_);
			return(this);
		}
		private final ListenerList doSingleRefLost(CodeBaseInputData parent, Object ref) {
			if (previous_!=null) previous_ = previous_.doSingleRefLost(parent, ref);
			final CodeBaseInputListener l = listener_.get();
			if (l==null) return(previous_);
			final ListenerOption option = l.codeBaseInputSingleRefLost(parent, ref);
			if (option!=null && !option.isShouldKeep()) return(previous_);
			return(this);
		}
		/**
		 * Calls every live listener oldest first and prunes nothing, since the caller discards the
		 * whole chain afterwards.
		 */
		private final void doNodeDeleted(CodeBaseInputData parent, Object source) {
			if (previous_!=null) previous_.doNodeDeleted(parent, source);
			final CodeBaseInputListener l = listener_.get();
			if (l!=null) l.codeBaseInputDeleted(parent,source);
		}
		
		/**
		 * Change callbacks return no option, so only entries whose reference reads null are
		 * dropped.
		 */
		private final ListenerList doIndexChanged(int value, CodeBaseInputData parent, Object source) {if (previous_!=null) previous_ = previous_.doIndexChanged(value, parent, source);final CodeBaseInputListener l = listener_.get(); if (l==null) return(previous_);l.indexChanged(parent, value, source); return(this);}
			
			
		private final ListenerList doValueChanged(String value, CodeBaseInputData parent, Object source) {if (previous_!=null) previous_ = previous_.doValueChanged(value, parent, source);final CodeBaseInputListener l = listener_.get(); if (l==null) return(previous_);l.valueChanged(parent, value, source); return(this);}
	}

	
	
	public static final class DelayedAfterAdder {
	private final CodeBaseInputData newItem_; private final CodeBaseInputData toAddAfter_;
		public DelayedAfterAdder(CodeBaseInputData toAddAfter,CodeBaseInputData newItem) {newItem_=newItem;toAddAfter_=toAddAfter;}
		public final void doAdd(Object source){toAddAfter_.doAddAfter(newItem_,source);}
		public final CodeBaseInputData getNewItem(){return(newItem_);}
	}
	/**
	 * Told after each insert done through doAddAfter or doAddBefore and, when requested, after
	 * systemRemoveConnection unlinks a node.
	 */
	public static interface CodeBaseInputParent {
		void nodeDeleted(CodeBaseInputData node, CodeBaseInputData previous, CodeBaseInputData next);
		void nodeAddedAfter(CodeBaseInputData existing, CodeBaseInputData added);
		void nodeAddedBefore(CodeBaseInputData existing, CodeBaseInputData added);
	}
	
	public static interface CodeBaseInputReceiver {public boolean useData(CodeBaseInputData data);}
	
	
/**
 * Fires the index event only when the value differs; the output copy waits for commit.
 */
public final CodeBaseInputData setIndexValue(int value) {if (value != indexValue_) {indexValue_ = value;fireIndexChanged(value, null);}return(this);}
	
/**
 * Sets both copies without firing events; rebuildParameters relies on this.
 */
private final CodeBaseInputData fullyUpdateIndexValue(int value) {indexValue_ = value;indexOutputValue_ = value;return(this);}
	
public final int getIndexValue() {return(indexValue_);}

/**
 * Clamps against the lower bound first, then the upper, so when lowerBound exceeds
 * upperBoundInclusive the upper bound wins. Example: 12 with bounds 0..9 stores 9; -3 stores 0.
 */
public final CodeBaseInputData setIndexBounded(int value, int lowerBound, int upperBoundInclusive) {if (value<lowerBound) value=lowerBound;if (value>upperBoundInclusive) value=upperBoundInclusive;return(setIndexValue(value));}

	
/**
 * Same clamp applied to the working value without storing anything.
 */
public final int getIndexBounded(int lowerBound, int upperBoundInclusive) {if (indexValue_<lowerBound) return(lowerBound);if (indexValue_>upperBoundInclusive) return(upperBoundInclusive);return(indexValue_);}


	
public final CodeBaseInputData setIndexValueWithSource(int value, Object source) {if (value != indexValue_) {indexValue_ = value;fireIndexChanged(value, source);}return(this);}
	
/**
 * Follows the same queue, nesting and pruning rules as the commit events.
 */
private final void fireIndexChanged(int value, Object source) {if (inEventCount_>0) Debug.println("Already in event when fire ","index"," event called");else {checkQueuedListeners();}if (listenerList_!=null) {inEventCount_++;listenerList_ = listenerList_.doIndexChanged(value, this, source);inEventCount_--;}}
	

	/**
	 * Compared through JSONUtil.isStringsMatchNullOk, so setting an equal string fires nothing.
	 */
	public final CodeBaseInputData setValueValue(String value) {if (!JSONUtil.isStringsMatchNullOk(valueValue_,value)) {valueValue_=value;fireValueChanged(value, null);}return(this);}
	
private final CodeBaseInputData fullyUpdateValueValue(String value) {valueValue_ = value;valueOutputValue_ = value;return(this);}
	
public final String getValueValue() {return(valueValue_);}

public final CodeBaseInputData setValueValueWithSource(String value, Object source) {if (!JSONUtil.isStringsMatchNullOk(valueValue_,value)) {valueValue_=value;fireValueChanged(value, source);}return(this);}

	
private final void fireValueChanged(String value, Object source) {if (inEventCount_>0) Debug.println("Already in event when fire ","value"," event called");else {checkQueuedListeners();}if (listenerList_!=null) {inEventCount_++;listenerList_ = listenerList_.doValueChanged(value, this, source);inEventCount_--;}}


}
