package org.syrabex.glitter.walnut.project.base;

import org.syrabex.glitter.global.origin.OriginType;
import org.syrabex.glitter.project.GlitterCostumeNode;
import org.syrabex.output.base.ShellDirectWriterNode;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.base.NodeIndexInParentListener;
import org.syrabex.walnutx.runtime.base.WalnutEnvironment;
import org.syrabex.walnutx.runtime.util.NodeIndexInParentListenersListNode;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

import shell.base.ShellGUID;
import shell.base.ShellGUIDRef;
import shell.base.ShellParameterSource;
import shell.base.ShellReaderNode;

public final class PGCostumeSetData
{
	private PGCostumeSetData previous_= null;
	private PGCostumeSetData next_= null;
	private final WalnutEnvironment environment_;
	private final boolean isFresh_;
	private NodeIndexInParentListenersListNode nodeRefIndexInParentListenerList_= null;
	private int nodeRefIndexInParent_;
	private PGCostumeSetParent generalParent_;
	private boolean active_ = true;
	private final int uid_;
	/** per parameter because it's on the same level (data itself)
	 * 
	 */
	private ListenerList listenerList_= null;
	/** bothers listeners to add to list while currently processing
	 * 
	 */
	private ListenerList listenerListQueue_= null;
	/** bothers listeners to remove from list while currently processing
	 * 
	 */
	private ListenerList listenerListRemoveQueue_= null;
	/** counts number of events being processed
	 * 
	 */
	private int inEventCount_= 0;
	/** flag set when deleted so no-one can try to delete it twice
	 * 
	 */
	private boolean deleted_= false;
	private final CostumesParentImpl parentForCostumes_;
	private PGCostumeInfoData costumesMultiEnd_;
	private PGCostumeInfoData costumesMultiStart_;
	private final SimpleVector<CostumesInPGCostumeSetListener> costumesListeners_;
	private final LastEditedCostumeTargetRefListener lastEditedCostumeRefListener_;
	/** as long as node is not deleted, and nothing is set manually, this is the next
	 *  last edited setting to set when commit comes
	 */
	private int lastEditedCostumeNodeRefIndex_;
	/** don't change this except within lock on commit
	 */
	private int lastEditedCostumeOutputNodeRefIndex_;
	/** may be out of sync with last edited index but managed by node reference
	 *  listener
	 *  null means not set
	 */
	private PGCostumeInfoData lastEditedCostumeNode_;
	
	
	/** initializes a new blank pg costume set with stuff set to default values
	 * 
	 * @param environment environment we belong to
	 */
	public PGCostumeSetData(final WalnutEnvironment environment,
			final boolean isFresh, final PGCostumeSetParent generalParent)
	{
		super();
		this.uid_= environment.allocateUID();
		this.environment_= environment;
		this.generalParent_= generalParent;
		this.isFresh_= isFresh;
		this.nodeRefIndexInParent_= 0;
		parentForCostumes_= new CostumesParentImpl(this);
		costumesMultiEnd_= null;
		costumesMultiStart_= null;
		costumesListeners_= new SimpleVector<CostumesInPGCostumeSetListener>();
		// A single listener instance is kept so that detaching removes exactly what was attached.
		lastEditedCostumeRefListener_= new LastEditedCostumeTargetRefListener(this);
		// -1 means no last edited costume, for both the working and the output index.
		this.lastEditedCostumeNodeRefIndex_= -1;
		this.lastEditedCostumeOutputNodeRefIndex_= -1;
		// default to null for lastEditedCostumeNode
	}
	
	/** copies all settings from parameters to this one
	 *  cannot copy values setters we don't have
	 * @param other to copy from
	 */
	public final void copyAllParametersFrom(final PGCostumeSetData other)
	{
		{
			setAllValues();
		}
	}
	
	/** calls all set methods will current value so that listeners will fire,
	 *  returning this for easy chaining
	 * @return us, for easy chaining
	 */
	public final PGCostumeSetData setAllValues()
	{
		return this;
	}
	
	/** returns whether this data's parameters are (independent of node structure but including parents) completely
	 *  equal to the corresponding parent class's parameters
	 *  
	 *  includes parameters stored in parents (e.g. name in the TreeNode base class)
	 * @param other to compare with
	 * @return true iff our parameter is completely equals
	 */
	public final boolean isParameterMatches(final PGCostumeSetData other)
	{
		boolean ok= true;
		
		return ok;
	}
	
	/** returns next child, or null if lowest
	 * @return next child, or null
	 */
	public final PGCostumeSetData getNext() {
		return next_;
	}

	/** gets a unique identifying number that will not match the unique identifying
	 *  number of any other resident still in memory on this processor
	 *  but may match the identifying number from a node once on machine that has
	 *  been removed
	 *  
	 *  this will be nonnegative
	 * @return a resident UID of this element on this machine powered by same jvm
	 */
	public final int getResidentUID() { return uid_; }
	
	/** sets whether this node is active
	 * 
	 * @param active if true this node is active, else inactive
	 */
	public final void setActive(final boolean active) { synchronized(environment_.getLockObject())
	{
		active_= active; }
	}
	
	/** returns if this node is active (not deleted, not spam)
	 * @return whether this node is active
	 */
	public final boolean isActive()
	{
		synchronized(environment_.getLockObject())
		{
			return active_;
		}
	}
	
	//--------------------constructing writer--------------

	/** constructs a writer to output this data and children
	 *  inside parent with tag
	 * @param myTag to construct newly built child with
	 * @param parent to construct in
	 * @param followNext whether to continue to next items or
	 * not
	 */
	public final void constructWriterIn(final String myTag,
			final ShellDirectWriterNode parent, final boolean followNext)
	{
		// Recursing to previous_ first means a call on the tail writes the whole chain head first,
		// so a reader rebuilds the same order. Inactive nodes write nothing but still pass the
		// recursion on.
		if ((followNext) && (previous_ != null))
			previous_.constructWriterIn(myTag, parent, followNext);
		
		if (active_)
		{
			final ShellDirectWriterNode node= parent.addChild(myTag);
			constructWriter(node);
		}
	}
	
	/** constructs a writer to output this data and children
	 *  inside parent with node
	 *  
	 *  does NOT limit to immediate items, does ALL children
	 * @param node to construct inside
	 */
	public final void constructWriter(final ShellDirectWriterNode node)
	{
		if (active_)
		{
			// The committed output index is written, not the working one, so a last-edited change
			// is saved only after commit. Costumes are written as "costumes" children, the tag
			// NodeBuilder reads back.
			node.setIntParameter("lastEditedCostume", lastEditedCostumeOutputNodeRefIndex_);
			// then add children
			if (costumesMultiEnd_ != null)
				costumesMultiEnd_.constructWriterIn("costumes", node, true);

			// Inactive nodes produce no child at all.
			node.endNode();
		}
	}
	
	/** returns length of list starting from first to end-of-list
	 *  sizes are counted including this node
	 *  
	 *  so returns first.getListLength(false) == 1 iff first is the tail
	 *  and first has no more elements
	 * 
	 * @param includeInactive whether to include deleted / inactive nodes in count
	 * @return number of nodes in chain from first to the end, counting ourselves
	 */
	public final int getListLength(final boolean includeInactive)
	{	if (previous_ != null)
		{
			// This walks previous_ links, so the count covers this node and every node before it;
			// called on the tail it covers the whole list. Example: A, B, C with B inactive gives
			// C.getListLength(false) == 2 and C.getListLength(true) == 3.
			if ((includeInactive) || (active_))
				return 1 + previous_.getListLength(includeInactive);
			else
				return previous_.getListLength(includeInactive);
		}
		else if ((includeInactive) || (active_))
		    return 1;
		else
			return 0;
	}
	
	/** adds this element to past this node
	 *  this node must be at end of the list
	 * 
	 * @param newNode the node to put after
	 */
	public final void append(final PGCostumeSetData newNode)
	{
		newNode.previous_= this;
		next_= newNode;

		// Only valid on the tail: any existing next_ is overwritten and the parent is not told.
		newNode.updateIndexesForward(nodeRefIndexInParent_);
	}
	
