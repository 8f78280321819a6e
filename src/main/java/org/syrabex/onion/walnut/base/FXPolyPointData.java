/*
 * Holds one point in a doubly linked chain of polygon points. Each node keeps a working X/Y pair,
 * a committed output X/Y pair that is what gets written out, a related point peer, and its index
 * within the parent. Linking methods rewire previous_/next_, then walk forward renumbering
 * indexes; only nodes whose index changed fire index listeners, and insertions and deletions are
 * reported to the FXPolyPointParent. Setters change the working pair and fire change events, and
 * commit copies working to output and fires commit events. Listener additions and removals are
 * queued and merged into the live list only when an event fires outside another event.
 */
package org.syrabex.onion.walnut.base;

import onion.shape.PolyPointPeer;

import org.syrabex.output.base.ShellDirectWriterNode;
import org.syrabex.solar.general.Debug;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.base.NodeIndexInParentListener;
import org.syrabex.walnutx.runtime.base.WalnutEnvironment;
import org.syrabex.walnutx.runtime.util.NodeIndexInParentListenersListNode;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

import shell.base.ShellParameterSource;
import shell.base.ShellReaderNode;

public final class FXPolyPointData
 {
	/**
	 * Neighbour links. Walks over the whole chain (length, writer, peer collection, removal of
	 * all) recurse through previous_, so they are meant to start at the tail.
	 */
	private FXPolyPointData previous_;
	private FXPolyPointData next_;
	private final WalnutEnvironment environment_;
	private final boolean isFresh_;
	
	/**
	 * Stack of index listeners, newest first, or null when none are registered.
	 */
	private NodeIndexInParentListenersListNode nodeRefIndexInParentListenerList_=null;
	/**
	 * Position in the parent. updateIndexesForward keeps it one more than the previous node's
	 * index, so a chain whose head is 0 is numbered 0, 1, 2 and so on.
	 */
	private int nodeRefIndexInParent_;
	
	private FXPolyPointParent generalParent_;
	
	/**
	 * Inactive nodes write nothing, and they are counted or collected only when includeInactive is
	 * true.
	 */
	private boolean active_=true;

	private final int uid_;

	/**
	 * Live listeners, plus queues of listeners waiting to be added or removed.
	 * checkQueuedListeners folds the queues into the live list before a top-level event.
	 */
	private ListenerList listenerList_ = null;
	private ListenerList listenerListQueue_ = null;
	private ListenerList listenerListRemoveQueue_ = null;
	
	/**
	 * Depth of events being fired. While it is above zero the queues are not merged, so the live
	 * list is not rebuilt during a running dispatch.
	 */
	private int inEventCount_ = 0;
	
	/**
	 * Set on the first removal so that a second removal throws.
	 */
	private boolean deleted_=false;

	/**
	 * Working value, changed by setters and parameter loading. The Output twin holds the last
	 * committed value, which is what constructWriter emits.
	 */
	private double baseXValue_ = 0.0;

	private double baseXOutputValue_ = 0.0;

	private double baseYValue_ = 0.0;

	private double baseYOutputValue_ = 0.0;

	private PolyPointPeer relatedPointPeer_;
	
	/**
	 * Takes a UID from the environment and starts the working and output pairs at the same
	 * coordinates, so a new node writes its initial position without a commit. The index stays 0
	 * until the node is linked.
	 */
	public FXPolyPointData(final WalnutEnvironment environment,final boolean isFresh, final FXPolyPointParent generalParent,final PolyPointPeer relatedPointPeer, final double baseX, final double baseY) {
		uid_ = environment.allocateUID();
		environment_=environment;
		relatedPointPeer_=relatedPointPeer;
		generalParent_=generalParent;
		isFresh_=isFresh;
		nodeRefIndexInParent_=0;
		baseXValue_=baseX;
		baseXOutputValue_=baseX;
		baseYValue_=baseY;
		baseYOutputValue_=baseY;
		}
	
	public final FXPolyPointData getNext() {
		return next_;
		}

	public final int getResidentUID() {
		return uid_;
		}

	public final void setActive(final boolean v) {synchronized(environment_.getLockObject()) {
			active_=v;
			}} 

	public final boolean isActive() {synchronized(environment_.getLockObject()) {
		return active_;
		}}

	/**
	 * With doPrevious set, this first recurses to the head, so calling it on the tail writes
	 * children from head to tail. Inactive nodes add no child.
	 */
	public final void constructWriterIn(final String myTag, final ShellDirectWriterNode parent, final boolean doPrevious) {
		if (doPrevious&&(previous_!=null)) previous_.constructWriterIn(myTag,parent,doPrevious);
		if (!active_) {
			return;
			}
		final ShellDirectWriterNode node=parent.addChild(myTag);
		constructWriter(node);
		}

	public final void constructWriter(final ShellDirectWriterNode node) {
		if(!active_) {
			return;
			}

		// Writes the committed output values, not the working ones.
		node.setDoubleParameter("baseX",baseXOutputValue_);
		node.setDoubleParameter("baseY",baseYOutputValue_);
		node.endNode();
		}

	/**
	 * Counts nodes from here back to the head. Example: tail active, middle inactive, head active,
	 * with includeInactive false, gives 1+0+1=2.
	 */
	public final int getListLength(final boolean includeInactive) {
		if (previous_!=null) if (includeInactive || active_)
			return previous_.getListLength(includeInactive)+1;
		else return previous_.getListLength(includeInactive);
		else if (includeInactive || active_)
			return 1; else return 0;
		}

	public final void append(final FXPolyPointData next) {
		// Links next after this node without detaching this node's old next_ or next's old
		// previous_. next and every node after it are renumbered from this node's index.
		next.previous_=this;
		this.next_=next;
		next.updateIndexesForward(nodeRefIndexInParent_);
		}
	
	/**
	 * Example: previousIndex 2 sets this node to 3 and the following node to 4. Listeners fire
	 * only where the index actually differs.
	 */
	private final void updateIndexesForward(final int previousIndex) {
		final int newIndex = previousIndex+1;
		if (newIndex!=nodeRefIndexInParent_) {
			nodeRefIndexInParent_=newIndex;
			nodeRefIndexChanged();
			}
		if (next_!=null) next_.updateIndexesForward(nodeRefIndexInParent_);
		}
	
	/**
	 * Assigns links, index and parent directly, with no renumbering of neighbours and no listener
	 * or parent notification. The caller must keep the chain consistent.
	 */
	public final void systemForceLinks(final FXPolyPointData newPrevious,final FXPolyPointData newNext, final int refIndexInParent,final FXPolyPointParent myNewParent) {
		nodeRefIndexInParent_=refIndexInParent;
		generalParent_=myNewParent;
		previous_=newPrevious;
		next_=newNext;
		}
	
	/**
	 * Splices newItem between this node and the old next, renumbers from newItem onward, and only
	 * then tells the parent. source is not used here.
	 */
	private final void doAddAfter(final FXPolyPointData newItem,final Object source) {
		{
			final FXPolyPointData oldNext=next_;
			newItem.previous_=this;
			newItem.next_=oldNext;
			if (oldNext!=null) oldNext.previous_=newItem;
			next_=newItem;
			newItem.updateIndexesForward(nodeRefIndexInParent_);
			generalParent_.nodeAddedAfter(this, newItem);
			}
		}
	
	/**
	 * Splices newItem between the old previous and this node. newItem takes this node's index
	 * without notifying its listeners, and this node and all after it shift by one: inserting
	 * before index 3 puts newItem at 3 and this node at 4.
	 */
	private final void doAddBefore(final FXPolyPointData newItem, final Object source) {
		{
			final FXPolyPointData oldPrevious=previous_;
			newItem.next_=this;
			newItem.previous_=oldPrevious;
			if (oldPrevious!=null) oldPrevious.next_=newItem;
			previous_=newItem;
			newItem.nodeRefIndexInParent_=nodeRefIndexInParent_;
			updateIndexesForward(nodeRefIndexInParent_);
			generalParent_.nodeAddedBefore(this, newItem);
			}
		}
	
	/**
	 * Creates the node now but splices it in only when DelayedAfterAdder.doAdd runs, so the node
	 * exists before it is linked and before the parent hears of it.
	 */
	public final DelayedAfterAdder delayedAddAfter(final PolyPointPeer relatedPointPeer, final double baseX, final double baseY) {
		final FXPolyPointData newItem = new FXPolyPointData(environment_,true/*isfresh*/,generalParent_, relatedPointPeer,baseX,baseY);
		return new DelayedAfterAdder(this, newItem);
		}

	public final FXPolyPointData addAfter(final PolyPointPeer relatedPointPeer, final double baseX, final double baseY, final Object source) {
		final FXPolyPointData newItem = new FXPolyPointData(environment_,true/*isfresh*/,generalParent_, relatedPointPeer,baseX,baseY);
		doAddAfter(newItem,source);
		return newItem;
		}

	public final FXPolyPointData addBefore(final PolyPointPeer relatedPointPeer, final double baseX, final double baseY, final Object source) {
		final FXPolyPointData newItem = new FXPolyPointData(environment_,true/*isfresh*/,generalParent_, relatedPointPeer,baseX,baseY);
		doAddBefore(newItem,source);
		return newItem;
		}

	/**
	 * Swaps this node with its previous neighbour. Four links are rewired, the two indexes trade
	 * by one each, and both nodes notify their index listeners; all other nodes keep their
	 * indexes.
	 */
	public final void moveTowardHead()
	{
		if (previous_ == null) return;

		final FXPolyPointData oldPrevious = previous_;
		
		oldPrevious.next_ = next_;
		if (next_ != null) next_.previous_ = oldPrevious;
		
		next_ = oldPrevious;
		nodeRefIndexInParent_--;
		// previous_ still refers to oldPrevious here, because it is reassigned only on the next
		// line.
		previous_.nodeRefIndexInParent_++;
		
		previous_ = oldPrevious.previous_;
		if (previous_ != null) previous_.next_ = this;
		oldPrevious.previous_ = this;

		nodeRefIndexChanged();
		next_.nodeRefIndexChanged();
		}
	
	private final void nodeRefIndexChanged() {
		if (nodeRefIndexInParentListenerList_ != null) nodeRefIndexInParentListenerList_.doIndexChanged(nodeRefIndexInParent_);
		}
	
	/**
	 * Mirror of moveTowardHead: swaps this node with its next neighbour and notifies both nodes'
	 * index listeners.
	 */
	public final void moveTowardTail()
	{
		if (next_ == null) return;
		
		final FXPolyPointData oldNext = next_;
		
		oldNext.previous_ = previous_;
		if (previous_ != null) previous_.next_ = oldNext;
			
		previous_ = oldNext;
			
		nodeRefIndexInParent_++;
		oldNext.nodeRefIndexInParent_--;
					
		next_ = oldNext.next_;
		if (next_ != null) next_.previous_ = this;
		oldNext.next_ = this;

		nodeRefIndexChanged();
		oldNext.nodeRefIndexChanged();
		}
	
	public final int getNodeRefIndexInParent() {
		return nodeRefIndexInParent_;
		}
	
	public final void addNodeRefIndexInParentListener(final NodeIndexInParentListener l)
	{
		// Pushes onto the front of the stack. Registering the same listener twice adds it twice.
		nodeRefIndexInParentListenerList_ = new NodeIndexInParentListenersListNode(l, nodeRefIndexInParentListenerList_);
	}
	
	public final void removeNodeRefIndexInParentListener(final NodeIndexInParentListener l)
	{
		if (nodeRefIndexInParentListenerList_ != null) nodeRefIndexInParentListenerList_ = nodeRefIndexInParentListenerList_.getRemoved(l);
	}
	
	/**
	 * Recurses to the tail, then links newData there and numbers it one past the tail.
	 */
	public final void appendEnd(final FXPolyPointData newData) {
		if (next_!=null) next_.appendEnd(newData);
		else {
			newData.previous_=this;
			next_=newData;
			newData.updateIndexesForward(nodeRefIndexInParent_);
			}
		}
	
	public final void prepend(final FXPolyPointData previous) {
		// Links previous in front of this node and renumbers from this node onward using
		// previous's index. previous's own index and its old links are left unchanged.
		previous.next_=this;
		this.previous_=previous;
		updateIndexesForward(previous.nodeRefIndexInParent_);
		}
	
	public final void postpend(final FXPolyPointData next) {
		// This node takes next's current index, and next and the nodes after it are renumbered
		// from there. This node therefore fills next's old slot and the rest shift by one, without
		// firing this node's own index listeners.
		next.previous_=this;
		this.next_=next;
		final int index = next.nodeRefIndexInParent_;
		nodeRefIndexInParent_=index;
		next.updateIndexesForward(index);
		}

	public final FXPolyPointData getPrevious() {
		return previous_;
		}

	/**
	 * Reader node that accepts no child elements: newChild returns null for every name.
	 */
	public final static class NodeBuilder implements ShellReaderNode {
		private final FXPolyPointData target_;
		
		public NodeBuilder(final FXPolyPointData target) {
			target_=target;
			}
		
		// -- element scanning

		@Override
		public final ShellReaderNode newChild(final String name,final ShellParameterSource parameters) {
			return null;
			}
		}

	/**
	 * Singly linked listener list, newest first, chained through previous_; each entry holds its
	 * listener strongly or weakly through ReferenceTool. Dispatch methods recurse to the oldest
	 * entry first, so listeners are called oldest to newest. They return the new head, dropping
	 * entries whose referent is gone.
	 */
	private final static class ListenerList {
		private final ReferenceTool<FXPolyPointListener> listener_;
		private ListenerList previous_;
		
		public ListenerList(final FXPolyPointListener listener, final boolean isWeakReference,final ListenerList previous) {
			listener_=new ReferenceTool<FXPolyPointListener>(listener, isWeakReference);
			previous_=previous;
			}
		
		private final void attach(final ListenerList list) {
			// Appends list after the last entry of this chain.
			if (previous_==null) previous_=list; else
				previous_.attach(list);
			}

		/**
		 * Returns the list without the first entry holding toRemove, and also drops any cleared
		 * entries met before it; later duplicates stay. Example: [A, cleared, B] with B removed
		 * yields [A].
		 */
		private final ListenerList getWithRemoved(final FXPolyPointListener toRemove) {
			final FXPolyPointListener l=listener_.get();
			if (l==null) if (previous_!=null) return previous_.getWithRemoved(toRemove); else
							return null;
			if (l==toRemove)
				return previous_;
			if (previous_!=null) previous_=previous_.getWithRemoved(toRemove);
			return this;
			}

		private final ListenerList doCommit(final FXPolyPointData parent, final Object sourceMaybeNull) {
			if (previous_!=null) previous_=previous_.doCommit(parent,sourceMaybeNull);
			final FXPolyPointListener l=listener_.get();
			if (l==null) return previous_;
			final ListenerOption option=l.fXPolyPointCommitPerformed(parent,sourceMaybeNull);
			// An option whose isShouldKeep is false drops the listener after it has been called; a
			// null option keeps it.
			if (option!=null) if (!option.isShouldKeep()) return previous_;
			return this;
			}

		private final ListenerList doSingleRefLost(final FXPolyPointData parent, final Object ref) {
			if (previous_!=null) previous_=previous_.doSingleRefLost(parent,ref);
			final FXPolyPointListener l=listener_.get();
			if (l==null) return previous_;
			final ListenerOption option=l.fXPolyPointSingleRefLost(parent,ref);
			if (option!=null) if (!option.isShouldKeep()) return previous_;
			return this;
			}
		
		/**
		 * The returned list is ignored because the caller discards the whole list after deletion.
		 */
		private final void doNodeDeleted(final FXPolyPointData parent,final Object source) {
			if (previous_!=null) previous_.doNodeDeleted(parent,source);
			final FXPolyPointListener l=listener_.get();
			if (l==null) return;
			l.fXPolyPointDeleted(parent,source);
			}
		
		/**
		 * There is no keep option, so only cleared entries are dropped.
		 */
		private final ListenerList doBaseXChanged(final double value,final FXPolyPointData parent,final Object source) {
			if (previous_!=null) previous_=previous_.doBaseXChanged(value, parent,source);
			final FXPolyPointListener l=listener_.get();
			if (l==null) return previous_;
			l.baseXChanged(parent,value,source);
			return this;
			}

		private final ListenerList doBaseYChanged(final double value,final FXPolyPointData parent,final Object source) {
			if (previous_!=null) previous_=previous_.doBaseYChanged(value, parent,source);
			final FXPolyPointListener l=listener_.get();
			if (l==null) return previous_;
			l.baseYChanged(parent,value,source);
			return this;
			}

	}
	
	private static final boolean contains(final FXPolyPointListener l, ListenerList list) {
		while (list != null)
		{
			// Compares by identity; a null l matches an entry whose referent has been cleared.
			if (list.listener_.get() == l) return true;
			list = list.previous_;
		}
		return false;
	}
	
	/* -- listener operations */
	
	public final void addListener(final FXPolyPointListener l, final boolean isWeakReference) {
		// Queues l for addition and cancels any pending removal of it. The live list is unchanged
		// until the next top-level event.
		synchronized(environment_.getLockObject()) {
			listenerListQueue_	= new ListenerList(l,isWeakReference,listenerListQueue_);
			if (listenerListRemoveQueue_!=null) listenerListRemoveQueue_=listenerListRemoveQueue_.getWithRemoved(l);
			}
		}

	/**
	 * Queues l for removal, held weakly, and withdraws any pending addition of it.
	 */
	public final void removeListener(final FXPolyPointListener l) {
		synchronized(environment_.getLockObject()) {
			listenerListRemoveQueue_=new ListenerList(l, true,listenerListRemoveQueue_);
			if (listenerListQueue_!=null) listenerListQueue_=listenerListQueue_.getWithRemoved(l);
			}
		}
	
	/**
	 * Strips each queued removal from the live list, stopping early once that list is empty, then
	 * puts the queued additions in front. New listeners therefore sit at the head and are called
	 * last.
	 */
	private final void checkQueuedListeners() {
		if (listenerListRemoveQueue_!=null) {
			// remove all queued for removal
			for (ListenerList end=listenerListRemoveQueue_; (end!=null)&&(listenerList_!=null); end=end.previous_ ) {
				final FXPolyPointListener l = end.listener_.get();
				listenerList_=listenerList_.getWithRemoved(l);
				}
			listenerListRemoveQueue_=null;
			}
		if (listenerListQueue_!=null) {
			if (listenerList_!=null) listenerListQueue_.attach( listenerList_ );
			listenerList_=listenerListQueue_;
			listenerListQueue_=null;
			}
		}
	
	private final void fireCommitPerformed() {
		// A nested call logs a message and skips merging the queues, but still dispatches;
		// inEventCount_ brackets the dispatch.
		if (inEventCount_>0) Debug.println("Already in event when fire commit called"); else {
			checkQueuedListeners();
			}
		if (listenerList_!=null) {
			inEventCount_++;
			listenerList_=listenerList_.doCommit(this,null);
			inEventCount_--;
			}
		}

	private final void fireCommitWithSourcePerformed(final Object source) {
		if (inEventCount_>0) Debug.println("Already in event when fire commit called"); else {
			checkQueuedListeners();
			}
		if (listenerList_!=null) {
			inEventCount_++;
			listenerList_=listenerList_.doCommit(this,source);
			inEventCount_--;
			}
		}
	
	private final void fireSingleRefLost(final Object ref) {
		if (inEventCount_>0) Debug.println("Already in event when fire single ref lost event called"); else {
			checkQueuedListeners();
			}
		if (listenerList_!=null) {
			inEventCount_++;
			listenerList_=listenerList_.doSingleRefLost(this,ref);
			inEventCount_--;
			}
		}
	
	private final void fireNodeDeleted(final Object source) {
		if (inEventCount_>0) Debug.println("Already in event when fire node delete called"); else {
			checkQueuedListeners();
			}
		if (listenerList_!=null) {
			inEventCount_++;
			listenerList_.doNodeDeleted(this,source);
			// Drops the live list after notifying, so no listener stays attached to the deleted
			// node.
			listenerList_=null;
			inEventCount_--;
			}
		}

	/* -- convenience tools */
	
	public static final int indexIn(final FXPolyPointData query, final FXPolyPointData[] array) {
		// Scans from the end, so with duplicates the last position wins; returns -1 when query is
		// absent.
		for (int i=array.length-1; i>=0; i--) if (array[i]==query) return i;
		return -1;
		}
	
	public final boolean isFresh() {
		return isFresh_;
		}
	
	/* -- element storing -- */

	public final void commit() {
		// Runs the commit under the environment lock, then notifies the environment of the change.
		synchronized (environment_.getLockObject()) {
			commitNoLock();
			environment_.notifyOfChange();
			}
		}
	
	public final void commitNoLock() {
		commitBase();
		fireCommitPerformed();
		}
	
	private final void commitBase() {
		// Publishes the working values to the output pair that constructWriter reads.
		baseXOutputValue_ = baseXValue_;
		
		baseYOutputValue_ = baseYValue_;
	}
	
	public final void commitWithSource(final Object source) {
		synchronized (environment_.getLockObject()) {
			commitNoLockWithSource(source);
			environment_.notifyOfChange();
			}
		}
	
	public final void commitNoLockWithSource(final Object source) {
		commitBase();
		fireCommitWithSourcePerformed(source);
		}
	
	/* -- parameter loading -- */
	
	public final void rebuildParameters(final ShellParameterSource parameters) {
		// Loads baseX and baseY, with the current working values as defaults, straight into both
		// the working and output pairs, with no events and no commit.
		fullyUpdateBaseXValue(parameters.requestDoubleValue("baseX", baseXValue_));
		fullyUpdateBaseYValue(parameters.requestDoubleValue("baseY", baseYValue_));
		}
	
	/* -- parameter copying -- */
	
	public final void copyAllParametersFrom(final FXPolyPointData source) {
		// Goes through setAllValues, so only values that differ fire events.
		setAllValues(source.baseXValue_, source.baseYValue_);
		}

	public final FXPolyPointData setAllValues(final double baseX, final double baseY) {
		// Compared with !=, so an equal value fires nothing, while NaN over NaN does count as a
		// change.
		if (baseXValue_!=baseX) {
			baseXValue_=baseX;
			fireBaseXChanged(baseX,null);
			}
		if (baseYValue_!=baseY) {
			baseYValue_=baseY;
			fireBaseYChanged(baseY,null);
			}
		return this;
		}
	
	/* -- parameter comparison -- */
	
	public final boolean isParameterMatches(final FXPolyPointData other) {
		// Exact comparison of the working values only; committed output values are ignored.
		if (other.baseXValue_ != baseXValue_) return false;
		if (other.baseYValue_ != baseYValue_) return false;
		return true;
		}
	
	/* -- scheduled removal -- */

	public final void deleteThisNode(final boolean deleteChildrenFirst) {
		systemRemoveConnection(true,deleteChildrenFirst);
		}

	/**
	 * Throws on a second call. Closes the gap and renumbers the following nodes from the previous
	 * node's index, or from -1 so a new head gets 0. It then fires deletion, clears this node's
	 * links, and optionally tells the parent the old neighbours. deleteChildrenFirst is not used
	 * here.
	 */
	public final void systemRemoveConnection(final boolean notifyParent, final boolean deleteChildrenFirst) {
		if (deleted_) throw new RuntimeException("Deleted twice!");
		deleted_=true;
		synchronized(environment_.getLockObject()) {
			final FXPolyPointData previous = previous_;
			final FXPolyPointData next = next_;
			if (previous!=null) previous.next_=next;
			if (next!=null) {
				next.previous_=previous;
				next.updateIndexesForward(previous==null?-1:previous.nodeRefIndexInParent_);
				}
			systemRemoveDataMe();
			if (notifyParent&&(generalParent_!=null)) {
				generalParent_.nodeDeleted(this,previous,next);
				}
			}
		}
	
	private final void systemRemoveDataMe() {
		fireNodeDeleted(null);
		// de-link local stuff
		previous_=null;
		next_=null;
		}

	/**
	 * Tears down from the head, recursing through previous_ first. Nodes are not renumbered, the
	 * parent is not notified, and deleted_ is not set.
	 */
	public final void systemRemoveAll() {
		if (previous_!=null) previous_.systemRemoveAll();
		systemRemoveDataMe();
		}
	
	public final NodeBuilder formNodeBuilder() {
		return new NodeBuilder(this);
		}

	public final static class DelayedAfterAdder   {
		private final FXPolyPointData newItem_;
		private final FXPolyPointData toAddAfter_;

		public DelayedAfterAdder(final FXPolyPointData toAddAfter,final FXPolyPointData newItem) {
			newItem_=newItem;
			toAddAfter_=toAddAfter;
			}
	
		public final void doAdd(final Object source) {
			toAddAfter_.doAddAfter(newItem_,source);	
			}
		
		public final FXPolyPointData getNewItem() {
			return newItem_;
			}
	}
	
	/**
	 * Called after the links have already been rewired and renumbered.
	 */
	public interface FXPolyPointParent {
		public void nodeDeleted(FXPolyPointData deleted, FXPolyPointData previous, FXPolyPointData next);
		public void nodeAddedAfter(FXPolyPointData existing, FXPolyPointData added);
		public void nodeAddedBefore(FXPolyPointData existing, FXPolyPointData added);
		}
	
	public interface FXPolyPointReceiver {
		public boolean useData(FXPolyPointData data);
		}
	
	private final void fireBaseXChanged(final double value, final Object source)  {
		if (inEventCount_>0) Debug.println(new Object[]{"Already in event when fire ","baseX"," event called"}); else {
			checkQueuedListeners();
			}
		if (listenerList_!=null) {
			inEventCount_++;
			listenerList_=listenerList_.doBaseXChanged(value,this,source);
			inEventCount_--;
			}
		}

	public final FXPolyPointData setBaseXValue(final double value) {
			// Fires even when the value is unchanged, unlike setAllValues. The output value stays
			// as it was until commit.
			baseXValue_=value;
			fireBaseXChanged(value,null);
			return this;
			}
	
	private final FXPolyPointData fullyUpdateBaseXValue(final double value) {
		// Sets working and output together and fires no event.
		baseXValue_=value;
		baseXOutputValue_ = value;
		return this;
		}

	public final double getBaseXValue() {
		return baseXValue_;
		}

	public final FXPolyPointData setBaseXValueWithSource(final double value, Object source) {
		baseXValue_=value;
		fireBaseXChanged(value,source);
		return this;
		}

	private final void fireBaseYChanged(final double value, final Object source)  {
		if (inEventCount_>0) Debug.println(new Object[]{"Already in event when fire ","baseY"," event called"}); else {
			checkQueuedListeners();
			}
		if (listenerList_!=null) {
			inEventCount_++;
			listenerList_=listenerList_.doBaseYChanged(value,this,source);
			inEventCount_--;
			}
		}

	public final FXPolyPointData setBaseYValue(final double value) {
			baseYValue_=value;
			fireBaseYChanged(value,null);
			return this;
			}
	
	private final FXPolyPointData fullyUpdateBaseYValue(final double value) {
		baseYValue_=value;
		baseYOutputValue_ = value;
		return this;
		}

	public final double getBaseYValue() {
		return baseYValue_;
		}

	public final FXPolyPointData setBaseYValueWithSource(final double value, Object source) {
		baseYValue_=value;
		fireBaseYChanged(value,source);
		return this;
		}

	public final void setRelatedPointPeer(final PolyPointPeer relatedPointPeer) {
		relatedPointPeer_ = relatedPointPeer;
		}

	public final PolyPointPeer getPreviousRelatedPointPeer() {
		if (previous_ != null) return previous_.relatedPointPeer_;
		return null;
		}
	
	public final PolyPointPeer getNextRelatedPointPeer() {
		if (next_ != null) return next_.relatedPointPeer_;
		return null;
		}
	
	public final PolyPointPeer getRelatedPointPeer() {
		return relatedPointPeer_;
		}

	public final void getRelatedPointPeers(final PolyPointPeer[] target,int myIndex,final boolean includeInactive) {
		// Fills target from myIndex downward while walking toward the head, decrementing only for
		// counted nodes. Example: three active nodes with myIndex 2 put the tail at 2, the middle
		// at 1 and the head at 0.
		if (includeInactive || active_) target[myIndex--] = relatedPointPeer_;
		if (previous_ != null) previous_.getRelatedPointPeers(target,myIndex,includeInactive);
		}

	public static final PolyPointPeer[] getAllRelatedPointPeers(final FXPolyPointData listEnd, final boolean includeInactive) {
		// listEnd should be the tail, since only nodes from it back to the head are counted. null
		// gives an empty array.
		if (listEnd == null) return new PolyPointPeer[0];
		final int length = listEnd.getListLength(includeInactive);
		PolyPointPeer[] result = new PolyPointPeer[length];
		listEnd.getRelatedPointPeers(result,length-1,includeInactive);
		return result;
		}
	
	public static final PolyPointPeer[] getAllRelatedPointPeersX(final FXPolyPointData[] allNodes) {
		final int nodeCount = allNodes.length;
		final PolyPointPeer result[] = new PolyPointPeer[nodeCount];
		// Copies peers in array order; a null element throws.
		for (int i = nodeCount-1; i>=0; i--) {
			final FXPolyPointData node = allNodes[i];
			result[i] = node.relatedPointPeer_;
			}
		return result;
		}
	
	}
