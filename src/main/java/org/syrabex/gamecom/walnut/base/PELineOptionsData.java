/*
 * Holds one line segment's start and end coordinates as a node in a doubly linked list, keeping an
 * editable pending copy and a committed output copy of each coordinate. Setters change only the
 * pending values and notify listeners. Commit copies pending to output and fires commit events,
 * and writer construction emits only the output values. Listener additions and removals are queued
 * and merged into the active chain at the next event fired outside another dispatch. Add, move and
 * remove methods keep the neighbour links, each node's position index and the parent callbacks in
 * step.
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

@SuppressWarnings("unused")
public final class PELineOptionsData{
	/**
	 * newChild returns null for every tag, so reading through this builder accepts no child
	 * elements.
	 */
	public static final class NodeBuilder implements ShellReaderNode{
		private final PELineOptionsData target_;
		
		public NodeBuilder(final PELineOptionsData target){
			target_=target;
		}
		
		public final ShellReaderNode newChild(final String tag, final ShellParameterSource parameters){
			return null;
		}
	}
	/**
	 * Builds the new node at once, allocating its UID, but links it into the list only when doAdd
	 * is called, so the caller can configure it through getNewItem first.
	 */
	public static final class DelayedAfterAdder{
		private final PELineOptionsData newItem_,toAddAfter_;
		
		public DelayedAfterAdder(final PELineOptionsData toAddAfter, final PELineOptionsData newItem){
			newItem_=newItem;
			toAddAfter_=toAddAfter;
		}
		
		/**
		 * Splices newItem directly after toAddAfter, renumbers the nodes that follow and reports
		 * nodeAddedAfter to the parent.
		 */
		public final void doAdd(final Object source){
			toAddAfter_.doAddAfter(newItem_,source);
		}
		
		public final PELineOptionsData getNewItem(){
			return newItem_;
		}
	}
	/**
	 * Singly linked chain in which previous_ points toward older entries and the head is the
	 * newest; each entry holds its listener strongly or weakly through ReferenceTool. The do
	 * methods recurse to the oldest entry first, so older listeners hear events before newer ones,
	 * and each returns the chain with dropped entries pruned.
	 */
	private static final class ListenerList{
		private final ReferenceTool<PELineOptionsListener> listener_;
		private ListenerList previous_;
		
		public ListenerList(final PELineOptionsListener listener, final boolean isWeakReference, final ListenerList previous){
			listener_=new ReferenceTool<PELineOptionsListener>(listener,isWeakReference);
			previous_=previous;
		}
		
		/**
		 * Hangs list off the oldest end of this chain; recursion depth equals the chain length.
		 */
		private final void attach(final ListenerList list){
			if(previous_==null){
				previous_=list;
			} else {
				previous_.attach(list);
			}
		}
		
		/**
		 * Drops entries whose reference has been cleared on the way down, and removes only the
		 * nearest live entry identical to toRemove, keeping anything older than it untouched. With
		 * toRemove null no live entry can match, so the call just prunes every cleared entry.
		 */
		private final ListenerList getWithRemoved(final PELineOptionsListener toRemove){
			final PELineOptionsListener l=listener_.get();
			if(l==null){
				if(previous_!=null) return previous_.getWithRemoved(toRemove);
				return null;
			}
			if(l==toRemove) return previous_;
			if(previous_!=null) previous_=previous_.getWithRemoved(toRemove);
			return this;
		}
		
		/**
		 * A null option or one that says keep leaves the listener in place; any other option
		 * unlinks it, as does a cleared reference.
		 */
		private final ListenerList doCommit(final PELineOptionsData parent, final Object sourceMaybeNull){
			if(previous_!=null) previous_=previous_.doCommit(parent,sourceMaybeNull);
			final PELineOptionsListener l=listener_.get();
			if(l==null) return previous_;
			final ListenerOption option=l.pELineOptionsCommitPerformed(parent,sourceMaybeNull);
			if((option==null)||option.isShouldKeep()) return this;
			return previous_;
		}
		/**
		 * Uses the same keep-or-drop rule as doCommit, driven by the listener's answer to the lost
		 * reference.
		 */
		private final ListenerList doSingleRefLost(final PELineOptionsData parent, final Object ref){
			if(previous_!=null) previous_=previous_.doSingleRefLost(parent,ref);
			final PELineOptionsListener l=listener_.get();
			if(l==null) return previous_;
			final ListenerOption option=l.pELineOptionsSingleRefLost(parent,ref);
			if((option==null)||option.isShouldKeep()) return this;
			return previous_;
		}
		/**
		 * Returns nothing and prunes nothing, because fireNodeDeleted throws the whole chain away
		 * after this call.
		 */
		private final void doNodeDeleted(final PELineOptionsData parent, final Object source){
			if(previous_!=null) previous_.doNodeDeleted(parent,source);
			final PELineOptionsListener l=listener_.get();
			if(l!=null) l.pELineOptionsDeleted(parent,source);
		}
		/**
		 * Value change events never drop a live listener; only entries with cleared references
		 * leave the chain.
		 */
		private final ListenerList doStartXChanged(final double value, final PELineOptionsData parent, final Object source){
			if(previous_!=null) previous_=previous_.doStartXChanged(value,parent,source);
			final PELineOptionsListener l=listener_.get();
			if(l==null) return previous_;
			l.startXChanged(parent,value,source);
			return this;
		}
		private final ListenerList doStartYChanged(final double value, final PELineOptionsData parent, final Object source){
			if(previous_!=null) previous_=previous_.doStartYChanged(value,parent,source);
			final PELineOptionsListener l=listener_.get();
			if(l==null) return previous_;
			l.startYChanged(parent,value,source);
			return this;
		}
		private final ListenerList doEndXChanged(final double value, final PELineOptionsData parent, final Object source){
			if(previous_!=null) previous_=previous_.doEndXChanged(value,parent,source);
			final PELineOptionsListener l=listener_.get();
			if(l==null) return previous_;
			l.endXChanged(parent,value,source);
			return this;
		}
		private final ListenerList doEndYChanged(final double value, final PELineOptionsData parent, final Object source){
			if(previous_!=null) previous_=previous_.doEndYChanged(value,parent,source);
			final PELineOptionsListener l=listener_.get();
			if(l==null) return previous_;
			l.endYChanged(parent,value,source);
			return this;
		}
	}
	/**
	 * Callbacks a node makes to its parent after it structurally changes; nodeDeleted receives the
	 * neighbours captured before the links were cleared.
	 */
	public interface PELineOptionsParent{
		public abstract void nodeDeleted(
			final PELineOptionsData item,
			final PELineOptionsData previous,
			final PELineOptionsData next
		);
		
		public abstract void nodeAddedAfter(
			final PELineOptionsData addedAfter,
			final PELineOptionsData added
		);
		public abstract void nodeAddedBefore(
			final PELineOptionsData addedBefore,
			final PELineOptionsData added
		);
	}
	public interface PELineOptionsReceiver{
		public abstract boolean useData(final PELineOptionsData data);
	}
	/**
	 * Head node has previous_ null and tail node has next_ null.
	 */
	private PELineOptionsData previous_,next_;
	private final WalnutEnvironment environment_;
	private final boolean isFresh_;
	
	private NodeIndexInParentListenersListNode nodeRefIndexInParentListenerList_=null;
	/**
	 * Position of this node in its list, kept equal to the previous node's index plus one by
	 * updateIndexesForward.
	 */
	private int nodeRefIndexInParent_;
	private PELineOptionsParent generalParent_;
	private boolean active_=true;
	private final int uid_;
	/**
	 * listenerList_ is the active chain; the queue holds additions and the remove queue holds
	 * removals until checkQueuedListeners merges them.
	 */
	private ListenerList listenerList_=null,listenerListQueue_=null,listenerListRemoveQueue_=null;
	/**
	 * Nonzero while a dispatch is running, so nested fires skip merging the queues.
	 */
	private int inEventCount_=0;
	private boolean deleted_=false;
	/**
	 * The plain Value fields are pending edits, and the OutputValue fields are the committed
	 * copies that constructWriter emits.
	 */
	private double startXValue_=0,startXOutputValue_=0,startYValue_=0,startYOutputValue_=0,endXValue_=0,endXOutputValue_=0,endYValue_=0,endYOutputValue_=0;
	
	/**
	 * Pending and output copies start equal, so a new node writes its initial coordinates even
	 * before any commit; its index stays 0 until it is linked.
	 */
	public PELineOptionsData(final WalnutEnvironment environment, final boolean isFresh, final PELineOptionsParent generalParent, final double startX, final double startY, final double endX, final double endY){
		uid_=environment.allocateUID();
		environment_=environment;
		generalParent_=generalParent;
		isFresh_=isFresh;
		nodeRefIndexInParent_=0;
		startXValue_=startX;
		startXOutputValue_=startX;
		startYValue_=startY;
		startYOutputValue_=startY;
		endXValue_=endX;
		endXOutputValue_=endX;
		endYValue_=endY;
		endYOutputValue_=endY;
	}
	
	/**
	 * Fires only for coordinates that differ, so on a node holding (1,2,0,4),
	 * setAllValues(1,2,3,4) fires endX alone. Output copies stay unchanged until a commit.
	 */
	public final PELineOptionsData setAllValues(final double startX, final double startY, final double endX, final double endY){
		if(startXValue_!=startX){
			startXValue_=startX;
			fireStartXChanged(startX,null);
		}
		if(startYValue_!=startY){
			startYValue_=startY;
			fireStartYChanged(startY,null);
		}
		if(endXValue_!=endX){
			endXValue_=endX;
			fireEndXChanged(endX,null);
		}
		if(endYValue_!=endY){
			endYValue_=endY;
			fireEndYChanged(endY,null);
		}
		return this;
	}
	
	/**
	 * Copies the other node's pending values, not its committed ones, and fires events for those
	 * that differ.
	 */
	public final void copyAllParametersFrom(final PELineOptionsData other){
		setAllValues(
			other.startXValue_,
			other.startYValue_,
			other.endXValue_,
			other.endYValue_
		);
	}
	
	/**
	 * Compares pending values with ==, so a NaN coordinate never matches and -0.0 matches 0.0.
	 */
	public final boolean isParameterMatches(final PELineOptionsData other){
		if(other.startXValue_!=startXValue_) return false;
		if(other.startYValue_!=startYValue_) return false;
		if(other.endXValue_!=endXValue_) return false;
		if(other.endYValue_!=endYValue_) return false;
		return true;
	}
	
	public final PELineOptionsData getNext(){
		return next_;
	}
	
	public final int getResidentUID(){
		return uid_;
	}
	
	/**
	 * Inactive nodes are skipped by the writer and by getListLength unless includeInactive is set.
	 */
	public final void setActive(final boolean v){
		synchronized(environment_.getLockObject()){
			active_=v;
		}
	}
	
	public final boolean isActive(){
		synchronized(environment_.getLockObject()){
			return active_;
		}
	}
	
	/**
	 * Recurses toward the head before writing this node, so calling it on the tail with doPrevious
	 * set writes every active node from head to tail; recursion depth equals the list length.
	 */
	public final void constructWriterIn(final String myTag, final ShellDirectWriterNode parent, final boolean doPrevious){
		if(doPrevious&&(previous_!=null)){
			previous_.constructWriterIn(myTag,parent,doPrevious);
		}
		if(active_){
			final ShellDirectWriterNode node=parent.addChild(myTag);
			constructWriter(node);
		}
	}
	/**
	 * Writes committed output values, so pending edits not yet committed do not appear.
	 */
	public final void constructWriter(final ShellDirectWriterNode node){
		if(active_){
			node.setDoubleParameter("startX",startXOutputValue_);
			node.setDoubleParameter("startY",startYOutputValue_);
			node.setDoubleParameter("endX",endXOutputValue_);
			node.setDoubleParameter("endY",endYOutputValue_);
			node.endNode();
		}
	}
	/**
	 * Counts this node and the nodes before it, never those after. For A(active), B(inactive),
	 * C(active), C.getListLength(false) gives 2 and C.getListLength(true) gives 3.
	 */
	public final int getListLength(final boolean includeInactive){
		if(previous_!=null){
			if(includeInactive||active_){
				return previous_.getListLength(includeInactive)+1;
			} else return previous_.getListLength(includeInactive);
		} else {
			if(includeInactive||active_) return 1;
		}
		return 0;
	}
	/**
	 * Sets only the two links between this node and next, then renumbers next and every node after
	 * it from this node's index.
	 */
	public final void append(final PELineOptionsData next){
		next.previous_=this;
		next_=next;
		next.updateIndexesForward(nodeRefIndexInParent_);
	}
	/**
	 * Index listeners hear only of real changes, but the walk goes on to the tail either way. From
	 * previousIndex 2 this node becomes 3, the next 4, and so on.
	 */
	private final void updateIndexesForward(final int previousIndex){
		final int newIndex=previousIndex+1;
		if(newIndex!=nodeRefIndexInParent_){
			nodeRefIndexInParent_=newIndex;
			nodeRefIndexChanged();
		}
		if(next_!=null) next_.updateIndexesForward(nodeRefIndexInParent_);
	}
	/**
	 * Overwrites the fields directly, with no neighbour relinking, renumbering or listener
	 * notification.
	 */
	public final void systemForceLinks(
		final PELineOptionsData newPrevious,
		final PELineOptionsData newNext,
		final int refIndexInParent,
		final PELineOptionsParent myNewParent
	){
		nodeRefIndexInParent_=refIndexInParent;
		generalParent_=myNewParent;
		previous_=newPrevious;
		next_=newNext;
	}
	/**
	 * For A(0)-B(1), A.doAddAfter(N) gives A(0)-N(1)-B(2) and notifies B's index listeners; the
	 * parent is told after the links are in place. source is not used here.
	 */
	private final void doAddAfter(final PELineOptionsData newItem, final Object source){
		final PELineOptionsData oldNext=next_;
		newItem.previous_=this;
		newItem.next_=oldNext;
		if(oldNext!=null) oldNext.previous_=newItem;
		next_=newItem;
		newItem.updateIndexesForward(nodeRefIndexInParent_);
		generalParent_.nodeAddedAfter(this,newItem);
	}
	/**
	 * newItem takes this node's index, then this node and all later ones are renumbered one
	 * higher. For A(0)-B(1), B.doAddBefore(N) gives N=1 and B=2. newItem's own index listeners are
	 * not notified because its index is set directly.
	 */
	private final void doAddBefore(final PELineOptionsData newItem, final Object source){
		final PELineOptionsData oldPrevious=previous_;
		newItem.next_=this;
		newItem.previous_=oldPrevious;
		if(oldPrevious!=null) oldPrevious.next_=newItem;
		previous_=newItem;
		newItem.nodeRefIndexInParent_=nodeRefIndexInParent_;
		updateIndexesForward(nodeRefIndexInParent_);
		generalParent_.nodeAddedBefore(this,newItem);
	}
	/**
	 * The new node shares this node's environment and parent and is marked fresh.
	 */
	public final DelayedAfterAdder delayedAddAfter(final double startX, final double startY, final double endX, final double endY){
		final PELineOptionsData newItem=new PELineOptionsData(environment_,true,generalParent_,startX,startY,endX,endY);
		return new DelayedAfterAdder(this,newItem);
	}
	public final PELineOptionsData addAfter(final double startX, final double startY, final double endX, final double endY, final Object source){
		final PELineOptionsData newItem=new PELineOptionsData(environment_,true,generalParent_,startX,startY,endX,endY);
		doAddAfter(newItem,source);
		return newItem;
	}
	
	public final PELineOptionsData addBefore(final double startX, final double startY, final double endX, final double endY, final Object source){
		final PELineOptionsData newItem=new PELineOptionsData(environment_,true,generalParent_,startX,startY,endX,endY);
		doAddBefore(newItem,source);
		return newItem;
	}
	
	/**
	 * Swaps this node with its previous neighbour. For A(0)-B(1)-C(2), B.moveTowardHead() gives
	 * B(0)-A(1)-C(2).
	 */
	public final void moveTowardHead(){
		if(previous_!=null){
			final PELineOptionsData oldPrevious=previous_;
			oldPrevious.next_=next_;
			if(next_!=null) next_.previous_=oldPrevious;
			next_=oldPrevious;
			nodeRefIndexInParent_--;
			// previous_ still refers to the old previous node here, so this must run before
			// previous_ is reassigned on the next line.
			previous_.nodeRefIndexInParent_++;
			previous_=oldPrevious.previous_;
			if(previous_!=null) previous_.next_=this;
			oldPrevious.previous_=this;
			// Only the two swapped nodes change index, so only they notify their index listeners.
			nodeRefIndexChanged();
			next_.nodeRefIndexChanged();
		}
	}
	
	private final void nodeRefIndexChanged(){
		if(nodeRefIndexInParentListenerList_!=null) nodeRefIndexInParentListenerList_.doIndexChanged(nodeRefIndexInParent_);
	}
	
	/**
	 * Mirror of moveTowardHead: for A(0)-B(1)-C(2), A.moveTowardTail() gives B(0)-A(1)-C(2).
	 */
	public final void moveTowardTail(){
		if(next_!=null){
			final PELineOptionsData oldNext=next_;
			oldNext.previous_=previous_;
			if(previous_!=null) previous_.next_=oldNext;
			previous_=oldNext;
			nodeRefIndexInParent_++;
			oldNext.nodeRefIndexInParent_--;
			next_=oldNext.next_;
			if(next_!=null) next_.previous_=this;
			oldNext.next_=this;
			nodeRefIndexChanged();
			oldNext.nodeRefIndexChanged();
		}
	}
	
	public final int getNodeRefIndexInParent(){
		return nodeRefIndexInParent_;
	}
	
	/**
	 * New listeners go in front of the chain; duplicates are not checked.
	 */
	public final void addNodeRefIndexInParentListener(final NodeIndexInParentListener l){
		nodeRefIndexInParentListenerList_=new NodeIndexInParentListenersListNode(l,nodeRefIndexInParentListenerList_);
	}
	
	public final void removeNodeRefIndexInParentListener(final NodeIndexInParentListener l){
		if(nodeRefIndexInParentListenerList_!=null) nodeRefIndexInParentListenerList_=nodeRefIndexInParentListenerList_.getRemoved(l);
	}
	
	/**
	 * Walks to the tail recursively and attaches newData there, numbering it one past the old
	 * tail.
	 */
	public final void appendEnd(final PELineOptionsData newData){
		if(next_!=null){
			next_.appendEnd(newData);
		} else {
			newData.previous_=this;
			next_=newData;
			newData.updateIndexesForward(nodeRefIndexInParent_);
		}
	}
	
	/**
	 * Links only this node and previous to each other. This node takes previous's index plus one
	 * and the nodes after it are renumbered.
	 */
	public final void prepend(final PELineOptionsData previous){
		previous.next_=this;
		previous_=previous;
		updateIndexesForward(previous.nodeRefIndexInParent_);
	}
	
	/**
	 * This node takes next's current index and next gets that index plus one. For next at 3, this
	 * becomes 3 and next 4, and the nodes after next follow. This node's index listeners are not
	 * notified.
	 */
	public final void postpend(final PELineOptionsData next){
		next.previous_=this;
		next_=next;
		nodeRefIndexInParent_=next.nodeRefIndexInParent_;
		next.updateIndexesForward(nodeRefIndexInParent_);
	}
	
	public final PELineOptionsData getPrevious(){
		return previous_;
	}
	
	/**
	 * Compares by identity; cleared entries yield null, so a null query matches any cleared entry.
	 */
	private final static boolean contains(final PELineOptionsListener l, ListenerList list){
		while(list!=null){
			if(list.listener_.get()==l) return true;
			list=list.previous_;
		}
		return false;
	}
	
	/**
	 * The addition becomes active at the next event fired outside a dispatch. If a removal of the
	 * same listener is pending, that removal is cancelled and the existing active entry is
	 * dropped, so the queued entry replaces it.
	 */
	public final void addListener(final PELineOptionsListener l, final boolean isWeakReference){
		synchronized(environment_.getLockObject()){
			listenerListQueue_=new ListenerList(l,isWeakReference,listenerListQueue_);
			if(contains(l,listenerListRemoveQueue_)){
				listenerListRemoveQueue_=listenerListRemoveQueue_.getWithRemoved(l);
				if(listenerList_!=null) listenerList_=listenerList_.getWithRemoved(l);
			}
		}
	}
	/**
	 * Queued removals hold the listener weakly, and the nearest pending addition of the same
	 * listener is cancelled.
	 */
	public final void removeListener(final PELineOptionsListener l){
		synchronized(environment_.getLockObject()){
			listenerListRemoveQueue_=new ListenerList(l,true,listenerListRemoveQueue_);
			if(listenerListQueue_!=null) listenerListQueue_=listenerListQueue_.getWithRemoved(l);
		}
	}
	
	/**
	 * Removals are applied before additions, so a listener queued for both comes out active. The
	 * removal loop stops early once the active chain is empty, but the queue is cleared
	 * regardless. Queued additions are placed in front of the existing chain as the newest
	 * entries, so they are notified after the older ones.
	 */
	private final void checkQueuedListeners(){
		if(listenerListRemoveQueue_!=null){
			ListenerList end=listenerListRemoveQueue_;
			while((end!=null)&&(listenerList_!=null)){
				final PELineOptionsListener l=end.listener_.get();
				listenerList_=listenerList_.getWithRemoved(l);
				end=end.previous_;
			}
			listenerListRemoveQueue_=null;
		}
		if(listenerListQueue_!=null){
			if(listenerList_!=null) listenerListQueue_.attach(listenerList_);
			listenerList_=listenerListQueue_;
			listenerListQueue_=null;
		}
	}
	
	/**
	 * A nested fire prints a warning and skips merging the queues, but still dispatches on the
	 * current chain. The pruned chain returned by doCommit replaces listenerList_.
	 */
	private final void fireCommitPerformed(){
		if(inEventCount_>0){
			Debug.println("Already in event when fire commit called");
		} else {
			checkQueuedListeners();
		}
		if(listenerList_!=null){
			inEventCount_++;
			listenerList_=listenerList_.doCommit(this,null);
			inEventCount_--;
		}
	}
	
	/**
	 * Same as fireCommitPerformed, but passes source to each listener.
	 */
	private final void fireCommitWithSourcePerformed(final Object source){
		if(inEventCount_>0){
			Debug.println("Already in event when fire commit called");
		} else {
			checkQueuedListeners();
		}
		if(listenerList_!=null){
			inEventCount_++;
			listenerList_=listenerList_.doCommit(this,source);
			inEventCount_--;
		}
	}
	
	/**
	 * Listeners may opt out through their returned option, as with commit.
	 */
	private final void fireSingleRefLost(final Object ref){
		if(inEventCount_>0){
			Debug.println("Already in event when fire single ref lost event called");
		} else {
			checkQueuedListeners();
		}
		if(listenerList_!=null){
			inEventCount_++;
			listenerList_=listenerList_.doSingleRefLost(this,ref);
			inEventCount_--;
		}
	}
	
	/**
	 * Merges the queues first so that pending additions also hear of the deletion, then discards
	 * the whole chain, leaving the deleted node with no listeners.
	 */
	private final void fireNodeDeleted(final Object source){
		if(inEventCount_>0){
			Debug.println("Already in event when fire node delete called");
		} else {
			checkQueuedListeners();
		}
		if(listenerList_!=null){
			inEventCount_++;
			listenerList_.doNodeDeleted(this,source);
			listenerList_=null;
			inEventCount_--;
		}
	}
	
	/**
	 * Scans from the end by identity, so it returns the last matching position, or -1 when query
	 * is absent.
	 */
	public static final int indexIn(final PELineOptionsData query, final PELineOptionsData[] array){
		for(int i=array.length-1;i>=0;--i) if(array[i]==query) return i;
		return -1;
	}
	
	public final boolean isFresh(){
		return isFresh_;
	}
	/**
	 * Runs under the environment lock: copies pending to output, fires commit events, then tells
	 * the environment of the change.
	 */
	public final void commit(){
		synchronized(environment_.getLockObject()){
			commitNoLock();
			environment_.notifyOfChange();
		}
	}
	/**
	 * For callers already holding the lock; it does not call notifyOfChange.
	 */
	public final void commitNoLock(){
		commitBase();
		fireCommitPerformed();
	}
	private final void commitBase(){
		startXOutputValue_=startXValue_;
		startYOutputValue_=startYValue_;
		endXOutputValue_=endXValue_;
		endYOutputValue_=endYValue_;
	}
	public final void commitWithSource(final Object source){
		synchronized(environment_.getLockObject()){
			commitNoLockWithSource(source);
			environment_.notifyOfChange();
		}
	}
	public final void commitNoLockWithSource(final Object source){
		commitBase();
		fireCommitWithSourcePerformed(source);
	}
	/**
	 * Each coordinate is requested by its tag name with its current pending value passed along,
	 * and the result overwrites both the pending and output copies without firing change or commit
	 * events.
	 */
	public final void rebuildParameters(final ShellParameterSource parameters){
		fullyUpdateStartXValue(parameters.requestDoubleValue("startX",startXValue_));
		fullyUpdateStartYValue(parameters.requestDoubleValue("startY",startYValue_));
		fullyUpdateEndXValue(parameters.requestDoubleValue("endX",endXValue_));
		fullyUpdateEndYValue(parameters.requestDoubleValue("endY",endYValue_));
	}
	public final void deleteThisNode(final boolean deleteChildrenFirst){
		systemRemoveConnection(true,deleteChildrenFirst);
	}
	/**
	 * deleted_ is set before taking the lock, so a second call throws. Followers are renumbered
	 * from the previous node's index, or from -1 at the head: deleting A from A(0)-B(1)-C(2) gives
	 * B(0)-C(1). The deletion event fires and the links are cleared before the parent hears.
	 */
	public final void systemRemoveConnection(final boolean notifyParent, final boolean deleteChildrenFirst){
		if(deleted_) throw new RuntimeException("Deleted twice!");
		deleted_=true;
		synchronized(environment_.getLockObject()){
			final PELineOptionsData previous=previous_;
			final PELineOptionsData next=next_;
			if(previous!=null) previous.next_=next;
			if(next!=null){
				next.previous_=previous;
				next.updateIndexesForward((previous==null)?(-1):(previous.nodeRefIndexInParent_));
			}
			systemRemoveDataMe();
			if(notifyParent&&(generalParent_!=null)) generalParent_.nodeDeleted(this,previous,next);
		}
	}
	/**
	 * Clears only this node's links and listeners; the neighbours must already have been relinked
	 * by the caller.
	 */
	private final void systemRemoveDataMe(){
		fireNodeDeleted(null);
		previous_=null;
		next_=null;
	}
	/**
	 * Recurses to the head first, so nodes fire their deletion from head to this node; nodes after
	 * this one are untouched and deleted_ is not set.
	 */
	public final void systemRemoveAll(){
		if(previous_!=null) previous_.systemRemoveAll();
		systemRemoveDataMe();
	}
	public final NodeBuilder formNodeBuilder(){
		return new NodeBuilder(this);
	}
	/**
	 * Same queue and nesting rules as the commit fire methods.
	 */
	private final void fireStartXChanged(final double value, final Object source){
		if(inEventCount_>0){
			Debug.println("Already in event when fire ","startX"," event called");
		} else {
			checkQueuedListeners();
		}
		if(listenerList_!=null){
			inEventCount_++;
			listenerList_=listenerList_.doStartXChanged(value,this,source);
			inEventCount_--;
		}
	}
	/**
	 * Fires even when the value is unchanged and takes no lock; the output copy waits for a
	 * commit.
	 */
	public final PELineOptionsData setStartXValue(final double value){
		startXValue_=value;
		fireStartXChanged(value,null);
		return this;
	}
	/**
	 * Used by rebuildParameters to set both copies with no events.
	 */
	private final PELineOptionsData fullyUpdateStartXValue(final double value){
		startXValue_=value;
		startXOutputValue_=value;
		return this;
	}
	public final double getStartXValue(){
		return startXValue_;
	}
	/**
	 * Same as setStartXValue, but listeners receive source.
	 */
	public final PELineOptionsData setStartXValueWithSource(final double value, final Object source){
		startXValue_=value;
		fireStartXChanged(value,source);
		return this;
	}
	/**
	 * Same pattern as fireStartXChanged for the start y coordinate.
	 */
	private final void fireStartYChanged(final double value, final Object source){
		if(inEventCount_>0){
			Debug.println("Already in event when fire ","startY"," event called");
		} else {
			checkQueuedListeners();
		}
		if(listenerList_!=null){
			inEventCount_++;
			listenerList_=listenerList_.doStartYChanged(value,this,source);
			inEventCount_--;
		}
	}
	/**
	 * Fires unconditionally; the output copy changes only on commit.
	 */
	public final PELineOptionsData setStartYValue(final double value){
		startYValue_=value;
		fireStartYChanged(value,null);
		return this;
	}
	private final PELineOptionsData fullyUpdateStartYValue(final double value){
		startYValue_=value;
		startYOutputValue_=value;
		return this;
	}
	public final double getStartYValue(){
		return startYValue_;
	}
	public final PELineOptionsData setStartYValueWithSource(final double value, final Object source){
		startYValue_=value;
		fireStartYChanged(value,source);
		return this;
	}
	/**
	 * Same pattern as fireStartXChanged for the end x coordinate.
	 */
	private final void fireEndXChanged(final double value, final Object source){
		if(inEventCount_>0){
			Debug.println("Already in event when fire ","endX"," event called");
		} else {
			checkQueuedListeners();
		}
		if(listenerList_!=null){
			inEventCount_++;
			listenerList_=listenerList_.doEndXChanged(value,this,source);
			inEventCount_--;
		}
	}
	/**
	 * Fires unconditionally; the output copy changes only on commit.
	 */
	public final PELineOptionsData setEndXValue(final double value){
		endXValue_=value;
		fireEndXChanged(value,null);
		return this;
	}
	private final PELineOptionsData fullyUpdateEndXValue(final double value){
		endXValue_=value;
		endXOutputValue_=value;
		return this;
	}
	public final double getEndXValue(){
		return endXValue_;
	}
	public final PELineOptionsData setEndXValueWithSource(final double value, final Object source){
		endXValue_=value;
		fireEndXChanged(value,source);
		return this;
	}
	/**
	 * Same pattern as fireStartXChanged for the end y coordinate.
	 */
	private final void fireEndYChanged(final double value, final Object source){
		if(inEventCount_>0){
			Debug.println("Already in event when fire ","endY"," event called");
		} else {
			checkQueuedListeners();
		}
		if(listenerList_!=null){
			inEventCount_++;
			listenerList_=listenerList_.doEndYChanged(value,this,source);
			inEventCount_--;
		}
	}
	/**
	 * Fires unconditionally; the output copy changes only on commit.
	 */
	public final PELineOptionsData setEndYValue(final double value){
		endYValue_=value;
		fireEndYChanged(value,null);
		return this;
	}
	private final PELineOptionsData fullyUpdateEndYValue(final double value){
		endYValue_=value;
		endYOutputValue_=value;
		return this;
	}
	public final double getEndYValue(){
		return endYValue_;
	}
	/**
	 * Same as setEndYValue, but listeners receive source.
	 */
	public final PELineOptionsData setEndYValueWithSource(final double value, final Object source){
		endYValue_=value;
		fireEndYChanged(value,source);
		return this;
	}
}