	/** updates indexesForward from notifyChanges info that this previous
	 *  item has an activeIndexInParent_ of previousIndex
	 * @param previousIndex that this index is set to
	 */
	private final void updateIndexesForward(final int previousIndex)
	{
		// Each node is one past its predecessor. A node whose index already matches fires nothing,
		// but the walk still continues to the end. Example: a predecessor at 4 sets this to 5.
		final int newIndex= previousIndex + 1;
		if (newIndex != this.nodeRefIndexInParent_)
		{
			this.nodeRefIndexInParent_= newIndex;
			
			this.nodeRefIndexChanged();
		}
		
		if (next_ != null)
		{
			next_.updateIndexesForward(nodeRefIndexInParent_);
		}
	}

	/** forces indexesInParent_ to be this index in addition
	 * 
	 * @param newPrevious this is set to
	 * @param newNext this is set to
	 * @param refIndexInParent this is set to
	 * @param newGeneralParent this is set to
	 */
	public final void systemForceLinks(final PGCostumeSetData newPrevious,
			final PGCostumeSetData newNext, final int refIndexInParent,
			final PGCostumeSetParent newGeneralParent)
	{
		this.nodeRefIndexInParent_= refIndexInParent;
		this.generalParent_= newGeneralParent;
		this.previous_= newPrevious;
		this.next_= newNext;
	}
	
	/** actually performs add after
	 * @param newNode to add after
	 * @param sourceMaybeNull just for information but could often be needed so
	 * is stored
	 */
	private final void doAddAfter(final PGCostumeSetData newNode,
			final Object sourceMaybeNull)
	{
		final PGCostumeSetData oldNext= this.next_;
		newNode.previous_= this;
		newNode.next_= oldNext;
		if (oldNext != null)
			oldNext.previous_= newNode;
		this.next_= newNode;
		
		// The new node is numbered this index plus one and every later node shifts up by one
		// before the parent hears of the add, so the parent sees consistent indexes.
		newNode.updateIndexesForward(nodeRefIndexInParent_);
		
		this.generalParent_.nodeAddedAfter(this, newNode);
	}
	
	/** actually performs add before
	 * @param newNode to add after
	 * @param sourceMaybeNull just for information but could often be needed so
	 * is stored
	 */
	private final void doAddBefore(final PGCostumeSetData newNode,
			final Object sourceMaybeNull)
	{
		final PGCostumeSetData oldPrevious= this.previous_;
		newNode.next_= this;
		newNode.previous_= oldPrevious;
		if (oldPrevious != null)
			oldPrevious.next_= newNode;
		this.previous_= newNode;
		
		// The new node takes this node's index without firing its own index event. This node and
		// everything after it are then numbered from there, each one higher. Example: this at 3
		// leaves the new node at 3 and this at 4.
		newNode.nodeRefIndexInParent_= nodeRefIndexInParent_;		
		this.updateIndexesForward(nodeRefIndexInParent_);
		
		generalParent_.nodeAddedBefore(this, newNode);
	}
	
	/** returns an adder to add this item, useful if you want to abort the
	 *  add and not have it show up in parent's listeners
	 * @return a new item to add after this one
	 */
	public final DelayedAfterAdder delayedAddAfter()
	{
		// Built with isFresh true and the same parent, but not linked until doAdd.
		final PGCostumeSetData newInfo= new PGCostumeSetData(environment_, true, generalParent_);
				
		return new DelayedAfterAdder(this, newInfo);
	}
	
	/** adds a new node at next_ after will
	 * this
	 * @param sourceMaybeNull just for information of listeners (could decide this
	 * isn't a big enough change to commit over)
	 * @return the node created
	 */
	public final PGCostumeSetData addAfter(final Object sourceMaybeNull)
	{
		final PGCostumeSetData newInfo= new PGCostumeSetData(environment_, true, generalParent_);

		this.doAddAfter(newInfo, sourceMaybeNull);
		
		return newInfo;
	}

	/** adds a new node at previous_ before will
	 * this
	 * @param sourceMaybeNull just for information of listeners (could decide this
	 * isn't a big enough change to commit over)
	 * @return the node created
	 */
	public final PGCostumeSetData addBefore(final Object sourceMaybeNull)
	{
		final PGCostumeSetData newInfo= new PGCostumeSetData(environment_, true, generalParent_);

		this.doAddBefore(newInfo, sourceMaybeNull);
		
		return newInfo;
	}

	/** rearranges such that now previous thing is after this
	 *  and this is before previous thing
	 *  
	 *  does nothing unless previous is non-null
	 */
	public final void moveTowardHead()
	{
		if (previous_ != null)
		{
			final PGCostumeSetData oldPrev= previous_;
			
			// fix oldPrev to point at downstream
			oldPrev.next_= this.next_;
			// fix downstream previous_ (if it exists)
			if (this.next_ != null)
				this.next_.previous_= oldPrev;
			// point this next at old previous
			this.next_= oldPrev;
			
			// point this previous at item before prev
			// which has index nodeRefIndexInParent_
			this.nodeRefIndexInParent_--;
			// previous_ still points at oldPrev here, because it is only reassigned on the next
			// line, so this raises oldPrev's index. Swapping these two lines would change the
			// wrong node. Example: oldPrev at 2 and this at 3 end as this 2, oldPrev 3.
			this.previous_.nodeRefIndexInParent_++;
			this.previous_= oldPrev.previous_;
			if (this.previous_ != null)
				this.previous_.next_= this;
			// point old previous at this (previous already points at this)
			oldPrev.previous_= this;
			
			// update indexes that we know have changed
			this.nodeRefIndexChanged();
			// next_ is now oldPrev, so both swapped nodes report their new index. No other node's
			// index changed.
			this.next_.nodeRefIndexChanged();
		}
	}
	
	/** calls nodeRefIndexChanged callback on listeners
	 *  (doesn't check for previous_ = null because they may simply be needed for
	 *  future refs)
	 */
	private final void nodeRefIndexChanged()
	{
		if (nodeRefIndexInParentListenerList_ != null)
		{
			nodeRefIndexInParentListenerList_.doIndexChanged(nodeRefIndexInParent_);
		}
	}

	/** swaps places with element at next_
	 *  does nothing unless next is non-null
	 */
	public final void moveTowardTail()
	{
		if (next_ != null)
		{
			final PGCostumeSetData oldNext= next_;
			
			// fix oldNext to point at upstream
			oldNext.previous_= this.previous_;
			// fix upstream previous_ (if it exists)
			if (this.previous_ != null)
				this.previous_.next_= oldNext;
			// point this previous at old next
			this.previous_= oldNext;
			
			// point this next at item after it
			// which has index nodeRefIndexInParent_ + 1
			this.nodeRefIndexInParent_++;
			oldNext.nodeRefIndexInParent_--;
			// oldNext.next_ must be read before the next line points it back at this. Example:
			// this at 3 and oldNext at 4 end as oldNext 3, this 4.
			this.next_= oldNext.next_;
			if (this.next_ != null)
				this.next_.previous_= this;
			// point old next at this (next already points at this)
			oldNext.next_= this;
			
			// update indexes that we know have changed
			this.nodeRefIndexChanged();
			oldNext.nodeRefIndexChanged();
		}		
	}
	
	/** returns index of this node in the parent
	 * 
	 * @return index of this node in the parent
	 */
	public final int getNodeRefIndexInParent()
	{
		return this.nodeRefIndexInParent_;
	}
	
	/** adds a listener to indexes changing
	 * 
	 * @param listener to add
	 */
	public final void addNodeRefIndexInParentListener(final NodeIndexInParentListener listener)
	{
		// New listeners go in front, and the same listener can be added more than once.
		nodeRefIndexInParentListenerList_= new NodeIndexInParentListenersListNode(listener, nodeRefIndexInParentListenerList_);
	}
	
	/** removes a listener from index changing, removes all instances of it
	 * 
	 * @param listener to remove
	 */
	public final void removeNodeRefIndexInParentListener(final NodeIndexInParentListener listener)
	{
		if (nodeRefIndexInParentListenerList_ != null)
			nodeRefIndexInParentListenerList_= nodeRefIndexInParentListenerList_.getRemoved(listener);
	}

	/** appends newData after the last element of the chain starting here
	 * 
	 * @param newData to append at the end
	 */
	public final void appendEnd(final PGCostumeSetData newData)
	{
		if (next_ != null)
			next_.appendEnd(newData);
		else
		{
			newData.previous_= this;
			this.next_= newData;
			
			newData.updateIndexesForward(this.nodeRefIndexInParent_);
		}
	}

