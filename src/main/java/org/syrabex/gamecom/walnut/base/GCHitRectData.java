/*
 * Holds one hit rectangle (center, size and a rotatable flag) as a node in a doubly linked sibling
 * chain, with each node tracking its own zero-based position. Each parameter has a working value,
 * changed by the setters and reported at once to listeners, and an output value that only commit,
 * the constructor or rebuildParameters copy in; constructWriter emits only output values. Sibling
 * edits relink neighbours, renumber the following nodes and report to the shared GCHitRectParent.
 * Listener adds and removes are queued and merged only at the start of a top-level event, so a
 * listener list is never changed while it is being walked.
 */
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

public final class GCHitRectData{
	/**
	 * Neighbour links; the head has a null previous_ and the tail a null next_.
	 */
	private GCHitRectData previous_;
	private GCHitRectData next_;
	private final WalnutEnvironment environment_;
	private final boolean isFresh_;
	private NodeIndexInParentListenersListNode nodeRefIndexInParentListenerList_=null;
	/**
	 * Zero-based position in the chain, kept equal to the predecessor's index plus one by
	 * updateIndexesForward.
	 */
	private int nodeRefIndexInParent_;
	private GCHitRectParent generalParent_;
	private boolean active_=true;
	private final int uid_;
	/**
	 * Live listeners, newest first; listenerListQueue_ and listenerListRemoveQueue_ collect
	 * pending changes until checkQueuedListeners merges them.
	 */
	private ListenerList listenerList_=null;
	private ListenerList listenerListQueue_=null;
	private ListenerList listenerListRemoveQueue_=null;
	/**
	 * Depth of listener dispatch in progress; while above zero, queued listener changes are not
	 * merged.
	 */
	private int inEventCount_=0;
	/**
	 * Set on the first removal so that a second removal throws.
	 */
	private boolean deleted_=false;
	private int centerXValue_=0;
	/**
	 * Each output value is the committed copy of the working value above it and is what
	 * constructWriter writes.
	 */
	private int centerXOutputValue_=0;
	private int centerYValue_=0;
	private int centerYOutputValue_=0;
	private int widthValue_=0;
	private int widthOutputValue_=0;
	private int heightValue_=0;
	private int heightOutputValue_=0;
	private boolean rotatableValue_=false;
	private boolean rotatableOutputValue_=false;
	// Constructors ------------------------------------------------------------
	public GCHitRectData(final WalnutEnvironment env,final boolean fresh,final GCHitRectParent p,
	final int centerX,
	final int centerY,
	final int width,
	final int height,
	final boolean rotatable)
	{
		// The UID comes from the environment, so every node built here, including those from the
		// add helpers, takes a fresh one.
		uid_=env.allocateUID();
		environment_=env;
		generalParent_=p;
		isFresh_=fresh;
		nodeRefIndexInParent_=0;
{
		// Working and output values start equal, so a new node reads as already committed.
		centerXValue_=centerX;
		centerXOutputValue_=centerX;
}
{
		centerYValue_=centerY;
		centerYOutputValue_=centerY;
}
{
		widthValue_=width;
		widthOutputValue_=width;
}
{
		heightValue_=height;
		heightOutputValue_=height;
}
{
		rotatableValue_=rotatable;
		rotatableOutputValue_=rotatable;
}
	}
	// Converting assignment copy -----------------------------------------------
	public final void copyAllParametersFrom(final GCHitRectData src) {
		// Copies only the working values of src; its output values are not touched, so the change
		// appears in output only after commit.
		setAllValues(src.centerXValue_,src.centerYValue_,src.widthValue_,src.heightValue_,src.rotatableValue_);
	}
	/**
	 * Each field fires its own change event only when it differs, in the order centerX, centerY,
	 * width, height, rotatable; no lock is taken and nothing is committed.
	 */
	public final GCHitRectData setAllValues(final int centerX,final int centerY,final int width,final int height,final boolean rotatable){
		{
			if (centerXValue_!=centerX) {
				centerXValue_=centerX;
				fireCenterXChanged(centerX,null);
			}
		}
		{
			if (centerYValue_!=centerY) {
				centerYValue_=centerY;
				fireCenterYChanged(centerY,null);
			}
		}
		{
			if (widthValue_!=width) {
				widthValue_=width;
				fireWidthChanged(width,null);
			}
		}
		{
			if (heightValue_!=height) {
				heightValue_=height;
				fireHeightChanged(height,null);
			}
		}
		{
			if (rotatableValue_!=rotatable) {
				rotatableValue_=rotatable;
				fireRotatableChanged(rotatable,null);
			}
		}
		return this;
	}
	/**
	 * Compares working values only; uncommitted edits count, output values do not.
	 */
	public final boolean isParameterMatches(final GCHitRectData other) {
		if (other.centerXValue_!=centerXValue_) return false;
		if (other.centerYValue_!=centerYValue_) return false;
		if (other.widthValue_!=widthValue_) return false;
		if (other.heightValue_!=heightValue_) return false;
		if (other.rotatableValue_!=rotatableValue_) return false;
		return true;
	}
	// Residency management ----------------------------------------------------
	public final GCHitRectData getNext(){
		return next_;
	}
	public final int getResidentUID(){
		return uid_;
	}
	/**
	 * Under the environment lock; the active event fires even when v equals the current state.
	 */
	public final void setActive(final boolean v,final Object p){
		synchronized (environment_.getLockObject()) {
			active_=v;
			fireActiveChanged(v,p);
		}
	}
	public final boolean isActive(){
		synchronized (environment_.getLockObject()) {
			return active_;
		}
	}
	/**
	 * Recursing toward the head first makes the chain write head to tail, ending with this node;
	 * inactive nodes add no child, so output positions can differ from nodeRefIndexInParent_.
	 */
	public final void constructWriterIn(final String selfTag,final ShellDirectWriterNode into,final boolean recurse){
		if (recurse) if (previous_!=null) previous_.constructWriterIn(selfTag,into,recurse);
		if (active_) {
			final ShellDirectWriterNode w=into.addChild(selfTag);
			constructWriter(w);
		}
	}
	final public void constructWriter(final ShellDirectWriterNode into) {
		// The node is closed with endNode only when active; an inactive node leaves the given
		// writer node open.
		if (active_) {
			into.setIntParameter("centerX",centerXOutputValue_);
			into.setIntParameter("centerY",centerYOutputValue_);
			into.setIntParameter("width",widthOutputValue_);
			into.setIntParameter("height",heightOutputValue_);
			into.setBooleanParameter("rotatable",rotatableOutputValue_);
			into.endNode();
		}
	}
	/**
	 * Counts this node and every node before it toward the head; with fromThis false inactive
	 * nodes are skipped. For A(active), B(inactive), C(active), C.getListLength(false) is 2 and
	 * C.getListLength(true) is 3.
	 */
	public final int getListLength(final boolean fromThis){
		if (previous_!=null) {
			if ((!fromThis) && (!active_))
				return previous_.getListLength(fromThis);
			else
				return 1+previous_.getListLength(fromThis);
		} else {
			if ((!fromThis) && (!active_))
				return 0;
			else
				return 1;
		}
	}
	/**
	 * Links r directly after this node without touching this node's old successor or telling the
	 * parent; r and the nodes after it are renumbered from this node's index.
	 */
	public final void append(final GCHitRectData r){
		r.previous_=this;
		next_=r;
		r.updateIndexesForward(nodeRefIndexInParent_);
	}
	/**
	 * Gives this node index n+1 and carries on to the tail; the index listener fires only where
	 * the number really changes. Appending after a node at index 2 gives the new node 3 and its
	 * followers 4, 5 and so on.
	 */
	private final void updateIndexesForward(final int n){
		if (n+1 != nodeRefIndexInParent_) {
			nodeRefIndexInParent_=n+1;
			nodeRefIndexChanged();
		}
		if (next_!=null) {
			next_.updateIndexesForward(nodeRefIndexInParent_);
		}
	}
	/**
	 * Overwrites links, index and parent directly, with no renumbering of neighbours and no
	 * events, so the caller must keep the chain consistent.
	 */
	public final void systemForceLinks(final GCHitRectData previous,final GCHitRectData next,final int nodeRefIndex,final GCHitRectParent nodeRefParent){
		nodeRefIndexInParent_=nodeRefIndex;
		generalParent_=nodeRefParent;
		previous_=previous;
		next_=next;
	}
	/**
	 * Splices n between this node and its old successor, renumbers from n onward, then reports to
	 * the parent; source is not used in the splice.
	 */
	private final void doAddAfter(final GCHitRectData n,final Object source){
		final GCHitRectData beforeNext=next_;
		n.previous_=this;
		n.next_=beforeNext;
		if (beforeNext!=null) {
			beforeNext.previous_=n;
		}
		next_=n;
		n.updateIndexesForward(nodeRefIndexInParent_);
		generalParent_.nodeAddedAfter(this,n);
	}
	/**
	 * n takes this node's old index and this node and everything after it move up by one. With
	 * this node at 3, n becomes 3, this node 4, its successor 5.
	 */
	private final void doAddBefore(final GCHitRectData n,final Object source) {
		final GCHitRectData beforePrevious=previous_;
		n.next_=this;
		n.previous_=beforePrevious;
		if (beforePrevious!=null) {
			beforePrevious.next_=n;
		}
		previous_=n;
		n.nodeRefIndexInParent_=nodeRefIndexInParent_;
		updateIndexesForward(nodeRefIndexInParent_);
		generalParent_.nodeAddedBefore(this,n);
	}
	/**
	 * The node is built now, taking its UID, but is linked only when DelayedAfterAdder.doAdd runs.
	 */
	public final DelayedAfterAdder delayedAddAfter(
	final int centerX,
	final int centerY,
	final int width,
	final int height,
	final boolean rotatable)
	{
		final GCHitRectData newItem=new GCHitRectData(environment_,true,generalParent_,
		centerX,
		centerY,
		width,
		height,
		rotatable);
		return new DelayedAfterAdder(this,newItem);
	}
	public final GCHitRectData addAfter(
	final int centerX,
	final int centerY,
	final int width,
	final int height,
	final boolean rotatable,
	final Object source) {
		final GCHitRectData newItem=new GCHitRectData(environment_,true,generalParent_,
		centerX,
		centerY,
		width,
		height,
		rotatable);
		doAddAfter(newItem,source);
		return newItem;
	}
	public final GCHitRectData addBefore(
	final int centerX,
	final int centerY,
	final int width,
	final int height,
	final boolean rotatable,
	final Object source) {
		final GCHitRectData newItem=new GCHitRectData(environment_,true,generalParent_,
		centerX,
		centerY,
		width,
		height,
		rotatable);
		doAddBefore(newItem,source);
		return newItem;
	}
	/**
	 * Swaps this node with its predecessor: if B at 1 follows A at 0, afterwards B is 0 and A is
	 * 1, and both index listeners fire; the head is left unchanged.
	 */
	public final void moveTowardHead(){
		if (previous_!=null) {
			final GCHitRectData beforePrevious=previous_;
			beforePrevious.next_=next_;
			if (next_!=null)
				next_.previous_=beforePrevious;
			next_=beforePrevious;
			nodeRefIndexInParent_--;
			// previous_ still points at the old predecessor here; it is reassigned on the next
			// line.
			previous_.nodeRefIndexInParent_++;
			previous_=beforePrevious.previous_;
			if (previous_!=null)
				previous_.next_=this;
			beforePrevious.previous_=this;
			nodeRefIndexChanged();
			next_.nodeRefIndexChanged();
		}
	}
	private final void nodeRefIndexChanged(){
		// Index listeners are told only the new index, not the old one.
		if (nodeRefIndexInParentListenerList_!=null)
			nodeRefIndexInParentListenerList_.doIndexChanged(nodeRefIndexInParent_);
	}
	/**
	 * Mirror of moveTowardHead: swaps with the successor, this node's index rises by one and the
	 * successor's falls by one; the tail is left unchanged.
	 */
	public final void moveTowardTail(){
		if (next_!=null) {
			final GCHitRectData afterNext=next_;
			afterNext.previous_=previous_;
			if (previous_!=null)
				previous_.next_=afterNext;
			previous_=afterNext;
			nodeRefIndexInParent_++;
			afterNext.nodeRefIndexInParent_--;
			next_=afterNext.next_;
			if (next_!=null)
				next_.previous_=this;
			afterNext.next_=this;
			nodeRefIndexChanged();
			afterNext.nodeRefIndexChanged();
		}
	}
	public final int getNodeRefIndexInParent(){
		return nodeRefIndexInParent_;
	}
	public final void addNodeRefIndexInParentListener(final NodeIndexInParentListener n){
		// New index listeners are pushed onto the front of the list.
		nodeRefIndexInParentListenerList_=new NodeIndexInParentListenersListNode(n,nodeRefIndexInParentListenerList_);
	}
	public final void removeNodeRefIndexInParentListener(final NodeIndexInParentListener n){
		if (nodeRefIndexInParentListenerList_!=null)
			nodeRefIndexInParentListenerList_=nodeRefIndexInParentListenerList_.getRemoved(n);
	}
	/**
	 * Walks to the tail and links r there, so it costs one step per following node; r is numbered
	 * from the old tail's index.
	 */
	public final void appendEnd(final GCHitRectData r){
		if (next_!=null) {
			next_.appendEnd(r);
		} else {
			r.previous_=this;
			next_=r;
			r.updateIndexesForward(nodeRefIndexInParent_);
		}
	}
	public final void prepend(final GCHitRectData r){
		r.next_=this;
		previous_=r;
		// Numbering restarts from r's index, so this node becomes r's index plus one and its
		// successors follow.
		updateIndexesForward(r.nodeRefIndexInParent_);
	}
	public final void postpend(final GCHitRectData r){
		r.previous_=this;
		next_=r;
		// This node takes r's current index and r is then numbered one higher, along with r's
		// successors.
		nodeRefIndexInParent_=r.nodeRefIndexInParent_;
		r.updateIndexesForward(nodeRefIndexInParent_);
	}
	public final GCHitRectData getPrevious(){
		return previous_;
	}
	// Listener management -----------------------------------------------------
	private static final boolean contains(final GCHitRectListener toCheck,
	ListenerList hayStack){
		while(hayStack!=null){
			final GCHitRectListener listener=hayStack.listener_.get();
			if (listener==toCheck) return true;
			hayStack=hayStack.previous_;
		}
		return false;
	}
	public final void addListener(final GCHitRectListener n,final boolean weak){
		synchronized (environment_.getLockObject()) {
			// The add waits in the queue until the next top-level event; the same listener may be
			// queued more than once.
			listenerListQueue_=new ListenerList(n,weak,listenerListQueue_);
			// Any talk of removing it is moot
			if (contains(n,listenerListRemoveQueue_)) {
				// If a removal of n is pending, it is cancelled and n is dropped from the live
				// list, so the queued add brings it back as a single entry.
				listenerListRemoveQueue_=listenerListRemoveQueue_.getWithRemoved(n);
				if (listenerList_!=null) {
					listenerList_=listenerList_.getWithRemoved(n);
				}
			}
		}
	}
	public final void removeListener(final GCHitRectListener n){
		synchronized (environment_.getLockObject()) {
			// Pending removals are stored weakly; a queued add of the same listener is cancelled
			// at once.
			listenerListRemoveQueue_=new ListenerList(n,true,listenerListRemoveQueue_);
			if (listenerListQueue_!=null) {
				listenerListQueue_=listenerListQueue_.getWithRemoved(n);
			}
		}
	}
	private final void checkQueuedListeners(){
		// Removals are applied before additions, so a listener both removed and re-added in the
		// same window stays registered. Each removal entry takes out one matching entry.
		if (listenerListRemoveQueue_!=null) {
			ListenerList check=listenerListRemoveQueue_;
			while(check!=null){
				if (listenerList_==null) break;
				final GCHitRectListener l=check.listener_.get();
				listenerList_=listenerList_.getWithRemoved(l);
				check=check.previous_;
			}
			listenerListRemoveQueue_=null;
		}
		if (listenerListQueue_!=null) {
			// The queue, newest first, is placed in front of the live list, keeping the whole list
			// ordered newest first.
			if (listenerList_!=null)
				listenerListQueue_.attach(listenerList_);
			listenerList_=listenerListQueue_;
			listenerListQueue_=null;
		}
	}
	private static final class ListenerList{
		private final ReferenceTool<GCHitRectListener> listener_;
		private ListenerList previous_;
		public ListenerList(final GCHitRectListener listener,final boolean weak,final ListenerList previous){
			// ReferenceTool holds the listener weakly or strongly according to weak; a cleared
			// weak reference reads as null and that entry is pruned at the next dispatch.
			listener_=new ReferenceTool<GCHitRectListener>(listener,weak);
			previous_=previous;
		}
		/**
		 * Hangs the given list after the last entry of this chain.
		 */
		private final void attach(final ListenerList previous){
			if (previous_==null) {
				previous_=previous;
			} else {
				previous_.attach(previous);
			}
		}
		/**
		 * Removes only the first entry, from the head, that matches listener, and drops cleared
		 * entries passed over on the way; entries after the match are kept as they are. Returns
		 * the new head, which may be null.
		 */
		private final ListenerList getWithRemoved(final GCHitRectListener listener){
			final GCHitRectListener thisListener=listener_.get();
			if (thisListener==null) {
				if (previous_!=null) {
					return previous_.getWithRemoved(listener);
				} else {
					return null;
				}
			} else {
				if (thisListener==listener) {
					return previous_;
				} else {
					if (previous_!=null) {
						previous_=previous_.getWithRemoved(listener);
					}
					return this;
				}
			}
		}
		private final ListenerList doCommit(final GCHitRectData parent,final Object source){
			// Recursing before calling means the oldest listener is notified first, since the head
			// is the newest.
			if (previous_!=null)
				previous_=previous_.doCommit(parent,source);
			final GCHitRectListener listener=listener_.get();
			if (listener==null) {
				return previous_;
			}
			// A null option keeps the listener; an option with isShouldKeep false drops it from
			// the list.
			final ListenerOption option=listener.gCHitRectCommitPerformed(parent,source);
			if (option!=null){
				if (!option.isShouldKeep()) {
					return previous_;
				} else return this;
			}
			return this;
		}
		private final ListenerList doSingleRefLost(final GCHitRectData parent,final Object lost){
			if (previous_!=null)
				previous_=previous_.doSingleRefLost(parent,lost);
			final GCHitRectListener listener=listener_.get();
			if (listener==null) {
				return previous_;
			}
			final ListenerOption option=listener.gCHitRectSingleRefLost(parent,lost);
			if (option!=null){
				if (!option.isShouldKeep()) {
					return previous_;
				} else return this;
			}
			return this;
		}
		private final void doNodeDeleted(final GCHitRectData parent,final Object source){
			// Unlike the other dispatchers this returns nothing and prunes nothing, because
			// fireNodeDeleted discards the whole list afterwards.
			if (previous_!=null)
				previous_.doNodeDeleted(parent,source);
			
			final GCHitRectListener listener=listener_.get();
			if (listener!=null) {
				listener.gCHitRectDeleted(parent,source);
			}
		}
		private final ListenerList doCenterXChanged(final int newValue,final GCHitRectData parent,final Object source){
			// Every change dispatcher works the same way: oldest listener first, cleared entries
			// removed, and the surviving head returned so the caller can store it.
			if (previous_!=null)
				previous_=previous_.doCenterXChanged(newValue,parent,source);
			final GCHitRectListener listener=listener_.get();
			if (listener==null) {
				return previous_;
			}
			listener.centerXChanged(parent,newValue,source);
			return this;
		}
		private final ListenerList doCenterYChanged(final int newValue,final GCHitRectData parent,final Object source){
			if (previous_!=null)
				previous_=previous_.doCenterYChanged(newValue,parent,source);
			final GCHitRectListener listener=listener_.get();
			if (listener==null) {
				return previous_;
			}
			listener.centerYChanged(parent,newValue,source);
			return this;
		}
		private final ListenerList doWidthChanged(final int newValue,final GCHitRectData parent,final Object source){
			if (previous_!=null)
				previous_=previous_.doWidthChanged(newValue,parent,source);
			final GCHitRectListener listener=listener_.get();
			if (listener==null) {
				return previous_;
			}
			listener.widthChanged(parent,newValue,source);
			return this;
		}
		private final ListenerList doHeightChanged(final int newValue,final GCHitRectData parent,final Object source){
			if (previous_!=null)
				previous_=previous_.doHeightChanged(newValue,parent,source);
			final GCHitRectListener listener=listener_.get();
			if (listener==null) {
				return previous_;
			}
			listener.heightChanged(parent,newValue,source);
			return this;
		}
		private final ListenerList doRotatableChanged(final boolean newValue,final GCHitRectData parent,final Object source){
			if (previous_!=null)
				previous_=previous_.doRotatableChanged(newValue,parent,source);
			final GCHitRectListener listener=listener_.get();
			if (listener==null) {
				return previous_;
			}
			listener.rotatableChanged(parent,newValue,source);
			return this;
		}
		private final ListenerList doActiveChanged(final GCHitRectData parent,final boolean newValue,final Object source){
			if (previous_!=null)
				previous_=previous_.doActiveChanged(parent,newValue,source);
			final GCHitRectListener listener=listener_.get();
			if (listener==null) {
				return previous_;
			}
			listener.gCHitRectActiveStateChanged(parent,newValue,source);
			return this;
		}
	}
	// Events ------------------------------------------------------------------
	private final void fireCommitPerformed(){
		// A nested call still dispatches, but to the live list only; listener changes queued
		// meanwhile wait for the next top-level event.
		if (inEventCount_>0) {
			Debug.println("Already in event when fire commit called");
		} else {
			checkQueuedListeners();
		}
		if (listenerList_!=null) {
			inEventCount_++;
			// The return value is stored back because dispatch can remove entries, the head
			// included.
			listenerList_=listenerList_.doCommit(this,null);
			inEventCount_--;
		}
	}
	private final void fireCommitWithSourcePerformed(final Object source){
		if (inEventCount_>0) {
			Debug.println("Already in event when fire commit called");
		} else {
			checkQueuedListeners();
		}
		if (listenerList_!=null) {
			inEventCount_++;
			listenerList_=listenerList_.doCommit(this,source);
			inEventCount_--;
		}
	}
	private final void fireSingleRefLost(final Object lost){
		if (inEventCount_>0) {
			Debug.println("Already in event when fire single ref lost event called");
		} else {
			checkQueuedListeners();
		}
		if (listenerList_!=null) {
			inEventCount_++;
			listenerList_=listenerList_.doSingleRefLost(this,lost);
			inEventCount_--;
		}
	}
	private final void fireNodeDeleted(final Object p){
		// After this, listeners added before the deletion are gone; anything still queued is
		// merged only at the next event.
		if (inEventCount_>0) {
			Debug.println("Already in event when fire node delete called");
		} else {
			checkQueuedListeners();
		}
		if (listenerList_!=null) {
			inEventCount_++;
			listenerList_.doNodeDeleted(this,p);
			// A deleted node keeps no listeners.
			listenerList_=null;
			inEventCount_--;
		}
	}
	private final void fireCenterXChanged(final int newValue,final Object p){
		if (inEventCount_>0) {
			Debug.println("Already in event when fire ","centerX"," event called");
		} else {
			checkQueuedListeners();
		}
		if (listenerList_!=null) {
			inEventCount_++;
			listenerList_=listenerList_.doCenterXChanged(newValue,this,p);
			inEventCount_--;
		}
	}
	private final void fireCenterYChanged(final int newValue,final Object p){
		if (inEventCount_>0) {
			Debug.println("Already in event when fire ","centerY"," event called");
		} else {
			checkQueuedListeners();
		}
		if (listenerList_!=null) {
			inEventCount_++;
			listenerList_=listenerList_.doCenterYChanged(newValue,this,p);
			inEventCount_--;
		}
	}
	private final void fireWidthChanged(final int newValue,final Object p){
		if (inEventCount_>0) {
			Debug.println("Already in event when fire ","width"," event called");
		} else {
			checkQueuedListeners();
		}
		if (listenerList_!=null) {
			inEventCount_++;
			listenerList_=listenerList_.doWidthChanged(newValue,this,p);
			inEventCount_--;
		}
	}
	private final void fireHeightChanged(final int newValue,final Object p){
		if (inEventCount_>0) {
			Debug.println("Already in event when fire ","height"," event called");
		} else {
			checkQueuedListeners();
		}
		if (listenerList_!=null) {
			inEventCount_++;
			listenerList_=listenerList_.doHeightChanged(newValue,this,p);
			inEventCount_--;
		}
	}
	private final void fireRotatableChanged(final boolean newValue,final Object p){
		if (inEventCount_>0) {
			Debug.println("Already in event when fire ","rotatable"," event called");
		} else {
			checkQueuedListeners();
		}
		if (listenerList_!=null) {
			inEventCount_++;
			listenerList_=listenerList_.doRotatableChanged(newValue,this,p);
			inEventCount_--;
		}
	}
	private final void fireActiveChanged(final boolean newValue,final Object p){
		if (inEventCount_>0) {
			Debug.println("Already in event when fire active called");
		} else {
			checkQueuedListeners();
		}
		if (listenerList_!=null) {
			inEventCount_++;
			listenerList_=listenerList_.doActiveChanged(this,newValue,p);
			inEventCount_--;
		}
	}
	// Other utility functions -------------------------------------------------
	public final static int indexIn(final GCHitRectData d,final GCHitRectData[] list) {
		// Scans from the end, so with duplicates the last position is returned; -1 when d is
		// absent.
		for(int c=list.length-1;c>=0;c--)
			if (list[c]==d) return c;
		return -1;
	}
	public final boolean isFresh() {
		return isFresh_;
	}
	/**
	 * Takes the environment lock and signals a change after the commit event; use commitNoLock
	 * when the lock is already held.
	 */
	final public void commit(){
		synchronized (environment_.getLockObject()) {
			commitNoLock();
			environment_.notifyOfChange();
		}
	}
	final public void commitNoLock(){
		commitBase();
		fireCommitPerformed();
	}
	/**
	 * Only this step copies working values into output values; without a commit, constructWriter
	 * keeps writing the old values.
	 */
	private final void commitBase(){
{
		centerXOutputValue_=centerXValue_;
}
{
		centerYOutputValue_=centerYValue_;
}
{
		widthOutputValue_=widthValue_;
}
{
		heightOutputValue_=heightValue_;
}
{
		rotatableOutputValue_=rotatableValue_;
}
	}
	final public void commitWithSource(final Object source){
		synchronized (environment_.getLockObject()) {
			commitNoLockWithSource(source);
			environment_.notifyOfChange();
		}
	}
	public final void commitNoLockWithSource(final Object source){
		commitBase();
		fireCommitWithSourcePerformed(source);
	}
	public final void rebuildParameters(final ShellParameterSource s){
{
		fullyUpdateCenterXValue(s.requestIntValue("centerX",centerXValue_));
}
{
		fullyUpdateCenterYValue(s.requestIntValue("centerY",centerYValue_));
}
{
		fullyUpdateWidthValue(s.requestIntValue("width",widthValue_));
}
{
		fullyUpdateHeightValue(s.requestIntValue("height",heightValue_));
}
{
		fullyUpdateRotatableValue(s.requestBooleanValue("rotatable",rotatableValue_));
}
	}
	// Runtime connections & removals ------------------------------------------
	public final void deleteThisNode(final boolean fromMaster) {
		// Always tells the parent; fromMaster is passed along but not used there.
		systemRemoveConnection(true,fromMaster);
	}
	public final void systemRemoveConnection(final boolean tellMaster,final boolean fromMaster) {
		// The flag is set before the lock is taken, so a second call throws before any relinking.
		if (deleted_) throw new RuntimeException("Deleted twice!");
		deleted_=true;
		synchronized (environment_.getLockObject()) {
			final GCHitRectData p=previous_;
			final GCHitRectData n=next_;
			if (p!=null) {
				p.next_=n;
			}
			if (n!=null) {
				n.previous_=p;
				// Renumbering starts at -1 when there is no predecessor, so the new first node
				// becomes index 0; with p at 4, n becomes 5.
				n.updateIndexesForward((p==null)?-1:p.nodeRefIndexInParent_);
			}
			// Listeners hear of the deletion before the parent does, and this node's links are
			// cleared before nodeDeleted is called.
			systemRemoveDataMe();
			if ((tellMaster)&&(generalParent_!=null)) {
				generalParent_.nodeDeleted(this,p,n);
			}
		}
	}
	private final void systemRemoveDataMe() {
		fireNodeDeleted(null);
		previous_=null;
		next_=null;
	}
	public final void systemRemoveAll(){
		// Recursing first deletes from the head back to this node; successors are left linked and
		// the parent is not told.
		if (previous_!=null) {
			previous_.systemRemoveAll();
		}
		systemRemoveDataMe();
	}
	// Game Data Parent Interface ----------------------------------------------
	public interface GCHitRectParent{
		void nodeDeleted(GCHitRectData d,GCHitRectData previous,GCHitRectData next);
		void nodeAddedAfter(GCHitRectData previous,GCHitRectData added);
		void nodeAddedBefore(GCHitRectData next,GCHitRectData added);
	}
	public interface GCHitRectReceiver{
		boolean useData(GCHitRectData d);
	}
	// Delayed operations ------------------------------------------------------
	public final static class DelayedAfterAdder{
		private final GCHitRectData newItem_;
		private final GCHitRectData toAddAfter_;
		public DelayedAfterAdder(final GCHitRectData toAddAfter,final GCHitRectData newItem){
			newItem_=newItem;
			toAddAfter_=toAddAfter;
		}
		public final void doAdd(final Object source) {
			toAddAfter_.doAddAfter(newItem_,source);
		}
		public final GCHitRectData getNewItem(){
			return newItem_;
		}
	}
	// Node maker --------------------------------------------------------------
	public final static class NodeBuilder implements ShellReaderNode{
		private final GCHitRectData target_;
		public NodeBuilder(final GCHitRectData target){
			target_=target;
		}
		public final ShellReaderNode newChild(final String tag,final ShellParameterSource parameters){
			return null;
		}
	}
	public final NodeBuilder formNodeBuilder(){
		return new NodeBuilder(this);
	}
	/**
	 * Changes only the working value and fires only on a real change; output follows at commit.
	 */
	public final GCHitRectData setCenterXValue(final int value){
		if (value!=centerXValue_) {
			centerXValue_=value;
			fireCenterXChanged(value,null);
		}
		return this;
	}
	private final GCHitRectData fullyUpdateCenterXValue(final int value){
		centerXValue_=value;
		centerXOutputValue_=value;
		return this;
	}
	public final int getCenterXValue(){
		return centerXValue_;
	}
	/**
	 * Clamps before setting; the upper bound is applied last, so if min exceeds high the result is
	 * high. Value 5 with min 10 and high 3 gives 10, then 3.
	 */
	public final GCHitRectData setCenterXBounded(final int value,final int min,final int high){
		int v=value;
		if (v<min) v=min;
		if (v>high) v=high;
		return setCenterXValue(v);
	}
	/**
	 * Clamps a copy of the working value; the stored value stays as it is.
	 */
	public final int getCenterXBounded(final int min,final int high){
		int v=centerXValue_;
		if (v<min) v=min;
		if (v>high) v=high;
		return v;
	}
	/**
	 * Same as setCenterXValue, except that source is handed to listeners.
	 */
	public final GCHitRectData setCenterXValueWithSource(final int value,final Object source){
		if (value!=centerXValue_) {
			centerXValue_=value;
			fireCenterXChanged(value,source);
		}
		return this;
	}
	public final GCHitRectData setCenterYValue(final int value){
		if (value!=centerYValue_) {
			centerYValue_=value;
			fireCenterYChanged(value,null);
		}
		return this;
	}
	private final GCHitRectData fullyUpdateCenterYValue(final int value){
		centerYValue_=value;
		centerYOutputValue_=value;
		return this;
	}
	public final int getCenterYValue(){
		return centerYValue_;
	}
	public final GCHitRectData setCenterYBounded(final int value,final int min,final int high){
		int v=value;
		if (v<min) v=min;
		if (v>high) v=high;
		return setCenterYValue(v);
	}
	public final int getCenterYBounded(final int min,final int high){
		int v=centerYValue_;
		if (v<min) v=min;
		if (v>high) v=high;
		return v;
	}
	public final GCHitRectData setCenterYValueWithSource(final int value,final Object source){
		if (value!=centerYValue_) {
			centerYValue_=value;
			fireCenterYChanged(value,source);
		}
		return this;
	}
	public final GCHitRectData setWidthValue(final int value){
		if (value!=widthValue_) {
			widthValue_=value;
			fireWidthChanged(value,null);
		}
		return this;
	}
	private final GCHitRectData fullyUpdateWidthValue(final int value){
		widthValue_=value;
		widthOutputValue_=value;
		return this;
	}
	public final int getWidthValue(){
		return widthValue_;
	}
	/**
	 * Width and height setters follow the centerX pattern: fire only on change, clamp with the
	 * upper bound winning.
	 */
	public final GCHitRectData setWidthBounded(final int value,final int min,final int high){
		int v=value;
		if (v<min) v=min;
		if (v>high) v=high;
		return setWidthValue(v);
	}
	public final int getWidthBounded(final int min,final int high){
		int v=widthValue_;
		if (v<min) v=min;
		if (v>high) v=high;
		return v;
	}
	public final GCHitRectData setWidthValueWithSource(final int value,final Object source){
		if (value!=widthValue_) {
			widthValue_=value;
			fireWidthChanged(value,source);
		}
		return this;
	}
	public final GCHitRectData setHeightValue(final int value){
		if (value!=heightValue_) {
			heightValue_=value;
			fireHeightChanged(value,null);
		}
		return this;
	}
	private final GCHitRectData fullyUpdateHeightValue(final int value){
		heightValue_=value;
		heightOutputValue_=value;
		return this;
	}
	public final int getHeightValue(){
		return heightValue_;
	}
	public final GCHitRectData setHeightBounded(final int value,final int min,final int high){
		int v=value;
		if (v<min) v=min;
		if (v>high) v=high;
		return setHeightValue(v);
	}
	public final int getHeightBounded(final int min,final int high){
		int v=heightValue_;
		if (v<min) v=min;
		if (v>high) v=high;
		return v;
	}
	public final GCHitRectData setHeightValueWithSource(final int value,final Object source){
		if (value!=heightValue_) {
			heightValue_=value;
			fireHeightChanged(value,source);
		}
		return this;
	}
	/**
	 * Unlike the other setters, this fires the rotatable event even when the value is unchanged.
	 */
	public final GCHitRectData setRotatableValue(final boolean value){
		rotatableValue_=value;
		fireRotatableChanged(value,null);
		return this;
	}
	private final GCHitRectData fullyUpdateRotatableValue(final boolean value){
		rotatableValue_=value;
		rotatableOutputValue_=value;
		return this;
	}
	public final boolean getRotatableValue(){
		return rotatableValue_;
	}
	/**
	 * Fires only when the value changes, and passes source to listeners.
	 */
	public final GCHitRectData setRotatableValueWithSource(final boolean value,final Object source){
		if (value!=rotatableValue_) {
			rotatableValue_=value;
			fireRotatableChanged(value,source);
		}
		return this;
	}
}
