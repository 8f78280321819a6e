/*
 * Models one synth envelope as a node in a doubly linked chain of sibling envelopes, and each node
 * owns its own doubly linked chain of envelope points. Every node keeps a zero-based position
 * among its siblings, renumbers the nodes after it when links change, and tells index listeners
 * when its own position moves. Commit and delete events go to listeners that are queued under the
 * environment lock and merged into the live list just before an event fires. Writing walks the
 * chains so that output comes out head to tail, and NodeBuilder reads "points" children back by
 * appending new points. PointsParentImpl receives callbacks from the points so the head and tail
 * fields stay correct when points are added or deleted.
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

public final class GCSynthEnvelopeData {
	/**
	 * Sibling links, where previous_ points toward the head; both are null for a node that is not
	 * linked into a chain.
	 */
	private GCSynthEnvelopeData previous_, next_;
	private final WalnutEnvironment environment_;
	private final boolean isFresh_;
	/**
	 * Head of the index-listener chain, or null when there are none; new listeners are pushed onto
	 * the front.
	 */
	private NodeIndexInParentListenersListNode nodeRefIndexInParentListenerList_=null;
	/**
	 * Position counted from the head of the sibling chain, so the head is 0, the next node 1, and
	 * so on; updateIndexesForward keeps these values consecutive.
	 */
	private int nodeRefIndexInParent_;
	private GCSynthEnvelopeParent generalParent_;
	private boolean active_=true;
	private final int uid_;
		/**
		 * The live listener list plus two pending queues, for adds and for removals. The queues
		 * are merged only in checkQueuedListeners, so listeners added or removed during an event
		 * do not change the list being walked.
		 */
		private ListenerList listenerList_=null, listenerListQueue_=null, listenerListRemoveQueue_=null;
		/**
		 * Depth of event firing in progress; while it is above zero, the pending queues are not
		 * merged.
		 */
		private int inEventCount_=0;
	/**
	 * Set on the first call to systemRemoveConnection so that a second delete throws.
	 */
	private boolean deleted_=false;
	private final PointsParentImpl parentForPoints_;
	/**
	 * Head and tail of the points chain: both null when there are no points, and the same node
	 * when there is exactly one.
	 */
	private GCEnvelopePointData pointsMultiEnd_, pointsMultiStart_;
	/**
	 * Starts unlinked at index 0 with no points and a fresh UID taken from the environment.
	 */
	public GCSynthEnvelopeData(WalnutEnvironment environment, boolean isFresh, GCSynthEnvelopeParent generalParent) {
		this.uid_=environment.allocateUID();
		environment_=environment;
		generalParent_=generalParent;
		isFresh_=isFresh;
		nodeRefIndexInParent_=0;
		parentForPoints_=new PointsParentImpl(this);
		pointsMultiEnd_=null;
		pointsMultiStart_=null;
	}
	public final void copyAllParametersFrom(GCSynthEnvelopeData source) {
		setAllValues();
	}
	public final GCSynthEnvelopeData setAllValues() {
		return this;
	}
	/**
	 * Returns true for every argument, null included.
	 */
	public final boolean isParameterMatches(/*maybenull*/GCSynthEnvelopeData other) {
		return true;
	}
	public final GCSynthEnvelopeData getNext() {
		return next_;
	}
	public final int getResidentUID() {
		return uid_;
	}
	/**
	 * Reads and writes of the active flag go through the environment lock. An inactive node is
	 * left out of writing, and out of getListLength when includeInactive is false.
	 */
	public final void setActive(boolean v) {
		synchronized (environment_.getLockObject()) {
			active_=v;
		}
	}
	public final boolean isActive() {
		synchronized (environment_.getLockObject()) {
			return active_;
		}
	}
	/**
	 * With doPrevious set, the method recurses to the previous node before writing this one, so a
	 * call on the tail writes the whole chain head first. For example, A<-B<-C called on C writes
	 * A, B, C. An inactive node writes no child, but the recursion still passes through it.
	 */
	public final void constructWriterIn(String myTag, /*notnull*/ShellDirectWriterNode parent, boolean doPrevious) {
		if (doPrevious&&previous_!=null) {
			previous_.constructWriterIn(myTag, parent, doPrevious);
		}
		if (active_) {
			ShellDirectWriterNode node=parent.addChild(myTag);
			constructWriter(node);
		}
	}
	/**
	 * Passes the points tail with doPrevious set, then closes the node; when the node is inactive,
	 * nothing is written and endNode is not called.
	 */
	public final void constructWriter(/*notnull*/ShellDirectWriterNode node) {
		if (active_) {
			if (pointsMultiEnd_!=null) {
				pointsMultiEnd_.constructWriterIn("points", node, true);
			}
			node.endNode();
		}
	}
	/**
	 * Counts this node and every node before it by recursing toward the head. For example, A
	 * active, B inactive and C active, called on C with includeInactive false, gives 1+0+1 = 2.
	 */
	public final int getListLength(boolean includeInactive) {
		int result;
		if (previous_!=null) {
			if (includeInactive||active_) {
				result=previous_.getListLength(includeInactive)+1;
			} else {
				result=previous_.getListLength(includeInactive);
			}
		} else if (includeInactive||active_) {
			result=1;
		} else {
			result=0;
		}
		return result;
	}
	/**
	 * Links next directly after this node and renumbers from next onward. This node's old
	 * successor and the parent are not touched.
	 */
	public final void append(/*notnull*/GCSynthEnvelopeData next) {
		next.previous_=this;
		next_=next;
		next.updateIndexesForward(nodeRefIndexInParent_);
	}
	/**
	 * Sets this index to one past previousIndex and continues down the chain. For example,
	 * previousIndex 2 gives 3, then 4 for the next node.
	 */
	private final void updateIndexesForward(int previousIndex) {
		int newIndex=previousIndex+1;
		// Listeners fire only when the value really changes, but the walk continues anyway because
		// later nodes may still be out of step.
		if (newIndex!=nodeRefIndexInParent_) {
			nodeRefIndexInParent_ = newIndex;
			nodeRefIndexChanged();
		}
		if (next_!=null) {
			next_.updateIndexesForward(nodeRefIndexInParent_);
		}
	}
	/**
	 * Overwrites links, index and parent without touching the neighbours or firing index
	 * listeners. The caller must set every node of the chain this way so that the links agree in
	 * both directions.
	 */
	public final void systemForceLinks(/*maybenull*/GCSynthEnvelopeData newPrevious,/*maybenull*/GCSynthEnvelopeData newNext, int refIndexInParent, /*notnull*/GCSynthEnvelopeParent myNewParent) {
		nodeRefIndexInParent_=refIndexInParent;
		generalParent_=myNewParent;
		previous_=newPrevious;
		next_=newNext;
	}
	/**
	 * Splices newItem between this node and the old next, then shifts every later index up by one.
	 * For example, with nodes at 0, 1 and 2, adding after 0 gives the new node 1 and moves the old
	 * nodes to 2 and 3.
	 */
	private final void doAddAfter(/*notnull*/GCSynthEnvelopeData newItem, Object source) {
		GCSynthEnvelopeData oldNext=next_;
		/* Assert: newItem.previous_==null and newItem.next_==null */
		newItem.previous_=this;
		newItem.next_=oldNext;
		if (oldNext!=null) {
			oldNext.previous_=newItem;
		}
		next_=newItem;
		// Indexes are renumbered before the parent callback runs, so the parent sees final
		// positions.
		newItem.updateIndexesForward(nodeRefIndexInParent_);
		generalParent_.nodeAddedAfter(this, newItem);
	}
	/**
	 * The new node takes this node's index, and this node and all after it shift up by one. For
	 * example, with this node at 2, newItem becomes 2, this becomes 3 and its successor 4. The
	 * parent is told so that it can move its head reference.
	 */
	private final void doAddBefore(/*notnull*/GCSynthEnvelopeData newItem, Object source) {
		GCSynthEnvelopeData oldPrevious=previous_;
		/* Assert: newItem.previous_==null and newItem.next_==null */
		newItem.next_=this;
		newItem.previous_=oldPrevious;
		if (oldPrevious!=null) {
			oldPrevious.next_=newItem;
		}
		previous_=newItem;
		newItem.nodeRefIndexInParent_=nodeRefIndexInParent_;
		updateIndexesForward(nodeRefIndexInParent_);
		generalParent_.nodeAddedBefore(this, newItem);
	}
	/*notnull*/
	public final DelayedAfterAdder delayedAddAfter() {
		GCSynthEnvelopeData newItem=new GCSynthEnvelopeData(environment_, true, generalParent_);
		return new DelayedAfterAdder(this, newItem);
	}
	/*notnull*/
	public final GCSynthEnvelopeData addAfter(Object source) {
		GCSynthEnvelopeData newItem=new GCSynthEnvelopeData(environment_, true, generalParent_);
		doAddAfter(newItem,source);
		return newItem;
	}
	/*notnull*/
	public final GCSynthEnvelopeData addBefore(Object source) {
		GCSynthEnvelopeData newItem=new GCSynthEnvelopeData(environment_, true, generalParent_);
		doAddBefore(newItem,source);
		return newItem;
	}
	/**
	 * Swaps this node with its predecessor. For example, P at 3 and T at 4 become T at 3 and P at
	 * 4; both nodes then fire their index listeners, and no parent callback is made.
	 */
	public final void moveTowardHead() {
		if (previous_!=null) {
			GCSynthEnvelopeData oldPrevious=previous_;
			oldPrevious.next_=next_;
			if (next_!=null) {
				next_.previous_=oldPrevious;
			}
			next_=oldPrevious;
			nodeRefIndexInParent_--;
			// previous_ still refers to the old predecessor here, so this increment must come
			// before previous_ is reassigned on the next line.
			previous_.nodeRefIndexInParent_++;
			previous_=oldPrevious.previous_;
			oldPrevious.previous_=this;
			nodeRefIndexChanged();
			next_.nodeRefIndexChanged();
		}
	}
	private final void nodeRefIndexChanged() {
		if (nodeRefIndexInParentListenerList_!=null) {
			nodeRefIndexInParentListenerList_.doIndexChanged(nodeRefIndexInParent_);
		}
	}
	/**
	 * Mirror of moveTowardHead: this node swaps with its successor, moving one place up while the
	 * successor moves one place down.
	 */
	public final void moveTowardTail() {
		if (next_!=null) {
			GCSynthEnvelopeData oldNext=next_;
			oldNext.previous_=previous_;
			if (previous_!=null) {
				previous_.next_=oldNext;
			}
			previous_=oldNext;
			nodeRefIndexInParent_++;
			oldNext.nodeRefIndexInParent_--;
			next_=oldNext.next_;
			oldNext.next_=this;
			nodeRefIndexChanged();
			oldNext.nodeRefIndexChanged();
		}
	}
	public final int getNodeRefIndexInParent() {
		return nodeRefIndexInParent_;
	}
	public final void addNodeRefIndexInParentListener(/*notnull*/NodeIndexInParentListener l) {
		// Pushes a new entry onto the front of the index-listener chain.
		nodeRefIndexInParentListenerList_=new NodeIndexInParentListenersListNode(l, nodeRefIndexInParentListenerList_);
	}
	public final void removeNodeRefIndexInParentListener(/*notnull*/NodeIndexInParentListener l) {
		if (nodeRefIndexInParentListenerList_!=null) {
			nodeRefIndexInParentListenerList_ = nodeRefIndexInParentListenerList_.getRemoved(l);
		}
	}
	/**
	 * Recurses to the current tail and links newData after it, with index tail+1.
	 */
	public final void appendEnd(/*notnull*/GCSynthEnvelopeData newData) {
		if (next_!=null) {
			next_.appendEnd(newData);
		} else {
			newData.previous_=this;
			next_=newData;
			newData.updateIndexesForward(nodeRefIndexInParent_);
		}
	}
	/**
	 * Makes previous the predecessor of this node and renumbers this node and its followers from
	 * previous's index plus one.
	 */
	public final void prepend(/*notnull*/GCSynthEnvelopeData previous) {
		previous.next_=this;
		previous_=previous;
		updateIndexesForward(previous.nodeRefIndexInParent_);
	}
	/**
	 * Puts this node in front of next: this node takes next's old index and the nodes from next
	 * onward shift up by one, so next at 0 gives this 0 and next 1.
	 */
	public final void postpend(/*notnull*/GCSynthEnvelopeData next) {
		next.previous_=this;
		next_=next;
		int index = next.nodeRefIndexInParent_;
		nodeRefIndexInParent_ = index;
		next.updateIndexesForward(index);
	}
	public final GCSynthEnvelopeData getPrevious() {
		return previous_;
	}
	/**
	 * Walks the chain through previous_ and compares by identity; an entry whose reference returns
	 * null matches only a null argument.
	 */
	private static final boolean contains(GCSynthEnvelopeListener l, ListenerList list) {
		boolean result=false;
		while (!result&&list!=null) {
			result = list.listener_.get()==l;
			list=list.previous_;
		}
		return result;
	}
	/**
	 * Holds a created but unlinked node together with the node it will follow, until doAdd splices
	 * it in.
	 */
	public static final class DelayedAfterAdder {
		private final GCSynthEnvelopeData newItem_, toAddAfter_;
		public DelayedAfterAdder(GCSynthEnvelopeData toAddAfter, GCSynthEnvelopeData newItem) {
			newItem_=newItem;
			toAddAfter_=toAddAfter;
		}
		public final void doAdd(Object source) {
			toAddAfter_.doAddAfter(newItem_, source);
		}
		/*notnull*/
		public final GCSynthEnvelopeData getNewItem() { return newItem_; }
	}
	/**
	 * Reading side: each "points" child appends a new point at the tail, applies its parameters,
	 * and returns a builder for that point's own children. Any other name returns null.
	 */
	public static final class NodeBuilder implements ShellReaderNode {
		private final GCSynthEnvelopeData target_;
		public NodeBuilder(/*notnull*/GCSynthEnvelopeData target) {
			this.target_=target;
		}
		/*maybenull*/
		public final ShellReaderNode newChild(/*notnull*/String name, /*notnull*/ShellParameterSource parameters) {
			ShellReaderNode result=null;
			if ((name.equals("points"))) {
				GCEnvelopePointData newData=target_.addPoints();
				newData.rebuildParameters(parameters);
				result=new GCEnvelopePointData.NodeBuilder(newData);
			}
			return result;
		}
	}
	/**
	 * Queues the listener for the next merge. If a removal of the same listener is pending, that
	 * removal is cancelled and the listener is also taken out of the live list, so after the merge
	 * it appears there once, from the queue.
	 */
	public final void addListener(/*notnull*/final GCSynthEnvelopeListener l, boolean isWeakReference) {
		synchronized (environment_.getLockObject()) {
			listenerListQueue_ = new ListenerList(l, isWeakReference, listenerListQueue_);
			if (contains(l, listenerListRemoveQueue_)) {
				listenerListRemoveQueue_ = listenerListRemoveQueue_.getWithRemoved(l);
				if (listenerList_!=null) {
					listenerList_ = listenerList_.getWithRemoved(l);
				}
			}
		}
	}
	/**
	 * Singly linked through previous_, with the newest entries at the front. Each entry holds its
	 * listener through ReferenceTool, either weakly or strongly.
	 */
	private final static class ListenerList {
		private final ReferenceTool<GCSynthEnvelopeListener> listener_;
		private ListenerList previous_;
		public ListenerList(/*notnull*/GCSynthEnvelopeListener listener, boolean isWeakReference, ListenerList previous) {
			listener_ = new ReferenceTool<GCSynthEnvelopeListener>(listener, isWeakReference);
			previous_=previous;
		}
		/**
		 * Hangs list off the far end of this chain, recursing to the last entry.
		 */
		private final void attach(/*maybenull*/ListenerList list) {
			if (previous_==null) {
				previous_=list;
			} else {
				previous_.attach(list);
			}
		}
		/*maybenull*/
		private final ListenerList getWithRemoved(/*notnull*/GCSynthEnvelopeListener toRemove) {
			GCSynthEnvelopeListener l = listener_.get();
			ListenerList result=this;
			if (l==null) {
				if (previous_!=null) {
					result=previous_.getWithRemoved(toRemove);
				} else {
					result=null;
				}
			} else if(l==toRemove) {
				result=previous_;
			} else {
				if (previous_!=null) {
					previous_=previous_.getWithRemoved(toRemove);
				}
			}
			return result;
		}
		/*maybenull*/
		private final ListenerList doCommit(GCSynthEnvelopeData parent, Object sourceMaybeNull) {
			ListenerList result=this;
			if (previous_!=null) {
				previous_ = previous_.doCommit(parent, sourceMaybeNull);
			}
			GCSynthEnvelopeListener l=listener_.get();
			if (l==null) {
				result=previous_;
			} else {
				ListenerOption option = l.gCSynthEnvelopeCommitPerformed(parent, sourceMaybeNull);
				if (option!=null&&!option.isShouldKeep()) {
					result=previous_;
				}
			}
			return result;
		}
		/*maybenull*/
		private final ListenerList doSingleRefLost(/*notnull*/GCSynthEnvelopeData parent, Object ref) {
			ListenerList result=this;
			if (previous_!=null) {
				previous_ = previous_.doSingleRefLost(parent, ref);
			}
			GCSynthEnvelopeListener l=listener_.get();
			if (l==null) {
				result=previous_;
			} else {
				ListenerOption option = l.gCSynthEnvelopeSingleRefLost(parent, ref);
				if (option!=null&&!option.isShouldKeep()) {
					result=previous_;
				}
			}
			return result;
		}
		/**
		 * Notifies every live listener, oldest first, without pruning; fireNodeDeleted then drops
		 * the whole list.
		 */
		private final void doNodeDeleted(/*notnull*/GCSynthEnvelopeData parent, Object source) {
			if (previous_!=null) {
				previous_.doNodeDeleted(parent, source);
			}
			GCSynthEnvelopeListener l=listener_.get();
			if (l!=null) {
				l.gCSynthEnvelopeDeleted(parent, source);
			}
		}
	}
	/**
	 * The removal is queued with a weak reference, and any pending add of the same listener is
	 * cancelled.
	 */
	public final void removeListener(/*notnull*/final GCSynthEnvelopeListener l) {
		synchronized (environment_.getLockObject()) {
			listenerListRemoveQueue_ = new ListenerList(l, true, listenerListRemoveQueue_);
			if (listenerListQueue_!=null) {
				listenerListQueue_ = listenerListQueue_.getWithRemoved(l);
			}
		}
	}
	/**
	 * Applies queued removals to the live list first, then puts queued adds in front of it. For
	 * example, live [A], add queue [B] and remove queue [A] give live [B]. The removal loop stops
	 * early once the live list is empty.
	 */
	private final void checkQueuedListeners() {
		if (listenerListRemoveQueue_!=null) {
			ListenerList end = listenerListRemoveQueue_;
			while (end!=null) {
				if (listenerList_!=null) {
					GCSynthEnvelopeListener l = end.listener_.get();
					listenerList_ = listenerList_.getWithRemoved(l);
				} else {
					end = null;
				}
				if (end!=null) {
					end = end.previous_;
				}
			}
			listenerListRemoveQueue_=null;
		}
		if (listenerListQueue_!=null) {
			if (listenerList_!=null) {
				// The queue becomes the new head, so newer listeners sit in front of older ones.
				listenerListQueue_.attach(listenerList_);
			}
			listenerList_ = listenerListQueue_;
			listenerListQueue_ = null;
		}
	}
	/**
	 * A nested call skips the merge and walks the list as it stands. The depth count brackets the
	 * walk, and no lock is taken here.
	 */
	private final void fireCommitPerformed() {
		if (inEventCount_>0) {
			Debug.println("Already in event when fire commit called");
		} else {
			checkQueuedListeners();
		}
		if (listenerList_!=null) {
			inEventCount_++;
				listenerList_ = listenerList_.doCommit(this, null);
			inEventCount_--;
		}
	}
	private final void fireCommitWithSourcePerformed(Object source) {
		if (inEventCount_>0) {
			Debug.println("Already in event when fire commit called");
		} else {
			checkQueuedListeners();
		}
		if (listenerList_!=null) {
			inEventCount_++;
				listenerList_ = listenerList_.doCommit(this, source);
			inEventCount_--;
		}
	}
	private final void fireSingleRefLost(/*maybenull*/Object ref) {
		if (inEventCount_ > 0) {
			Debug.println("Already in event when fire single ref lost event called");
		} else {
			checkQueuedListeners();
		}
		if (listenerList_!=null) {
			inEventCount_++;
			listenerList_ = listenerList_.doSingleRefLost(this, ref);
			inEventCount_--;
		}
	}
	/**
	 * After notifying listeners, the whole list is cleared, so later events on this node reach no
	 * listener.
	 */
	private final void fireNodeDeleted(Object source) {
		if (inEventCount_>0) {
			Debug.println("Already in event when fire node delete called");
		} else {
			checkQueuedListeners();
		}
		if (listenerList_!=null) {
			inEventCount_++;
				listenerList_.doNodeDeleted(this, source);
				listenerList_ = null;
			inEventCount_--;
		}
	}
	/**
	 * Scans from the end and stops at the first identical entry found, so with duplicates it
	 * returns the highest position; it returns -1 when the query is not in the array.
	 */
	public final static int indexIn(/*notnull*/GCSynthEnvelopeData query, /*notnull*/GCSynthEnvelopeData[] array) {
		int result=-1;
		for (int i=array.length-1;result==-1&&i>=0;i--) {
			if (array[i]==query) {
				result=i;
			}
		}
		return result;
	}
	public final boolean isFresh() {
		return isFresh_;
	}
	/**
	 * Fires commit listeners with a null source, then tells the environment of the change, all
	 * under its lock; commitNoLock does the same firing without taking the lock or notifying.
	 */
	public final void commit() {
		synchronized (environment_.getLockObject()) {
			commitNoLock();
			environment_.notifyOfChange();
		}
	}
	public interface GCSynthEnvelopeReceiver {
		public boolean useData(/*notnull*/GCSynthEnvelopeData data);
	}
	public final void commitNoLock() {
		commitBase();
		fireCommitPerformed();
	}
	private final void commitBase() {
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
	public final void rebuildParameters(/*notnull*/ShellParameterSource parameters) {
	}
	/**
	 * Callbacks that keep an owner's view of the sibling chain, such as its head and tail, in step
	 * with inserts and deletes.
	 */
	public interface GCSynthEnvelopeParent {
		public void nodeDeleted(/*notnull*/GCSynthEnvelopeData m, /*maybenull*/GCSynthEnvelopeData previous, /*maybenull*/GCSynthEnvelopeData next);
		public void nodeAddedAfter(/*notnull*/GCSynthEnvelopeData previous, /*notnull*/GCSynthEnvelopeData newNode);
		public void nodeAddedBefore(/*notnull*/GCSynthEnvelopeData next, /*notnull*/GCSynthEnvelopeData newNode);
	}
	public final void deleteThisNode(boolean deleteChildrenFirst) {
		systemRemoveConnection(true, deleteChildrenFirst);
	}
	/**
	 * Unlinks this node, renumbers the nodes after it, removes its points and listeners, and
	 * finally reports the old neighbours to the parent.
	 */
	public final void systemRemoveConnection(boolean notifyParent, boolean deleteChildrenFirst) {
		// deleted_ is checked and set before the lock is taken.
		if (deleted_) {
			throw new RuntimeException("Deleted twice!");
		}
		deleted_=true;
		synchronized (environment_.getLockObject()) {
			GCSynthEnvelopeData previous=previous_, next=next_;
			if (previous!=null) {
				previous.next_=next;
			}
			if (next!=null) {
				next.previous_=previous;
				int startIndex;
				// With no predecessor, starting from -1 makes the new first node index 0. For
				// example, deleting B from A0 B1 C2 starts from A's 0, so C becomes 1.
				if (previous==null) {
					startIndex=-1;
				} else {
					startIndex=previous.nodeRefIndexInParent_;
				}
				next.updateIndexesForward(startIndex);
			}
			if (deleteChildrenFirst) {
				systemBaseRemoveAllPoints(deleteChildrenFirst);
			}
			systemRemoveDataMe();
			if (notifyParent) {
				if (generalParent_!=null) {
					generalParent_.nodeDeleted(this, previous, next);
				}
			}
		}
	}
	/**
	 * Removes every point through the tail's systemRemoveAll, fires the deleted event with a null
	 * source, and clears both sibling links.
	 */
	private final void systemRemoveDataMe() {
		if (pointsMultiEnd_!=null) {
			pointsMultiEnd_.systemRemoveAll();
			pointsMultiEnd_=null;
			pointsMultiStart_=null;
		}
		fireNodeDeleted(null);
		previous_=null;
		next_=null;
	}
	/* ONLY CALL FROM NODE CLASSES, AND WITH THE ENVIRONMENT LOCKED!!! */
	public final void systemRemoveAll() {
		if (previous_!=null) {
			previous_.systemRemoveAll();
		}
		systemRemoveDataMe();
	}
	/*notnull*/
	public final NodeBuilder formNodeBuilder() {
		return new NodeBuilder(this);
	}
	/**
	 * Receives callbacks from the points chain and updates the head and tail fields of the owning
	 * envelope; each callback also tells the environment of the change.
	 */
	private final static class PointsParentImpl implements GCEnvelopePointData.GCEnvelopePointParent {
		private final GCSynthEnvelopeData baseData_;
		public PointsParentImpl(/*notnull*/GCSynthEnvelopeData baseData) {
			baseData_=baseData;
		}
		public final void nodeDeleted(/*notnull*/GCEnvelopePointData node, /*maybenull*/GCEnvelopePointData previous,/*maybenull*/GCEnvelopePointData next) {
			// Deleting the tail moves the tail back, and deleting the head moves the head forward;
			// a lone point leaves both null.
			if (baseData_.pointsMultiEnd_==node) {
				baseData_.pointsMultiEnd_=previous;
			}
			if (baseData_.pointsMultiStart_==node) {
				baseData_.pointsMultiStart_=next;
			}
			baseData_.environment_.notifyOfChange();
		}
		public final void nodeAddedAfter(/*notnull*/GCEnvelopePointData node, /*notnull*/GCEnvelopePointData newNode) {
			// Adding after the tail makes the new point the tail.
			if (baseData_.pointsMultiEnd_==node) {
				baseData_.pointsMultiEnd_=newNode;
			}
			if (node==null) {
				baseData_.pointsMultiStart_=newNode;
			}
			baseData_.environment_.notifyOfChange();
		}
		public final void nodeAddedBefore(/*notnull*/GCEnvelopePointData node, /*notnull*/GCEnvelopePointData newNode) {
			// Adding before the head makes the new point the head.
			if (baseData_.pointsMultiStart_==node) {
				baseData_.pointsMultiStart_=newNode;
			}
			if (node==null) {
				baseData_.pointsMultiEnd_=newNode;
			}
			baseData_.environment_.notifyOfChange();
		}
	}
	/*maybenull*/
	public final GCEnvelopePointData getPointsByResidentUID(int uid) {
		GCEnvelopePointData result=null,c=pointsMultiStart_;
		while (result==null&&c!=null) {
			if (c.getResidentUID()==uid) {
				result=c;
			}
			c=c.getNext();
		}
		return result;
	}
	/*maybenull*/
	public final GCEnvelopePointData getPointsFirst() {
		return pointsMultiStart_;
	}
	/*maybenull*/
	public final GCEnvelopePointData getPointsLast() {
		return pointsMultiEnd_;
	}
	/**
	 * Counts positions only over active points when includeInactive is false, yet still finds an
	 * inactive child, reporting the position it would hold. For example, with A inactive and B
	 * active, both A and B give 0. An absent or null child gives -1.
	 */
	public final int indexOfPoints(/*maybenull*/GCEnvelopePointData child, boolean includeInactive) {
		int result = -1;
		int currentIndex = 0;
		GCEnvelopePointData current=pointsMultiStart_;
		while (result==-1&&current!=null) {
			if (current==child) {
				result = currentIndex;
			}
			if (includeInactive||current.isActive()) {
				currentIndex++;
			}
			current=current.getNext();
		}
		return result;
	}
	/*maybenull*/
	public final GCEnvelopePointData getPointsQuiet(int requestIndex) {
		GCEnvelopePointData result=null,c=pointsMultiStart_;
		int currentIndex=0;
		while (result==null&&c!=null) {
			if (currentIndex==requestIndex) {
				result=c;
			} else {
				currentIndex++;
			}
			c=c.getNext();
		}
		return result;
	}
	/**
	 * Stops as soon as the receiver returns false; the next link is read after the callback.
	 */
	public final void iteratePoints(GCEnvelopePointData.GCEnvelopePointReceiver receiver) {
		GCEnvelopePointData current=pointsMultiStart_;
		boolean keepGoing=true;
		while (keepGoing&&current!=null) {
			keepGoing=receiver.useData(current);
			current=current.getNext();
		}
	}
	/**
	 * Walks from tail to head and reads each predecessor before removing the current point,
	 * because removal clears its links. No parent callback is made, so the head and tail fields
	 * are reset here. Inactive points are included in the returned count.
	 */
	private final int systemBaseRemoveAllPoints(boolean deleteChildrenFirst) {
		int result = 0;
		GCEnvelopePointData child=pointsMultiEnd_;
		while (child!=null) {
			result++;
			GCEnvelopePointData previous=child.getPrevious();
			child.systemRemoveConnection(false, deleteChildrenFirst);
			child=previous;
		}
		pointsMultiEnd_=null;
		pointsMultiStart_=null;
		return result;
	}
	/**
	 * Appends at the tail by linking the new point after the old tail; no lock is taken and no
	 * change notice is sent.
	 */
	private final void doAddPointsImpl(GCEnvelopePointData newChild) {
		if (pointsMultiEnd_!=null) {
			newChild.prepend(pointsMultiEnd_);
		}
		pointsMultiEnd_=newChild;
		if (pointsMultiStart_==null) {
			pointsMultiStart_=newChild;
		}
	}
	/**
	 * Holds a created point until doAddChild appends it at the tail, and throws if doAddChild is
	 * called a second time.
	 */
	public final static class PointsNodeAdder {
		private final GCEnvelopePointData newChild_;
		private final GCSynthEnvelopeData parent_;
		private boolean added_=false;
		public PointsNodeAdder(/*notnull*/GCEnvelopePointData newChild,/*notnull*/GCSynthEnvelopeData parent) {
			newChild_=newChild;
			parent_=parent;
		}
		/*notnull*/
		public final GCEnvelopePointData getNewChild() {
			return newChild_;
		}
		public final void doAddChild() {
			if (added_) {
				throw new RuntimeException("Repeated adding!");
			}
			added_=true;
			parent_.doAddPointsImpl(newChild_);
		}
	}
	/*notnull*/
	public final PointsNodeAdder delayedAddPoints() {
		// The point is bound to this envelope's callbacks now but is linked only when doAddChild
		// runs.
		GCEnvelopePointData newChild=new GCEnvelopePointData(environment_, true, parentForPoints_, 0, 0);
		return new PointsNodeAdder(newChild, this);
	}
	public final int getPointsCount(boolean includeInactive) {
		int result=0; 
		GCEnvelopePointData currentChild=pointsMultiEnd_;
		while (currentChild!=null) {
			if (includeInactive||currentChild.isActive()) {
				result++;
			}
			currentChild=currentChild.getPrevious();
		}
		return result;
	}
	/*notnull*/
	public final GCEnvelopePointData[] getPoints(boolean includeInactive) {
		int childCount=getPointsCount(includeInactive);
		GCEnvelopePointData[] result=new GCEnvelopePointData[childCount];
		GCEnvelopePointData currentChild=pointsMultiEnd_;
		int currentIndex=childCount-1;
		while (currentChild!=null) {
			if (includeInactive||currentChild.isActive()) {
				result[currentIndex]=currentChild;
				currentIndex--;
			}
			currentChild=currentChild.getPrevious();
		}
		return result;
	}
	/**
	 * Entry i of newToOldLookup names the current position of the point that should sit at new
	 * position i. For example, [A,B,C] with [2,0,1] becomes C,A,B, numbered 0, 1 and 2. Every
	 * point is relinked through systemForceLinks, so no index listeners fire.
	 */
	public final void pointsRearrange(/*notnull*/int[] newToOldLookup) {
		GCEnvelopePointData[] children=getPoints(true);
		int length=children.length;
		if (length==0) {
		} else {
			GCEnvelopePointData newListEnd = null;
			GCEnvelopePointData newListStart = null;
			// A sliding window of previous, current and next: each point is linked once its
			// successor is known, and the last point is linked after the loop with a null next.
			GCEnvelopePointData previous=null, current=null, next=children[newToOldLookup[0]];
			newListStart=next;
			int currentIndex=0;
			for (int nextIndex=1;nextIndex<length;nextIndex++) {
				previous=current;
				current=next;
				next=children[newToOldLookup[nextIndex]];
				current.systemForceLinks(previous, next, currentIndex, parentForPoints_);
				currentIndex++;
			}
			next.systemForceLinks(current, null, currentIndex, parentForPoints_);
			newListEnd=next;
			pointsMultiStart_ = newListStart;
			pointsMultiEnd_ = newListEnd;
		}
	}
	/**
	 * Relinks the given points in array order with indexes from 0. An empty array leaves the head
	 * and tail null.
	 */
	public final void setPointsTo(/*notnull*/GCEnvelopePointData[] newOrder) {
		int length=newOrder.length;
		GCEnvelopePointData newListEnd = null;
		GCEnvelopePointData newListStart = null;
		GCEnvelopePointData previous=null, current=null, next=null;
		if (length>0) {
			next=newOrder[0];
			newListStart=next;
			int currentIndex=0;
			for (int nextIndex=1;nextIndex<length;nextIndex++) {
				previous=current;
				current=next;
				next=newOrder[nextIndex];
				current.systemForceLinks(previous, next, currentIndex, parentForPoints_);
				currentIndex++;
			}
			next.systemForceLinks(current, null, currentIndex, parentForPoints_);
			newListEnd=next;
		}
		pointsMultiStart_ = newListStart;
		pointsMultiEnd_ = newListEnd;
	}
	/*NotNull*/
	public final GCEnvelopePointData addPoints() {
		GCEnvelopePointData newChild=new GCEnvelopePointData(environment_, true, parentForPoints_, 0, 0);
		doAddPointsImpl(newChild);
		return newChild;
	}
	/*notnull*/
	public final GCEnvelopePointData insertFrontPoints() {
		GCEnvelopePointData newChild=new GCEnvelopePointData(environment_, true, parentForPoints_, 0, 0);
		doInsertFrontPointsImpl(newChild);
		return newChild;
	}
	private final void doInsertFrontPointsImpl(GCEnvelopePointData newChild) {
		if (pointsMultiStart_!=null) {
			newChild.postpend(pointsMultiStart_);
		}
		pointsMultiStart_=newChild;
		if (pointsMultiEnd_==null) {
			pointsMultiEnd_=newChild;
		}
	}
	/**
	 * Removes every point under the lock and sends a single change notice to the environment.
	 */
	public final int removeAllPoints(boolean deleteChildrenFirst) {
		synchronized (environment_.getLockObject()) {
			int result=systemBaseRemoveAllPoints(deleteChildrenFirst);
			environment_.notifyOfChange();
			return result;
		}
	}
	/**
	 * Searches from the tail for the same instance. Removing it with notifyParent set lets
	 * PointsParentImpl adjust the head and tail. Returns false when the point is not in this
	 * chain.
	 */
	public final boolean removePoints(/*notnull*/GCEnvelopePointData toRemove, boolean deleteChildrenFirst) {
		synchronized (environment_.getLockObject()) {
			boolean result=false;
			GCEnvelopePointData current=pointsMultiEnd_;
			while (current!=null) {
				// The predecessor is read before the current point is examined and possibly
				// unlinked.
				GCEnvelopePointData previous=current.getPrevious();
				if (current==toRemove) {
					current.systemRemoveConnection(true, deleteChildrenFirst);
					result=true;
					current=null;
				} else {
					current=previous;
				}
			}
			return result;
		}
	}
}