	/** links previous in front of this node and renumbers from here on
	 * 
	 * @param previous to place before this node
	 */
	public final void prepend(final PGCostumeSetData previous)
	{
		previous.next_= this;
		this.previous_= previous;
		
		// The new previous node keeps its own index and its own previous_ link. This node and all
		// after it are numbered from it.
		this.updateIndexesForward(previous.nodeRefIndexInParent_);
	}

	/** links next after this node, this node taking over next's index
	 * 
	 * @param next to place after this node
	 */
	public final void postpend(final PGCostumeSetData next)
	{
		next.previous_= this;
		this.next_= next;
		// Next's index is read before next is renumbered, so this node takes next's old place and
		// next plus all its followers move up by one. Example: next at 0 leaves this at 0 and next
		// at 1.
		nodeRefIndexInParent_= next.nodeRefIndexInParent_;
		next.updateIndexesForward(nodeRefIndexInParent_);
	}
	/** gets previous element
	 * 
	 * @return previous element, null if head
	 */
	public final PGCostumeSetData getPrevious()
	{
		return previous_;
	}
	/** returns true iff instance l is in list
	 * @param l instance to find
	 * @param list where l might be
	 * @return true iff instance found
	 */
	private final static boolean contains(final PGCostumeSetListener l,
			ListenerList list)
	{
		while (list != null)
		{
			if (list.listener_.get() == l)
				return true;
			list= list.previous_;
		}
		
		return false;
	}
	
	/** adds a listener to get command performed (content) calls
	 * 
	 * @param l listener to add
	 * @param isWeakReference whether this listening should be a weak (will not keep
	 * parent in memory) reference or not
	 */
	public final void addListener(final PGCostumeSetListener l,
			final boolean isWeakReference)
	{	// synchronized lock only protects listener queue
		synchronized(environment_.getLockObject())
		{	// if it is queued for removal, drop that request
			// A pending removal is cancelled and the listener is also pulled from the live list.
			// The add below then puts it back once, through the add queue.
			if (contains(l, listenerListRemoveQueue_))
			{	// and take it out of the live list, it comes back through the add queue
				listenerListRemoveQueue_= listenerListRemoveQueue_.getWithRemoved(l);
				if (listenerList_ != null)
					listenerList_= listenerList_.getWithRemoved(l);
			}
			
			// Adds land in a queue and reach the live list only when the next event merges the
			// queues, so a listener added during an event does not get that event.
			listenerListQueue_= new ListenerList(l, isWeakReference, listenerListQueue_);			
		}
	}
	
	/** removes a listener from getting command performed (content) calls
	 * 
	 * @param l listener to remove
	 */
	public final void removeListener(final PGCostumeSetListener l)
	{
		synchronized(environment_.getLockObject())
		{
			// The removal entry holds the listener weakly, so a pending removal does not keep it
			// in memory. If it is collected first, the removal pass still drops its cleared entry,
			// since getWithRemoved discards cleared references.
			listenerListRemoveQueue_= new ListenerList(l, true, listenerListRemoveQueue_);
			
			// A pending add of the same listener is cancelled, so it never reaches the live list.
			if (listenerListQueue_ != null)
				listenerListQueue_= listenerListQueue_.getWithRemoved(l);
		}
	}
	
	/** apply queued listeners to main list
	 *  should be part of a call to check based on evaluation
	 */
	private final void checkQueuedListeners()
	{
		// Removals are applied before additions. The loop stops early once the live list is empty.
		if (listenerListRemoveQueue_ != null)
		{
			ListenerList itTail= listenerListRemoveQueue_;
			while ((itTail != null)
					&& (listenerList_ != null))
			{
				final PGCostumeSetListener l= itTail.listener_.get();
				listenerList_= listenerList_.getWithRemoved(l);
				
				itTail= itTail.previous_;
			}
			listenerListRemoveQueue_= null;
		}

		if (listenerListQueue_ != null)
		{
			// The queue is newest first, so hanging the live list behind it keeps the chain newest
			// to oldest. Events walk it from the oldest end, so listeners are called in the order
			// they were added.
			if (listenerList_ != null)
				listenerListQueue_.attach(listenerList_);
			listenerList_= listenerListQueue_;
			listenerListQueue_= null;
		}
	}

	/** fires all listeners that someone just committed
	 * 
	 *  listeners can and should make sure they only make looping calls to commit
	 *  if there was actually a change - to differentiate between commit phases
	 *  and evaluation
	 */
	private final void fireCommitPerformed()
	{	// not synchronized since must be synchronized on external call anyway
		// this only occurs when commit just done
		if (inEventCount_ > 0)
			Debug.println("Already in event when fire commit called");
		else
		{
			// Queues are merged only when no event is in progress, so the list an outer event is
			// walking is never swapped under it. A nested event still fires, on the current list.
			checkQueuedListeners();
		}

		if (listenerList_ != null)
		{
			inEventCount_++;
			
			// The returned list replaces the live one, without listeners whose reference was
			// cleared or who asked not to be kept.
			listenerList_= listenerList_.doCommit(this, null);
			
			inEventCount_--;
		}
	}
	
	/** fires all listeners that someone just committed
	 *  sends an extra param on tracking where the source was called from
	 *  
	 *  listeners can and should make sure they only make looping calls to commit
	 *  if there was actually a change - to differentiate between commit phases
	 *  and evaluation
	 */
	private final void fireCommitWithSourcePerformed(final Object sourceMaybeNull)
	{	// not synchronized since must be synchronized on external call anyway
		// this only occurs when commit just done
		if (inEventCount_ > 0)
			Debug.println("Already in event when fire commit called");
		else
		{
			checkQueuedListeners();
		}

		if (listenerList_ != null)
		{
			inEventCount_++;
			
			listenerList_= listenerList_.doCommit(this, sourceMaybeNull);
			
			inEventCount_--;
		}
	}
	/** fires any listeners that this node has had one reference lost
	 *  
	 *  there's no guarantee as to whether the ref lost was real or whether
	 *  there was an overwrite right afterwards
	 *  (if there was an overwrite, there will be two ref lost calls
	 *  before the update call)
	 *  
	 *  doesn't trigger a commit, shouldn't even trigger a repaint
	 * @param refLostMaybeNull the object that had this data's ref lost or maybe null
	 * if unsure
	 */
	private final void fireSingleRefLost(final Object refLostMaybeNull)
	{	// not synchronized since must be synchronized on external call anyway
		if (inEventCount_ > 0)
			Debug.println("Already in event when fire single ref lost event called");
		else
		{
			checkQueuedListeners();
		}

		if (listenerList_ != null)
		{
			inEventCount_++;
			
			listenerList_= listenerList_.doSingleRefLost(this, refLostMaybeNull);
			
			inEventCount_--;
		}
	}
	/** fires all listeners that the node is deleted
	 *  
	 *  carries a param for source (maybe null) to signify 
	 * @param source maybe null or source object that was deleted
	 */
	private final void fireNodeDeleted(final Object source)
	{	// not synchronized since must be synchronized on external call anyway
		if (inEventCount_ > 0)
			Debug.println("Already in event when fire node delete called");
		else
		{
			checkQueuedListeners();
		}

		if (listenerList_ != null)
		{
			inEventCount_++;
			
			listenerList_.doNodeDeleted(this, source);
			// Every live listener is called once and then the list is emptied, so none outlive the
			// deletion whatever they would prefer.
			listenerList_= null;
			
			inEventCount_--;
		}
	}
	/** finds whereItem is in nodes, doesn't use .equals
	 * 
	 * @param whereItem node to find original instance of
	 * @param nodes where item probably is
	 * @return -1 for no hit in nodes, else >= 0 index of pointer into nodes of
	 *         whereItem instance
	 */
	public final static int indexIn(final PGCostumeSetData whereItem,
			final PGCostumeSetData[] nodes)
	{
		// Compares by identity and scans from the end, so with duplicates the highest index is
		// returned. An empty array gives -1.
		int i= nodes.length - 1;
		while (i >= 0)
		{
			if (nodes[i] == whereItem)
				return i;
			i--;
		}
		
		return -1;
	}

	/** returns if this was created up front when model was created
	 * 
	 * @return whether came from starting creation batch - not guaranteed
	 *         if it came from the auto import or not
	 */
	public final boolean isFresh()
	{	return isFresh_; }

	/** commits all changes, all changes are visible to all readers
	 *  
	 *  this is equivalent to a synchronized lock on the current environment
	 *  and a notify call after the transaction
	 * 
	 *  synchronized on backing environment object to maintain thread safety
	 */
	public final void commit()
	{	synchronized(environment_.getLockObject())
		{
			this.commitNoLock();
			// Listeners run under the environment lock and before notifyOfChange.
			environment_.notifyOfChange();
		}
	}

	/** commits all changes, notification presumed to be performed
	 * by caller - and lock on lock object is presumed caller's responsibility
	 */
	public final void commitNoLock()
	{	
		// The caller must hold environment_.getLockObject() and call notifyOfChange itself.
		this.commitBase();
		
		fireCommitPerformed();
	}

	/** base code works just like normal but under lock (or at least thread consideration)
	 * we know that result will be keepable
	 */
	private final void commitBase()
	{
		// Commit only publishes the working index into the output index, which constructWriter
		// saves. Both are -1 when nothing is set.
		this.lastEditedCostumeOutputNodeRefIndex_= this.lastEditedCostumeNodeRefIndex_;
	}

	/** commits all changes, all changes are visible to all readers
	 *  
	 *  this is equivalent to a synchronized lock on the current environment
	 *  and a notify call after the transaction
	 * 
	 *  synchronized on backing environment object to maintain thread safety
	 *  
	 *  has a parameter to help user know where a commit was called from
	 * @param source just informational only for listeners
	 */
	public final void commitWithSource(final Object source)
	{	synchronized(environment_.getLockObject())
		{
			this.commitNoLockWithSource(source);
			environment_.notifyOfChange();
		}
	}

	/** commits all changes, notification presumed to be performed
	 * by caller - and lock on lock object is presumed caller's responsibility
	 * @param source just informational only for listeners
	 */
	public final void commitNoLockWithSource(final Object source)
	{
		this.commitBase();
	
		fireCommitWithSourcePerformed(source);
	}

	/** rebuilds from node within the current transaction, will not caus
	 *  commit
	 * 
	 * @param parameters to read from
	 */
	public final void rebuildParameters(final ShellParameterSource parameters)
	{
		// "lastEditedCostume" is the name constructWriter writes. -1 is read when it is absent.
		int lastEditedCostumeIndex= parameters.requestIntValue("lastEditedCostume", -1);
		// Only a non-negative value drops the resolved node and its listener and replaces the
		// working index. The node is looked up from that index later by
		// checkRefSetLastEditedCostume.
		if (lastEditedCostumeIndex >= 0)
		{
			clearReferenceListeningForLastEditedCostume();
			lastEditedCostumeNode_=null;
			lastEditedCostumeNodeRefIndex_= lastEditedCostumeIndex;
		}
		// The output index is set even when the value is -1. A read without the value keeps the
		// working index but outputs none until the next commit copies the working index over.
		this.lastEditedCostumeOutputNodeRefIndex_= lastEditedCostumeIndex;
	}

	/** (requires lock)
	 *  deletes this node, and its children if asked
	 *  
	 *  fixes all links so it's as if we were deleted at this very moment
	 */
	public final void deleteThisNode(final boolean removeChildrenToo)
	{
		systemRemoveConnection(true, removeChildrenToo);
	}

	/** (requires lock)
	 *  removes entire node with real events fired, notifying the parent only if asked
	 *  
	 *  fixes all links so it's as if we were deleted at this very moment
	 *  
	 * @param removeChildrenToo whether inside nodes like methods or transaction events should be deleted
	 */
	public final void systemRemoveConnection(final boolean notifyParent, final boolean removeChildrenToo)
	{
		// The flag is set before the lock and before any unlinking, so any second call throws,
		// including one made from a listener during this removal.
		if (deleted_)
			throw new RuntimeException("Deleted twice!");
		deleted_= true;

		synchronized(environment_.getLockObject())
		{
			final PGCostumeSetData oldPrevious= previous_;
			final PGCostumeSetData oldNext= next_;
			if (previous_ != null)
				previous_.next_= oldNext;
			if (oldNext != null)
			{
				oldNext.previous_= oldPrevious;
				// Followers are renumbered from the surviving node before them. A removed head
				// gives -1, so the next node restarts at 0. Example: removing index 2 moves the
				// node at 3 to 2.
				oldNext.updateIndexesForward(oldPrevious == null ? -1 : oldPrevious.nodeRefIndexInParent_);
			}

			if (removeChildrenToo)
			{
				this.systemBaseRemoveAllCostumes(removeChildrenToo);
			}
			
			// This clears previous_ and next_, which is why the old neighbours were captured above
			// to hand to the parent afterwards.
			systemRemoveDataMe();

			// if no one's home at parent, don't signal that parent
			if ((notifyParent)
					&& (generalParent_ != null))
				generalParent_.nodeDeleted(this, oldPrevious, oldNext);
		}
	}
	
	/** not as comprehensive, breadth-first removal but just removes our data
	 * and puts
	 * 
	 * <p>because get rid of everything at once, a number of quickie rules apply:
	 * <ul>
	 *   <li> notify listeners that all was torn from us will be called
	 * </ul>
	 */
	private final void systemRemoveDataMe()
	{
		// The last-edited reference listener is detached before the costumes are torn down, so
		// that teardown no longer reaches nodeDeletedReferenceIfLastEditedCostume through it.
		this.clearReferenceListeningForLastEditedCostume();
		if (this.costumesMultiEnd_ != null)
		{
			// The whole costume chain goes at once, so both ends are reset here directly rather
			// than through parent callbacks.
			this.costumesMultiEnd_.systemRemoveAll();
			this.costumesMultiEnd_= null;
			this.costumesMultiStart_= null;
		}
				
		// Listeners are told while previous_ and next_ still hold the old neighbours. The links
		// are cleared only afterwards.
		this.fireNodeDeleted(null);
		this.previous_= null;
		this.next_= null;
	}

	/** not as comprehensive, breadth-first removal but just removes our data
	 * does same in us and all children
	 * 
	 * <p>because get rid of everything at once, a number of quickie rules apply:
	 * <ul>
	 *   <li> notify listeners that all was torn from us will be called
	 * </ul>
	 */
	public final void systemRemoveAll()
	{
		// Recurses to the head first, so nodes are torn down head to tail, with recursion as deep
		// as the chain before this node. Links are not repaired, no parent is told and deleted_ is
		// not set.
		if (this.previous_ != null)
		     this.previous_.systemRemoveAll();
		
		this.systemRemoveDataMe();
	}
	
	/** returns stack builder to build values and children into us
	 * @return build adder to set children
	 */
	public final NodeBuilder formNodeBuilder()
	{
		return new NodeBuilder(this);
	}

	/** returns costumes option having uid value residentUID
	 * 
	 * @param residentUID value of uid to match costumes with
	 * @return the element of costumes_ with uid value residentUID given (or null if none)
	 */
	public final PGCostumeInfoData getCostumesByResidentUID(final int residentUID)
	{
		PGCostumeInfoData it= costumesMultiStart_;
		while (it != null)
		{
			if (it.getResidentUID() == residentUID)
				return it;
			it= it.getNext();
		}
		
		return null;
	}

	public final PGCostumeInfoData getCostumesFirst()
	{
		return costumesMultiStart_;
	}

	public final PGCostumeInfoData getCostumesLast()
	{
		return costumesMultiEnd_;
	}

	/** returns index of child in costumesMulti_, or -1 if not found
	 * 
	 * <p>if includeInactive is true, index counts all costumes
	 * if false, index only counts active costumes
	 * 
	 * @param child whose index is asked for
	 * @param includeInactive true if inactive should be included as normal, false if
	 * inactive should be ignored (return child position on active-only
	 * list, or -1 if child is inactive)
	 * @return position of child index in children, including only active children,
	 * or ignoring them (returning position in all), or -1
	 */
	public final int indexOfCostumes(final PGCostumeInfoData child, final boolean includeInactive)
	{
    // The index counts only the nodes before child that pass the filter. Example: A, B inactive, C
    // gives 1 for C with includeInactive false and 2 with true.
    PGCostumeInfoData it= costumesMultiStart_;
    int index= 0;
    while (it != null)
    {
    	if (it == child)
    	{
    		return index;
    	}
    	if ((includeInactive)
    		|| (it.isActive()))
    		index++;
    	it= it.getNext();
    }
    
    return -1;
	}

	/** returns data without throwing exceptions
	 * 
	 * @param index for data getting
	 * @return the element of costumesMulti_ at index (or null if index invalid)
	 */
	public final PGCostumeInfoData getCostumesQuiet(final int index)
	{
		// Inactive nodes are counted too. A negative or too large index returns null.
		PGCostumeInfoData it= costumesMultiStart_;
		int itIndex= 0;
		while (it != null)
		{
			if (itIndex == index)
				return it;
			itIndex++;
			it= it.getNext();
		}
		
		return null;
	}

	/** interface to generally perform operations on costumes
	 * 
	 * @param receiver to perform
	 */
	public final void iterateCostumes(final PGCostumeInfoData.PGCostumeInfoReceiver receiver)
	{
		PGCostumeInfoData it= costumesMultiStart_;
		while (it != null)
		{
			// Goes head to tail and stops at the first false.
			if (!receiver.useData(it))
				return; // all done with callbacks
			it= it.getNext();
		}
	}

	/** (requires lock)
	 *  removes all and child children
	 * 
	 * @param removeChildrenToo whether inside nodes like methods or transaction events should be deleted
	 * @return how many were deleted
	 */
	private final int systemBaseRemoveAllCostumes(final boolean removeChildrenToo)
	{
		int count= 0;
    PGCostumeInfoData it= costumesMultiEnd_;
    while (it != null)
    {
    	count++;
    	// The predecessor is taken before the child is removed, so the walk does not depend on
    	// links the removal changes.
    	final PGCostumeInfoData oldPrevious= it.getPrevious();
    	// false skips the parent callback per child. The ends are reset below and one
    	// allCostumesRemoved event stands for the whole removal.
    	it.systemRemoveConnection(false, removeChildrenToo);
    	it= oldPrevious;
    }
    costumesMultiEnd_= null;
    costumesMultiStart_= null;
    
    fireCostumesAllRemoved();
    
    return count;
	}

	private final void doAddCostumesImpl(final PGCostumeInfoData newChild)
	{
		// New children always go at the tail. costumesMultiStart_ is set only for the first one.
		if (costumesMultiEnd_ != null)
			newChild.prepend(costumesMultiEnd_);
		costumesMultiEnd_= newChild;
		if (costumesMultiStart_ == null)
			costumesMultiStart_= newChild;
		
		// Only costumes listeners are told here, not the environment.
		this.fireCostumesAdded(newChild);
	}
	
	//----------------------------------child adders
	/** returns a new delayed adder, that is not on the list until its done
	 *  @param builtOriginTypePeer after build - where origin type comes from
	 *  @param relatedCostumeNodePeer after build - related costume node
	 *  @return a new adder for a blank costume info
	 */
	public final CostumesNodeAdder delayedAddCostumes(final OriginType builtOriginTypePeer,
			 final GlitterCostumeNode relatedCostumeNodePeer)
	{	final PGCostumeInfoData newChild= new PGCostumeInfoData
	(environment_, true, parentForCostumes_,
		 builtOriginTypePeer, relatedCostumeNodePeer,
		"", "", 0.0, 0.0, 0, 0,
		 null);
	// The child already has this set's environment and parent but is not linked until doAddChild,
	// so dropping the adder leaves the list and its listeners untouched.
	return new CostumesNodeAdder(newChild, this);
	}
	
	/** gets number of active costumes
	 * @param includeInactive true if we want to include inactive costumes,
	 * false if want only active
	 * @return count of active children (or all if includeInactive is true)
	 */
	public final int getCostumesCount(final boolean includeInactive)
	{
		int count= 0;
    PGCostumeInfoData it= costumesMultiEnd_;
    while (it != null)
    {
    	if ((includeInactive)
    			|| (it.isActive()))
    			count++;
    	it= it.getPrevious();
    }
    
    return count;
	}
	/** gets active costumes
	 * @param includeInactive true if we want to include inactive costumes,
	 * false if want only active
	 * @return PGCostumeInfoData items
	 */
	public final PGCostumeInfoData[] getCostumes(final boolean includeInactive)
	{
		final int count= getCostumesCount(includeInactive);
		final PGCostumeInfoData[] list= new PGCostumeInfoData[count];
    // The array is filled from the back so it ends in head-to-tail order, and count uses the same
    // filter so every slot is filled. Example: A, B inactive, C with includeInactive false gives
    // [A, C].
    int i= count - 1;
		PGCostumeInfoData it= costumesMultiEnd_;
    while (it != null)
    {	
    	if ((includeInactive)
    			|| (it.isActive()))
    	{
    		list[i]= it;
    		i--;
    	}
    	it= it.getPrevious();
    }
    return list;
	}
	/** rearranges children according to array where new goes to old
	 * 
	 * @param newToOld for each new position, the old position of the child to put there
	 */
	public final void costumesRearrange(final int[] newToOld)
	{
		// newToOld[i] is the old position, counting inactive children, of the child placed at new
		// position i. It must be a permutation of 0..count-1, since a repeated position links one
		// child twice and leaves another out. Example: {2,0,1} on A, B, C gives C, A, B with
		// indexes 0, 1, 2.
		final PGCostumeInfoData[] originals= getCostumes(true);
		final int count= originals.length;
		if (count != 0)
		{ // there are children, relink them in the new order
			PGCostumeInfoData newMultiStart= null;
			PGCostumeInfoData newMultiEnd= null;
			PGCostumeInfoData pendingPrevious= null;
			PGCostumeInfoData pendingNode= null;
			/** child to put next */
			PGCostumeInfoData nextNode= originals[newToOld[0]];
			newMultiStart= nextNode; // connect it up later
			int nextIndex= 0;
			// do one less than count - once all links made, only last doesn't have a next
			for (int i= 1; i < count; i++)
			{ // finish pending after we finish next
				// Each node is linked only once its successor is known, and the last one gets a
				// null next after the loop. No costumes listener event fires for the reorder.
				pendingPrevious= pendingNode;
				pendingNode= nextNode;
				nextNode= originals[newToOld[i]];
				// right now, pending next is nextNode
				pendingNode.systemForceLinks(pendingPrevious, nextNode,
						nextIndex, parentForCostumes_);
				nextIndex++;
			}
			// finish off nextNode
			nextNode.systemForceLinks(pendingNode, null,
					nextIndex, parentForCostumes_);
			newMultiEnd= nextNode;
			costumesMultiStart_= newMultiStart;
			costumesMultiEnd_= newMultiEnd;
		}
	}

	/** sets all costumes to be these new ones in this order
	 *  they had better not be on any list we care about
	 *  (should be brand-new or from one list)
	 *  
	 *  no checks are performed to make sure some of the new
	 *  lists items are not being added twice or if they're
	 *  getting set up on multiple lists
	 *  
	 *  
	 * @param newChildren new children in proper order
	 */
	public final void setCostumesTo(final PGCostumeInfoData[] newChildren)
	{
		// An empty array clears both ends. Children of the old list are not unlinked or notified.
		PGCostumeInfoData nextNode= null;
		final int count= newChildren.length;
		PGCostumeInfoData newMultiStart= null;
		PGCostumeInfoData newMultiEnd= null;
		PGCostumeInfoData pendingPrevious= null;
		PGCostumeInfoData pendingNode= null;
		if (count > 0)
		{	nextNode= newChildren[0];
			newMultiStart= nextNode; // connect it up later
			int nextIndex= 0;
			// do one less than count - once all links made, only last doesn't have a next
			for (int i= 1; i < count; i++)
			{ // finish pending after we finish next
				pendingPrevious= pendingNode;
				pendingNode= nextNode;
				nextNode= newChildren[i];
				// right now, pending next is nextNode
				pendingNode.systemForceLinks(pendingPrevious, nextNode,
					nextIndex, parentForCostumes_);
				nextIndex++;
			}
			// finish off nextNode
			nextNode.systemForceLinks(pendingNode, null,
				nextIndex, parentForCostumes_);
			newMultiEnd= nextNode;
		}
		costumesMultiStart_= newMultiStart;
		costumesMultiEnd_= newMultiEnd;
	}
	
  /** returns element having uid value equal to indexValue, or null if none
   * 
   * @param indexValue of element to find
   * @return element of list starting with costumesMultiEnd_ having uid value equaling indexValue (or null if none)
   */
  public final PGCostumeInfoData getCostumesByUid(final ShellGUID indexValue)
  {
  	// Searches from the tail, so with duplicate uids the one nearest the tail wins. Matching uses
  	// isMatches.
  	PGCostumeInfoData it= costumesMultiEnd_;
  	while (it != null)
  	{
  		boolean match= false;
  		match= it.getUidValue().isMatches(indexValue);
  		if (match)
  			return it;
  		it= it.getPrevious();
  	}
  	return null;
  }

  /** returns element having uid value equal to indexValue, or null if none
   * @param indexValue of element to find
   * @return element of list starting with costumesMultiEnd_ having uid value equaling indexValue (or null if none)
   */
  public final PGCostumeInfoData getCostumesByUidRef(final ShellGUIDRef indexValue)
  {
  	PGCostumeInfoData it= costumesMultiEnd_;
  	while (it != null)
  	{
  		if (it.getUidValue().isMatches(indexValue))
  			return it;
  		it= it.getPrevious();
  	}
  	return null;
  }

	private final void doInsertFrontCostumesImpl(PGCostumeInfoData newChild)
	{
		if (costumesMultiStart_ != null)
			newChild.postpend(costumesMultiStart_);
		costumesMultiStart_= newChild;
		if (costumesMultiEnd_ == null)
			costumesMultiEnd_= newChild;
		this.fireCostumesAdded(newChild);
		Debug.println("ERROR NEED PROPER EVENT");
	}
  
	/** adds an empty node to costumesMulti_
	 * @param builtOriginTypePeer after build - where origin type comes from
	 * @param relatedCostumeNodePeer after build - related costume node
	 * @return the node added to the end of the list
	 */
	public final PGCostumeInfoData addCostumes(final OriginType builtOriginTypePeer,
			 final GlitterCostumeNode relatedCostumeNodePeer)
	{
		final PGCostumeInfoData newChild= new PGCostumeInfoData
    (environment_, true, parentForCostumes_,
			 builtOriginTypePeer, relatedCostumeNodePeer,
			"", "", 0.0, 0.0, 0, 0,
			 null);
		doAddCostumesImpl(newChild);
		return newChild;
	}
	
	/**  adds an empty node to costumesMulti_ at beginning of list
	 * @param builtOriginTypePeer after build - where origin type comes from
	 * @param relatedCostumeNodePeer after build - related costume node
	 * @return the node added to the front of the list
	 */
	public final PGCostumeInfoData insertFrontCostumes(final OriginType builtOriginTypePeer,
			final GlitterCostumeNode relatedCostumeNodePeer)
	{
		final PGCostumeInfoData newChild= new PGCostumeInfoData
    (environment_, true, parentForCostumes_,
			 builtOriginTypePeer, relatedCostumeNodePeer,
			"", "", 0.0, 0.0, 0, 0,
			 null);
		doInsertFrontCostumesImpl(newChild);
		return newChild;
	}
	
	/** (requires lock)
	 *  removes all existing children and their children
	 * 
	 * @param removeChildrenToo whether inside nodes like methods or transaction events should be deleted
	 * @return how many were deleted
	 */
	public final int removeAllCostumes(final boolean removeChildrenToo)
	{	synchronized(environment_.getLockObject())
		{
			// One notifyOfChange covers the whole removal.
			final int count= systemBaseRemoveAllCostumes(removeChildrenToo);
			environment_.notifyOfChange();
			return count;
		}
	}
	
	/** (requires lock)
	 *  removes one of the multi-links instances
	 *  
	 * @param toRemove child to remove
	 * @param removeChildrenToo whether inside nodes like methods or transaction events should be deleted
	 * @return whether found and removed or not
	 */
	public final boolean removeCostumes(final PGCostumeInfoData toRemove,
			final boolean removeChildrenToo)
	{ synchronized(environment_.getLockObject())
		{
		// TODO if this is being sped up, go by nodeRefIndexInParent_
    PGCostumeInfoData it= costumesMultiEnd_;
    boolean success= false;
    while (it != null)
    {
    	// The predecessor is saved before the check. Matching is by identity and stops at the
    	// first hit from the tail.
    	final PGCostumeInfoData oldPrevious= it.getPrevious();
    	if (it == toRemove)
    	{	
    		// true asks for the parent callback, CostumesParentImpl.nodeDeleted, which fixes the
    		// ends and fires costumesRemoved.
    		it.systemRemoveConnection(true, removeChildrenToo);
    		return true; // since removal has to happen once only
    	}
    	it= oldPrevious;
    }
    
    return false;
		}
	}

	private final void fireCostumesRemoved(final PGCostumeInfoData child)
	{	// remove other way
		// Listeners are called from the most recently added back to the first.
		for (int i= costumesListeners_.size() - 1; i >= 0; i--)
		{
			final CostumesInPGCostumeSetListener l= costumesListeners_.get(i);
						
			l.costumesRemoved(child);
		}
	}
	
	private final void fireCostumesAddedAfter(final PGCostumeInfoData child, final PGCostumeInfoData newNode)
	{	// remove other way
		for (int i= costumesListeners_.size() - 1; i >= 0; i--)
		{
			final CostumesInPGCostumeSetListener l= costumesListeners_.get(i);
						
			l.costumesAddedAfter(child, newNode);
		}
	}
	
	private final void fireCostumesAddedBefore(final PGCostumeInfoData child, final PGCostumeInfoData newNode)
	{	// remove other way
		for (int i= costumesListeners_.size() - 1; i >= 0; i--)
		{
			final CostumesInPGCostumeSetListener l= costumesListeners_.get(i);
						
			l.costumesAddedBefore(child, newNode);
		}
	}
	
	public final void addCostumesListener(final CostumesInPGCostumeSetListener listener)
	{
		costumesListeners_.addElement(listener);
	}
	
	public final void removeCostumesListener(final CostumesInPGCostumeSetListener listener)
	{
		costumesListeners_.removeElementByReference(listener);
	}
	
	private final void fireCostumesAdded(final PGCostumeInfoData child)
	{	// remove other way
		for (int i= costumesListeners_.size() - 1; i >= 0; i--)
		{
			final CostumesInPGCostumeSetListener l= costumesListeners_.get(i);
						
			l.costumesAdded(child);
		}
	}
		
	private final void fireCostumesAllRemoved()
	{	// remove other way
		for (int i= costumesListeners_.size() - 1; i >= 0; i--)
		{
			final CostumesInPGCostumeSetListener l= costumesListeners_.get(i);
						
			l.allCostumesRemoved();
		}
	}
  
    /** receiver responsible for responding to PGCostumeSet data
   * 
   * <p>reads PGCostumeSet data, calling .useData(d) for every one
   * reads all, does a callback for each, no empty calls
   * 
   * <p>order is guaranteed to be ascending order first to last
   * in PGCostumeSet data list
   * 
   */
  public static interface PGCostumeSetReceiver
  {
  	/** use the data and return keepGoing
  	 * 
  	 * @param data for preparation by caller
  	 * @return keepGoing - if true keep reading items, else stop
  	 */
  	public boolean useData(PGCostumeSetData data);
  }

	/** listens to items being added / removed from PGCostumeSet data
	 * 
	 * @see PGCostumeSetData
	 */
	public static interface PGCostumeSetParent
	{
		/** called when a child is deleted
		 * 
		 * @param deletedNode node that is deleted
		 * @param oldPreviousNode (maybe null) previous item that remains
		 * @param oldNextNode (maybe null) next item that remains
		 */
		public void nodeDeleted(PGCostumeSetData deletedNode,
			PGCostumeSetData oldPreviousNode, PGCostumeSetData oldNextNode);
		
		/** called when a child is added after another
		 * 
		 * @param after node the new one was added after
		 * @param newNode node that was added
		 */
		public void nodeAddedAfter(PGCostumeSetData after, PGCostumeSetData newNode);
		
		/** called when a child is added before another
		 * 
		 * @param before node the new one was added before
		 * @param newNode node that was added
		 */
		public void nodeAddedBefore(PGCostumeSetData before, PGCostumeSetData newNode);
	}

	/**
	 * Singly linked with the newest entry at the head and previous_ leading toward older entries.
	 * Event walks recurse to the oldest end first, so recursion depth equals the list length.
	 */
	private final static class ListenerList
	{
		/** listener to send events to
		 * 
		 */
		private final ReferenceTool<PGCostumeSetListener> listener_;
		/** next to send notification to
		 * 
		 */
		private ListenerList previous_;
		/** creates a new listener list element in front of previous
		 * @param listener to keep as single item
		 */
		public ListenerList(final PGCostumeSetListener listener,
				final boolean isWeakReference, final ListenerList previous)
		{
			listener_= new ReferenceTool<PGCostumeSetListener>(listener, isWeakReference);
			previous_= previous;
		}
		
		/** attaches passed list to previous item
		 *
		 * @param list to attach
		 */
		private final void attach(final ListenerList list)
		{
			// Hangs list after the oldest entry.
			if (previous_ == null)
				previous_= list;
			else
				previous_.attach(list);
		}

		/** gets sublist headed from current element not having element
		 * as item, also dropping cleared references
		 *  
		 * @param element query
		 * @return list from current element without element (may be null)
		 */
		private final ListenerList getWithRemoved(final PGCostumeSetListener element)
		{
			// Cleared references are dropped during the search. Only the first entry holding
			// element is removed and later duplicates stay, so removing X from X, Y, X leaves Y,
			// X.
			final PGCostumeSetListener l= listener_.get();
			if (l == null)
			{
				if (previous_ != null)
				{
					return previous_.getWithRemoved(element);
				}
				else
					return null;
			}
			else
			{
				if (l == element)
					return previous_; // by not recursing, element is removed
				else
				{
					if (previous_ != null)
						previous_= previous_.getWithRemoved(element);
					return this;
				}
			}
		}
		
		/** performs a listener commit back along chain
		 * @param parent to deliver event for
		 * @param sourceMaybeNull (may be null) source of committed data
		 * @return the remaining list, without listeners that are gone or asked to be dropped
		 */
		private final ListenerList doCommit(final PGCostumeSetData parent,
			final Object sourceMaybeNull)
	  {	// we are just now up in event chain, so we have to backtrack
			// before sending events
			if (previous_ != null)
				previous_= previous_.doCommit(parent, sourceMaybeNull);
			
			// inevitably come here to backtrack after
			// first death lets others get their events
			final PGCostumeSetListener l= listener_.get();
			// Recursing first means the oldest entry is called first. An entry whose reference was
			// cleared is dropped without a call.
			if (l == null)
				return previous_;

			final ListenerOption result= l.pGCostumeSetCommitPerformed(parent, sourceMaybeNull);
			
			// A null result keeps the listener; only an option saying not to keep drops it.
			if ((result == null)
				|| (result.isShouldKeep()))
				return this;
			else
				return previous_;
		}
		
		/** performs single ref lost backtracks up chain
		 * @param parent data that reference was just lost for
		 * @param refLostMaybeNull knows if the reference lost was because it was just deleted (not
		 *  null), or if we don't know but don't care (may be null)
		 * @return the remaining list, without listeners that are gone or asked to be dropped
		 */
		private final ListenerList doSingleRefLost(final PGCostumeSetData parent,
				final Object refLostMaybeNull)
		{	// we are just now up in event chain, so we have to backtrack
			// before sending events
			if (previous_ != null)
				previous_= previous_.doSingleRefLost(parent, refLostMaybeNull);
			
			// inevitably come here to backtrack after
			// first death lets others get their events
			final PGCostumeSetListener l= listener_.get();
			if (l == null)
				return previous_;
			
			final ListenerOption result= l.pGCostumeSetSingleRefLost(parent, refLostMaybeNull);
			
			if ((result == null)
				|| (result.isShouldKeep()))
				return this;
			else
				return previous_;
		}
		
	  /** performs node delete backtracks up chain
	   * @param parent call event came from
	   * @param sourceMaybeNull (may be null) whatever was noted as the source being deleted, or maybe null if it was not known
	   */
	  private final void doNodeDeleted(final PGCostumeSetData parent,
		  final Object sourceMaybeNull)
		{	// we are just now up in event chain, so we have to backtrack
			// before sending events
			if (previous_ != null)
				previous_.doNodeDeleted(parent, sourceMaybeNull);
			
			// inevitably come here to backtrack after
			// first death lets others get their events
			final PGCostumeSetListener l= listener_.get();
			// Deletion reaches every live entry and nothing is dropped here; the caller empties
			// the list.
			if (l != null)
				l.pGCostumeSetDeleted(parent, sourceMaybeNull);
		}
	}
  
  /** allows PGCostumeSetData to be built from a Reader snapshot
   * 
   */
  public static final class NodeBuilder
	implements ShellReaderNode
  {
    /** node that will be filled
     */
    private final PGCostumeSetData target_;
    
    /**
     * @param target for child building
     */
    public NodeBuilder(final PGCostumeSetData target)
  	{
    	target_= target;
  	}
    
    /**
     * attempt to add child to target
     * 
     * @return null if no good, or a builder for the new child 
     * @see ShellReaderNode#newChild(java.lang.String, ShellParameterSource)
     */
    public final ShellReaderNode newChild(final String name,
        final ShellParameterSource parameters)
    {
      if (name.equals("costumes"))
      {
      	// Built costumes get null peers. Only the "costumes" tag is understood; other names return
      	// null, so their subtree is not built.
      	final PGCostumeInfoData newData= target_.addCostumes(null, null);
      	newData.rebuildParameters(parameters);
      	return new PGCostumeInfoData.NodeBuilder(newData);
      }
      return null;
    }
  }
  
  /** costumes parent to keep link for multiparent
   * 
   */
  private final static class CostumesParentImpl
  	implements PGCostumeInfoData.PGCostumeInfoParent
  {
  	/** node that has multiparent tree
  	 * 
  	 */
  	private final PGCostumeSetData baseData_;
  	
  	/** new costumes parent for node containing multiparent costumes
  	 * 
  	 * @param baseData containing costumes
  	 */
  	public CostumesParentImpl(final PGCostumeSetData baseData)
  	{
  		baseData_= baseData;
  	}
  	
  	/**
     * fixes the list ends after a child was deleted, then notifies
     * 
     * @see PGCostumeInfoData.PGCostumeInfoParent#nodeDeleted(PGCostumeInfoData, PGCostumeInfoData, PGCostumeInfoData)
     */
    public final void nodeDeleted(final PGCostumeInfoData who, final PGCostumeInfoData whoPrevious,
    	final PGCostumeInfoData whoNext)
    {
    	// remove to back
    	if (baseData_.costumesMultiEnd_ == who)
    		baseData_.costumesMultiEnd_= whoPrevious;
    	// Both ends are checked separately, so deleting the only child clears both.
    	if (baseData_.costumesMultiStart_ == who)
    		baseData_.costumesMultiStart_= whoNext;
    	// for good measure, tell everyone
    	baseData_.environment_.notifyOfChange();
      // and fire listeners of removed
    	baseData_.fireCostumesRemoved(who);
    }

    /**
     * performs nodeAddedAfter by firing listeners and making sure parent
     * still knows of its children
     *  
     * @see PGCostumeInfoData.PGCostumeInfoParent#nodeAddedAfter(PGCostumeInfoData, PGCostumeInfoData)
     */
    public final void nodeAddedAfter(final PGCostumeInfoData afterWho,
    		final PGCostumeInfoData newWho)
    {
    	// first make sure that newWho is added
    		if (baseData_.costumesMultiEnd_ == afterWho)
      		baseData_.costumesMultiEnd_= newWho;
    		// A null afterWho means the child went in at the head.
    		if (afterWho == null)
      		baseData_.costumesMultiStart_= newWho;
      	
    		// then fire
      baseData_.fireCostumesAddedAfter(afterWho, newWho);
      
      // then broadcast result
      baseData_.environment_.notifyOfChange();
    }
    
    /**
     * performs structure adjustment and fires listeners as an alert that
     * a node behind a multiparent list has been added
     *  
     * @see PGCostumeInfoData.PGCostumeInfoParent#nodeAddedBefore(PGCostumeInfoData, PGCostumeInfoData)
     */
    public final void nodeAddedBefore(final PGCostumeInfoData beforeWho,
    		final PGCostumeInfoData newWho)
    {
    	if (baseData_.costumesMultiStart_ == beforeWho)
      	baseData_.costumesMultiStart_= newWho;
      // A null beforeWho means the child went in at the tail.
      if (beforeWho == null)
      	baseData_.costumesMultiEnd_= newWho;
    	
      baseData_.fireCostumesAddedBefore(beforeWho, newWho);
      baseData_.environment_.notifyOfChange();
    }
  }
  
  /** adds costumes after a number of checks
   * 
   */
  public final static class CostumesNodeAdder
  {
  	/** node being added
  	 * 
  	 */
  	private final PGCostumeInfoData newChild_;
  	/** parent we belong to
  	 * 
  	 */
  	private final PGCostumeSetData parent_;
  	/** flag set when we were added
  	 * 
  	 */
  	private boolean added_= false;
  	
  	/** new adder, not linked to anything yet
  	 * 
  	 * @param newChild pointing at to be added
  	 * @param parent we will add on
  	 */
  	public CostumesNodeAdder(final PGCostumeInfoData newChild,
  		final PGCostumeSetData parent)
  	{
  		newChild_= newChild;
  		parent_= parent;
  	}
  	
  	/** gets child to public instantiation can access the children
  	 * 
  	 * @return child we were formed with that will be added
  	 */
  	public final PGCostumeInfoData getNewChild() { return newChild_; }
  	
  	/** actually does the add, but if already added, crashes immediately
  	 * 
  	 */
  	public final void doAddChild()
  	{
  	  // Adding twice would link the same child twice, so a second call throws.
  	  if (added_)
  	  	throw new RuntimeException("Repeated adding!");
  		added_= true;
  		parent_.doAddCostumesImpl(newChild_);
  	}
  }

  /** an after adder with the new item already built but not yet linked in
   */
  public final static class DelayedAfterAdder
  {
  	/** item being inserted after this
  	 * 
  	 */
  	private final PGCostumeSetData newItem_;
  	/** data to insert after
  	 * 
  	 */
  	private final PGCostumeSetData toAddAfter_;
  	
  	/** creates a new after-adder, with reference to the node to add afterwards
  	 * 
  	 * @param toAddAfter we will add newItem after
  	 * @param newItem added after this node
  	 */
  	public DelayedAfterAdder(final PGCostumeSetData toAddAfter, final PGCostumeSetData newItem)
  	{
  		newItem_= newItem;
  		toAddAfter_= toAddAfter;
  	}
  	
  	/** does the addition, adding newitem after get toAddAfter
  	 *  and firing an event on having done so
  	 * @param sourceMaybeNull whatever you want, informational only
  	 */
  	public final void doAdd(final Object sourceMaybeNull)
  	{
  		// The new node was built with the adder. Until this runs it is not linked and the parent
  		// has not been told.
  		toAddAfter_.doAddAfter(newItem_, sourceMaybeNull);
  	}
  	
  	/** gets new item to a la carte populate
  	 * 
  	 * @return added object to modify to fit
  	 */
  	public final PGCostumeSetData getNewItem() { return newItem_; }
  }
  
  /** fired when last edited Costume item is deleted, so we can hint about it
   * 
   */
  private final static class LastEditedCostumeTargetRefListener
  	implements PGCostumeInfoData.PGCostumeInfoReferenceListener
  {
  	/** node that owns this listener
  	 * 
  	 */
  	private final PGCostumeSetData parent_;
  	
  	/** creates a listener reporting deletions to parent
  	 * 
  	 * @param parent node that owns this listener
  	 */
  	public LastEditedCostumeTargetRefListener(final PGCostumeSetData parent)
  	{
  		parent_= parent;
  	}
  	
  	public final void nodeIsDeleted(final PGCostumeInfoData who)
  	{
  		parent_.nodeDeletedReferenceIfLastEditedCostume(who);
  	}
  }

  private final void clearReferenceListeningForLastEditedCostume()
  {
  	// Only detaches the listener; callers clear the field themselves.
  	if (lastEditedCostumeNode_ != null)
  		lastEditedCostumeNode_.removeReferenceListener(lastEditedCostumeRefListener_);
  }
  
  /** returns whether query is the last edited Costumes
   * 
   * @param query item
   * @return if query is the last edited currently
   */
  public final boolean isLastEditedCostumeMatch(final PGCostumeInfoData query)
  {
  	if (lastEditedCostumeNode_ == query)
  		return true;
  	else
  		return false;
  }
  
  /** external use to find out if we have an object to show reference listening for different layout shaping needs
   * @return True if an object is being referenced
   * @see PGCostumeSetData#fireSingleRefLost(Object)
   */
  public final boolean isLastEditedCostumeSet()
  {
  	// Asking may resolve the stored index, attaching a listener, or reset an index that no longer
  	// resolves.
  	checkRefSetLastEditedCostume();
  	if (lastEditedCostumeNode_ != null)
  		return true;
  	else return false;
  }
  
  /** resolves the last edited Costumes from the stored index if not yet done,
   * listening on the found item so its deletion is noticed
   */
  private final void checkRefSetLastEditedCostume()
  {
  	if ((lastEditedCostumeNode_ == null)
  		&& (lastEditedCostumeNodeRefIndex_ >= 0))
  	{
  		// The stored object must be a PGCostumeInfoData, or the cast throws.
  		final PGCostumeInfoData data=(PGCostumeInfoData)
  			environment_.getStoredObject(lastEditedCostumeNodeRefIndex_);
  		// The node is resolved once and cached, with a listener so a later deletion clears it. A
  		// failed lookup resets the index to -1, so it is not retried.
  		lastEditedCostumeNode_= data;
  		// we either will be notified to nullify it later
  		// or it will be set after getting it right
  		if (data != null)
  			data.addReferenceListener(lastEditedCostumeRefListener_);
  		else // make sure no index is set
  			clearLastEditedCostume();
  	}
  }
  
  /** fired when a referenced node is deleted
   * 
   * @param who gone
   */
  private final void nodeDeletedReferenceIfLastEditedCostume(final PGCostumeInfoData who)
  {
  	if (lastEditedCostumeNode_ == who)
  	{	// nullify link
  		// The working and output indexes are both reset, the output one under the lock as its
  		// field requires. Deletions of costumes other than the cached one are ignored.
  		lastEditedCostumeNodeRefIndex_= -1;
    	lastEditedCostumeNode_= null;
    	synchronized(environment_.getLockObject())
    	{
    		lastEditedCostumeOutputNodeRefIndex_= -1;
    	}
  		// This neither commits nor removes listeners.
  		fireSingleRefLost(who);
  	}
  }
  
  /** returns last edited Costumes - rechecks
   * global database to get a reference
   * to make sure actually still in database
   * @return item that was just referenced
   */
  public final PGCostumeInfoData getLastEditedCostume()
  {
  	checkRefSetLastEditedCostume();
  	return lastEditedCostumeNode_;
  }
  
  /** sets no node as the last edited one
   * 
   */
  public final void clearLastEditedCostume()
  {
  	clearReferenceListeningForLastEditedCostume();
  	lastEditedCostumeNodeRefIndex_= -1;
  	lastEditedCostumeNode_= null;
  }
  
  /** sets last edited Costumes
   * 
   * @param query data to set to, or null to clear it
   */
  public final void setLastEditedCostume(final PGCostumeInfoData query)
  {
  	// The old listener is detached first, so only one costume carries it at a time.
  	clearReferenceListeningForLastEditedCostume();
  	lastEditedCostumeNode_= query;
  	if (query != null)
  	{
  		// The index comes from getMyObjectIndex, the same index getStoredObject resolves. The
  		// output index changes only at the next commit.
  		lastEditedCostumeNodeRefIndex_= query.getMyObjectIndex();
  		query.addReferenceListener(lastEditedCostumeRefListener_);
  	}
  	else
  		lastEditedCostumeNodeRefIndex_= -1;
  }
}
