package org.syrabex.onion.walnut.base;

import org.syrabex.output.base.ShellDirectWriterNode;
import org.syrabex.solar.general.Debug;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.base.NodeIndexInParentListener;
import org.syrabex.walnutx.runtime.base.WalnutEnvironment;
import org.syrabex.walnutx.runtime.util.NodeIndexInParentListenersListNode;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

import shell.base.ShellParameterSource;
import shell.base.ShellReaderNode;

/**
 * One node of a doubly linked list at one level of a walnut. It holds working values, which the
 * setters change, and output values, which only a commit or a parameter rebuild changes. The
 * writer emits only the output values.
 */
public final class OFontDetailsData
{
	// Neighbouring nodes in the parent's linked list.
	private OFontDetailsData previous_, next_;
	
	private final WalnutEnvironment environment_;
	
	private final boolean isFresh_;
	
	// A list node containing listeners that are listening to the index-within-parent of this node.
	private NodeIndexInParentListenersListNode nodeRefIndexInParentListenerList_ = null;
	
	// What this data structure thinks of the index-within-parent of this node.  If the node was deleted, the value in here is invalid.
	private int nodeRefIndexInParent_;
	
	// Parent pointer
	private OFontDetailsParent generalParent_;

	// When false, this node is skipped when writing out, and when counting the list length unless inactive nodes are included.
	private boolean active_ = true;
	
	// UID that can be used to identify this node inside a walnut.
	private final int uid_;
	
	// This is the list of listeners currently listening to the Data object.
	// Listeners whose references were garbage collected are dropped from the list while events are processed.
	private ListenerList listenerList_ = null;
	/** This queue will be processed prior to handling any change events; this helps deal with potential concurrency issues. */
	private ListenerList listenerListQueue_ = null;
	/** This remove queue will be processed prior to handling any change events; this helps deal with potential concurrency issues. */
	private ListenerList listenerListRemoveQueue_ = null;
	/** This is used to detect recursion of change events on this node. */
	private int inEventCount_ = 0;
	
	// Set once this node has been removed from its list.
	private boolean deleted_ = false;

	
	private int fontSizeValue_ = 12;
	private int fontSizeOutputValue_ = fontSizeValue_;
	private String fontFamilyValue_ = "system";
	private String fontFamilyOutputValue_ = fontFamilyValue_;
	
	
	
	/**
	 * Constructs a node belonging to the specified parent walnut.
	 * 
	 *  THIS CONSTRUCTOR DOES NOT LINK THE NODE IN!!
	 * 
	 * @param environment Walnut's environment
	 * @param isFresh Set to true if the node is being acquired directly from the user and is not a history entry.
	 * @param generalParent The walnut this node is a member of
	 */
	public OFontDetailsData(final WalnutEnvironment environment, final boolean isFresh, final OFontDetailsParent generalParent, int fontSizeValue, String fontFamilyValue)
	{
		// A UID is taken on every construction, including nodes built by delayedAddAfter that are
		// never linked.
		uid_ = environment.allocateUID();
		environment_ = environment;
		generalParent_ = generalParent;
		isFresh_ = isFresh;
		nodeRefIndexInParent_ = 0;
		fontSizeValue_ = fontSizeValue;
		fontSizeOutputValue_ = fontSizeValue_;
		fontFamilyValue_ = fontFamilyValue;
		fontFamilyOutputValue_ = fontFamilyValue_;
	}
	
	
	
	
	
	/**
	 * Copies the sample's working values, not its committed ones. Change events may fire, but
	 * nothing is committed.
	 */
	public final void copyAllParametersFrom(OFontDetailsData sample)
	{
		setAllValues(sample.fontSizeValue_, sample.fontFamilyValue_);
	}
	
	public final OFontDetailsData setAllValues(int fontSizeValue, String fontFamilyValue)
	{
		if(fontSizeValue_ != fontSizeValue)
		{
			fontSizeValue_ = fontSizeValue;
			fireFontSizeChanged(fontSizeValue_, null);
		}
		if(fontFamilyValue_ != fontFamilyValue)
		{
			fontFamilyValue_ = fontFamilyValue;
			fireFontFamilyChanged(fontFamilyValue_, null);
		}
		return this;
	}
	
	
	
	
	/**
	 * Compares working values only. A null font family in the sample throws NullPointerException.
	 */
	public final boolean isParameterMatches(final OFontDetailsData sample)
	{
		if(sample.fontSizeValue_ != fontSizeValue_) { return false; }
		if(!sample.fontFamilyValue_.equals(fontFamilyValue_)) { return false; }
		return true;
	}
	
	
	/**
	 * Returns the next OFontDetailsData.  WARNING: INTERNAL PURPOSES ONLY!!  Do not use unless you accept that!
	 */
	public final OFontDetailsData getNext() { return next_; }
	
	
	/**
	 * Returns the UID for this node, which allows identifying this node inside of its walnut.
	 */
	public final int getResidentUID() { return uid_; }
	
	
	
	/**
	 * Sets whether this node's data is active or not, which defines how it is handled when registered to a walnut.
	 * @param active If a node is active, it is written out; an inactive node is skipped when writing out.
	 */
	public final void setActive(boolean active) { synchronized( environment_.getLockObject() ) { active_ = active; } }
	
	/** Returns true if this node is currently active (see @{link setActive} for details). */
	public final boolean isActive() { synchronized( environment_.getLockObject() ) { return active_; } }
	
	
	
	/* This constructs a shell writer tree inside parent and assigns tags. */
	public final void constructWriterIn(final String myTag, final ShellDirectWriterNode parent, final boolean doPrevious)
	{
		// Recursing first means the head's children are added first, so the writer follows list
		// order. Recursion depth equals the number of nodes before this one.
		if(doPrevious && previous_ != null) { previous_.constructWriterIn(myTag, parent, doPrevious); }
		if(active_)
		{
			final ShellDirectWriterNode node = parent.addChild(myTag);
			constructWriter(node);
		}
	}
	
	/* This constructs the *actual* shell writer data for this data only.  It doesn't do any member references. */
	public final void constructWriter(final ShellDirectWriterNode node)
	{
		if(active_)
		{
			/* Writes the committed parameter values of this node */
			node.setIntParameter("fontSize", fontSizeOutputValue_);
			node.setStringParameter("fontFamily", fontFamilyOutputValue_);
			node.endNode();
		}
	}
	
	
	
	/**
	 * Returns the number of nodes up to and including this one.
	 * @param includeInactive Set to true if this count should also consider inactive nodes (returns the actual length of the linked list)
	 */
	public final int getListLength(final boolean includeInactive)
	{
		// Recursive toward the head. For example, with A active, B inactive and C active,
		// C.getListLength(false) is 2 and C.getListLength(true) is 3.
		if(previous_ != null)
		{ if( (!includeInactive) && (!active_) ) { return previous_.getListLength(includeInactive); } else { return previous_.getListLength(includeInactive) + 1; } }
		if( (!includeInactive) && (!active_) ) { return 0; }
		return 1;
	}
	
	
	
	
	
	public static interface OFontDetailsReceiver
	{
		/**
		 * Should capture the data object if it passes the tests, and should return true.  If not, it should return false.
		 * @param data The data to test.
		 * @return Whether the data object was captured.
		 */
		public boolean useData(final OFontDetailsData data);
	}
	
	
	
	
	/**
	 * Links the specified data directly after this node.
	 */
	public final void append(final OFontDetailsData next)
	{
		// Replaces next_ without relinking any former successor. Indexes are then renumbered from
		// this node's index plus one to the tail.
		next.previous_ = this; next_ = next;
		next.updateIndexesForward(nodeRefIndexInParent_);
	}
	/**
	 * Walks to the tail even where an index did not change. Index listeners fire only for nodes
	 * whose stored index actually changed.
	 */
	private final void updateIndexesForward(final int previousIndex)
	{
		final int newIndex = previousIndex + 1;
		if(newIndex != nodeRefIndexInParent_)
		{
			nodeRefIndexInParent_ = newIndex;
			nodeRefIndexChanged();
		}
		if(next_ != null) { next_.updateIndexesForward(nodeRefIndexInParent_); }
	}
	/**
	 * Sets this node's fields only. Neighbours are not touched and no index listeners fire, so the
	 * caller must keep the neighbouring links and indexes consistent.
	 */
	public final void systemForceLinks(final OFontDetailsData newPrevious, final OFontDetailsData newNext, final int refIndexInParent, final OFontDetailsParent myNewParent)
	{
		nodeRefIndexInParent_ = refIndexInParent;
		generalParent_ = myNewParent;
		previous_ = newPrevious;
		next_ = newNext;
	}

	
	/**
	 * Links both directions first, then renumbers, then tells the parent, so the parent sees final
	 * links and indexes.
	 */
	private final void doAddAfter(final OFontDetailsData newItem, final Object source)
	{
		final OFontDetailsData oldNext = next_;
		newItem.previous_ = this;
		newItem.next_ = oldNext;
		if(oldNext != null) { oldNext.previous_ = newItem; }
		next_ = newItem;
		newItem.updateIndexesForward(nodeRefIndexInParent_);
		generalParent_.nodeAddedAfter(this, newItem);
	}
	/**
	 * The new item takes this node's index, and this node and its successors each shift up by one.
	 * For example, if this node is at 3, the new item becomes 3, this node 4 and the next node 5.
	 */
	private final void doAddBefore(final OFontDetailsData newItem, final Object source)
	{
		final OFontDetailsData oldPrevious = previous_;
		newItem.next_ = this;
		newItem.previous_ = oldPrevious;
		if(oldPrevious != null) { oldPrevious.next_ = newItem; }
		previous_ = newItem;
		newItem.nodeRefIndexInParent_ = nodeRefIndexInParent_;
		updateIndexesForward(nodeRefIndexInParent_);
		generalParent_.nodeAddedBefore(this, newItem);
	}
	/**
	 * Builds the node immediately but links it only when doAdd runs, so the caller can configure
	 * it first.
	 */
	public static final class DelayedAfterAdder
	{
		private final OFontDetailsData newItem_;
		private final OFontDetailsData toAddAfter_;
		public DelayedAfterAdder(final OFontDetailsData toAddAfter, final OFontDetailsData newItem) { newItem_ = newItem; toAddAfter_ = toAddAfter; }
		public final void doAdd(final Object source) { toAddAfter_.doAddAfter(newItem_, source); }
		public final OFontDetailsData getNewItem() { return newItem_; }
	}
	public final DelayedAfterAdder delayedAddAfter(final int fontSizeValue, final String fontFamilyValue)
	{
		final OFontDetailsData newItem = new OFontDetailsData(environment_, true, generalParent_, fontSizeValue, fontFamilyValue);
		return new DelayedAfterAdder(this, newItem);
	}
	public final OFontDetailsData addAfter(final int fontSizeValue, final String fontFamilyValue, final Object source)
	{
		final OFontDetailsData newItem = new OFontDetailsData(environment_, true, generalParent_, fontSizeValue, fontFamilyValue);
		doAddAfter(newItem, source);
		return newItem;
	}
	public final OFontDetailsData addBefore(final int fontSizeValue, final String fontFamilyValue, final Object source)
	{
		final OFontDetailsData newItem = new OFontDetailsData(environment_, true, generalParent_, fontSizeValue, fontFamilyValue);
		doAddBefore(newItem, source);
		return newItem;
	}

	
	
	
	/**
	 * Swaps this node with its predecessor. For example, if this node is at 2 and the previous
	 * node at 1, they become 1 and 2. On the next line the increment must run before previous_ is
	 * reassigned so that it reaches the old predecessor. Both index listeners fire only after all
	 * links are settled.
	 */
	public final void moveTowardHead()
	{
		if(previous_ != null)
		{
			final OFontDetailsData oldPrevious = previous_;
			oldPrevious.next_ = next_;
			if(next_!=null) { next_.previous_ = oldPrevious; }
			next_ = oldPrevious; nodeRefIndexInParent_--;
			previous_.nodeRefIndexInParent_++; previous_ = oldPrevious.previous_; oldPrevious.previous_ = this;
			nodeRefIndexChanged(); next_.nodeRefIndexChanged();
		}
	}
	
	
	private final void nodeRefIndexChanged() { if(nodeRefIndexInParentListenerList_ != null) { nodeRefIndexInParentListenerList_.doIndexChanged(nodeRefIndexInParent_); } }
		
	/**
	 * Mirror of moveTowardHead, swapping this node with its successor. The successor's index drops
	 * by one and this node's rises by one.
	 */
	public final void moveTowardTail()
	{
		if(next_ != null)
		{
			final OFontDetailsData oldNext = next_;
			oldNext.previous_ = previous_;
			if(previous_ != null) { previous_.next_ = oldNext; }
			previous_ = oldNext; nodeRefIndexInParent_++;
			oldNext.nodeRefIndexInParent_--; next_ = oldNext.next_; oldNext.next_ = this;
			nodeRefIndexChanged(); oldNext.nodeRefIndexChanged();
		}
	}
	
	/**
	 * Returns the index within the parent list of this particular node.
	 */
	public final int getNodeRefIndexInParent() { return nodeRefIndexInParent_; }

	/**
	 * Adds the specified listener for changes of this node's index within its parent.
	 */
	public final void addNodeRefIndexInParentListener(final NodeIndexInParentListener l)
	{ nodeRefIndexInParentListenerList_ = new NodeIndexInParentListenersListNode(l, nodeRefIndexInParentListenerList_); }

	/**
	 * Removes the specified index listener from this particular node.
	 */
	public final void removeNodeRefIndexInParentListener(final NodeIndexInParentListener l)
	{ if(nodeRefIndexInParentListenerList_ != null) { nodeRefIndexInParentListenerList_ = nodeRefIndexInParentListenerList_.getRemoved(l); } }

	
	/**
	 * Recurses to the tail, so the stack depth grows with the list length.
	 */
	public final void appendEnd(final OFontDetailsData newData)
	{
		if(next_ != null) { next_.appendEnd(newData); }
		else { newData.previous_ = this; next_ = newData; newData.updateIndexesForward(nodeRefIndexInParent_); }
	}
	
	/**
	 * The given node keeps its own index, and this node and its successors are numbered from it
	 * plus one.
	 */
	public final void prepend(final OFontDetailsData previous) { previous.next_ = this; previous_ = previous; updateIndexesForward(previous.nodeRefIndexInParent_); }
	
	/**
	 * This node takes next's current index, and next and its successors shift up by one. For
	 * example, if next is at 0, this node becomes 0 and next becomes 1.
	 */
	public final void postpend(final OFontDetailsData next) { next.previous_ = this; next_ = next; nodeRefIndexInParent_ = next.nodeRefIndexInParent_; next.updateIndexesForward(nodeRefIndexInParent_); }
	
	
	/**
	 * General parent of the nodes at a single level of the walnut.
	 */
	public static interface OFontDetailsParent
	{
		/**
		 * Called when a node is deleted from the current level of the walnut.
		 * This notifies the general parent of the removal.
		 */
		public void nodeDeleted(final OFontDetailsData node, final OFontDetailsData previous, final OFontDetailsData next);
		
		public void nodeAddedAfter(final OFontDetailsData existing, final OFontDetailsData added);
		public void nodeAddedBefore(final OFontDetailsData existing, final OFontDetailsData added);
		
	}
	
	
	public final OFontDetailsData getPrevious() { return previous_; }
	
	
	/**
	 * Singly linked with the newest entry at the head. Each dispatch recurses into older entries
	 * before handling its own, so listeners are called oldest first. Each dispatch returns the new
	 * head, with collected or dropped entries removed.
	 */
	private static final class ListenerList
	{
		private final ReferenceTool<OFontDetailsListener> listener_;
		private ListenerList previous_;
		public ListenerList(final OFontDetailsListener listener, final boolean isWeakReference, final ListenerList previous) { listener_ = new ReferenceTool<OFontDetailsListener>(listener, isWeakReference); previous_ = previous; }
		private final void attach(final ListenerList list) { if(previous_ == null) { previous_ = list; } else { previous_.attach(list); } }
		/**
		 * Removes only the newest entry matching the listener, by identity. Collected entries met
		 * before the match are pruned. When toRemove is null, no live entry matches, so only
		 * collected entries are pruned.
		 */
		private final ListenerList getWithRemoved(final OFontDetailsListener toRemove)
		{
			final OFontDetailsListener l = listener_.get();
			if(l == null) { if(previous_ != null) { return previous_.getWithRemoved(toRemove); } else { return null; } }
			if(l == toRemove) { return previous_; }
			if(previous_ != null) { previous_ = previous_.getWithRemoved(toRemove); }
			return this;
		}
		private final ListenerList doCommit(final OFontDetailsData parent, final Object sourceMaybeNull) { if(previous_ != null) { previous_ = previous_.doCommit(parent, sourceMaybeNull); }
			final OFontDetailsListener l = listener_.get(); if(l == null) { return previous_; } else
			{ final ListenerOption option = l.oFontDetailsCommitPerformed(parent, sourceMaybeNull); if(option != null && !option.isShouldKeep()) { return previous_; } return this; } }
		private final ListenerList doSingleRefLost(final OFontDetailsData parent, final Object ref) { if(previous_ != null) { previous_ = previous_.doSingleRefLost(parent, ref); }
			final OFontDetailsListener l = listener_.get(); if(l == null) { return previous_; } else
			{ final ListenerOption option = l.oFontDetailsSingleRefLost(parent, ref); if(option != null && !option.isShouldKeep()) { return previous_; } return this; } }
		/**
		 * Prunes nothing, because the whole list is discarded after a delete.
		 */
		private final void doNodeDeleted(final OFontDetailsData parent, final Object source) { if(previous_ != null) { previous_.doNodeDeleted(parent, source); }
			final OFontDetailsListener l = listener_.get(); if(l == null) { return; } l.oFontDetailsDeleted(parent, source); }
		private final ListenerList doFontSizeChanged(final int value, final OFontDetailsData parent, final Object source) { if(previous_ != null) { previous_ = previous_.doFontSizeChanged(value, parent, source); }
			final OFontDetailsListener l = listener_.get(); if(l == null) { return previous_; } else { l.fontSizeChanged(parent, value, source); return this; } }
		private final ListenerList doFontFamilyChanged(final String value, final OFontDetailsData parent, final Object source) { if(previous_ != null) { previous_ = previous_.doFontFamilyChanged(value, parent, source); }
			final OFontDetailsListener l = listener_.get(); if(l == null) { return previous_; } else { l.fontFamilyChanged(parent, value, source); return this; } }
	}
	
	
	/**
	 * newChild always returns null, so no nested elements are read into this node.
	 */
	public static final class NodeBuilder implements ShellReaderNode
	{
		private final OFontDetailsData target_;
		public NodeBuilder(final OFontDetailsData target)
		{
			target_ = target;
		}
		@Override
		public final ShellReaderNode newChild(final String name, final ShellParameterSource parameters)
		{
			return null;
		}
	}
	
	
	/**
	 * Compares by identity and scans from the end. It returns the last matching index, or -1 if
	 * there is none.
	 */
	public static final int indexIn(final OFontDetailsData query, final OFontDetailsData[] array)
	{ for(int i=array.length-1;i>=0;i--) { if(array[i] == query) { return i; } } return -1; }
	


	/**
	 * Returns true if this node was acquired directly from the user; otherwise, returns false.
	 */
	public final boolean isFresh() { return isFresh_; }
	
	
	/**
	 * If this data was acquired as a result of the user creating a new change, then this should commit changes, merge changes with committed changes, etc., and fire listeners.
	 * If this data is actually a node in a linked list containing the history, the user should never call this function.
	 * This function performs all eventbox processing.
	 */
	public final void commit()
	{
		// Listeners run inside the lock, and the environment is notified only after they finish.
		synchronized( environment_.getLockObject() ) { commitNoLock(); environment_.notifyOfChange(); }
	}

	
	
	
	/**
	 * Same behavior as {@link commit()}, but does not use any locking.  This should only be used when the environment is already locked!
	 */
	public final void commitNoLock()
	{
		commitBase();
		fireCommitPerformed();
	}
	
	/**
	 * Publishes working values as the values emitted by constructWriter.
	 */
	private final void commitBase()
	{
		fontSizeOutputValue_ = fontSizeValue_;
		fontFamilyOutputValue_ = fontFamilyValue_;
	}
	
	
	
	/**
	 * Same behavior as {@link commit()}, but fires listeners involving the given source object in the eventbox.
	 */
	public final void commitWithSource(Object source)
	{
		synchronized( environment_.getLockObject() ) { commitNoLockWithSource(source); environment_.notifyOfChange(); }
	}

	
	
	
	/**
	 * Same behavior as {@link commitWithSource()}, but does not use any locking.  This should only be used when the environment is already locked!
	 */
	public final void commitNoLockWithSource(Object source)
	{
		commitBase();
		fireCommitWithSourcePerformed(source);
	}
	
	
	
	/**
	 * Missing parameters default to the current working values. Both working and output values are
	 * set, and no change events fire.
	 */
	public final void rebuildParameters(ShellParameterSource parameters)
	{
		fullyUpdateFontSizeValue(parameters.requestIntValue("fontSize", fontSizeValue_));
		fullyUpdateFontFamilyValue(parameters.requestStringValue("fontFamily", fontFamilyValue_));
	}
	
	/**
	 * This removes this data node from the list, notifies the parent, and
	 * severs the connection;
	 * it will also deliver a delete event to all listeners.
	 */
	public final void deleteThisNode(final boolean deleteChildrenFirst)
	{
		systemRemoveConnection(true, deleteChildrenFirst);
	}
	
	public final void systemRemoveConnection(final boolean notifyParent, final boolean deleteChildrenFirst)
	{
		// Deleting the same node a second time throws.
		if(deleted_)
		{ throw new RuntimeException("Deleted twice!"); }
		deleted_ = true;
		synchronized(environment_.getLockObject())
		{
			final OFontDetailsData previous = previous_, next = next_;
			if(previous != null) { previous.next_ = next; }
			if(next != null)
			{
				next.previous_ = previous;
				// The successor is renumbered from its new predecessor. With no predecessor,
				// numbering starts from -1, so the new head gets index 0.
				next.updateIndexesForward( (previous==null)?(-1):previous.nodeRefIndexInParent_ );
			}
			// The delete event fires while this node still holds its old links but its neighbours
			// already bypass it. The parent is told afterward.
			systemRemoveDataMe();
			if(notifyParent && generalParent_ != null) { generalParent_.nodeDeleted(this, previous, next); }
		}
	}
	
	private final void systemRemoveDataMe()
	{
		fireNodeDeleted(null);
		previous_ = null; next_ = null;
	}
	
	/**
	 * Works from this node back to the head, so delete events fire head first. The deleted_ flag
	 * is not set and the parent is not notified.
	 */
	public final void systemRemoveAll()
	{
		if(previous_ != null) { previous_.systemRemoveAll(); }
		systemRemoveDataMe();
	}



	public final NodeBuilder formNodeBuilder()
	{
		return new NodeBuilder(this);
	}

	
	private static final boolean contains(final OFontDetailsListener l, ListenerList list)
	{
		while(list != null)
		{
			if(list.listener_.get() == l) { return true; }
			list = list.previous_;
		}
		return false;
	}

	/**
	 * The listener only takes effect at the next event dispatch. A pending removal of the same
	 * listener is cancelled.
	 */
	public final void addListener(final OFontDetailsListener l, final boolean isWeakReference)
	{
		synchronized(environment_.getLockObject())
		{
			listenerListQueue_ = new ListenerList(l, isWeakReference, listenerListQueue_);
			if(listenerListRemoveQueue_ != null)
			{ listenerListRemoveQueue_ = listenerListRemoveQueue_.getWithRemoved(l); }
		}
	}
	public final void removeListener(final OFontDetailsListener l)
	{
		synchronized(environment_.getLockObject())
		{
			// Held weakly so that a pending removal does not keep the listener alive. A pending
			// addition of the same listener is cancelled.
			listenerListRemoveQueue_ = new ListenerList(l, true, listenerListRemoveQueue_);
			if(listenerListQueue_ != null)
			{ listenerListQueue_ = listenerListQueue_.getWithRemoved(l); }
		}
	}
	/**
	 * Removals are applied before additions. Added entries go in front of existing ones, so they
	 * are dispatched after them.
	 */
	private final void checkQueuedListeners()
	{
		if(listenerListRemoveQueue_ != null)
		{
			ListenerList end = listenerListRemoveQueue_;
			while( (end != null) && (listenerList_ != null) )
			{
				// If the reference was collected, this is null, and the call only prunes collected
				// entries.
				OFontDetailsListener l = end.listener_.get();
				listenerList_ = listenerList_.getWithRemoved(l);
				end = end.previous_;
			}
			listenerListRemoveQueue_ = null;
		}
		if(listenerListQueue_ != null)
		{
			if(listenerList_ != null)
			{ listenerListQueue_.attach(listenerList_); }
			listenerList_ = listenerListQueue_;
			listenerListQueue_ = null;
		}
	}
	private final void fireCommitPerformed()
	{
		// During a nested event, queued listener changes are left unapplied, and dispatch uses the
		// current list.
		if(inEventCount_ > 0) { Debug.println("Already in event when fire commit called"); }
		else { checkQueuedListeners(); }
		if(listenerList_ != null) { inEventCount_++; listenerList_ = listenerList_.doCommit(this, null); inEventCount_--; }
	}

	private final void fireCommitWithSourcePerformed(Object source)
	{
		if(inEventCount_ > 0) { Debug.println("Already in event when fire commit called"); }
		else { checkQueuedListeners(); }
		if(listenerList_ != null) { inEventCount_++; listenerList_ = listenerList_.doCommit(this, source); inEventCount_--; }
	}

	private final void fireSingleRefLost(final Object ref)
	{
		if(inEventCount_ > 0) { Debug.println("Already in event when fire single ref lost event called"); }
		else { checkQueuedListeners(); }
		if(listenerList_ != null) { inEventCount_++; listenerList_ = listenerList_.doSingleRefLost(this, ref); inEventCount_--; }
	}

	private final void fireNodeDeleted(Object source)
	{
		if(inEventCount_ > 0) { Debug.println("Already in event when fire node delete called"); }
		else { checkQueuedListeners(); }
		// The whole listener list is dropped after a delete. Queued additions still remain.
		if(listenerList_ != null) { inEventCount_++; listenerList_.doNodeDeleted(this, source); listenerList_ = null; inEventCount_--; }
	}
	private final void fireFontSizeChanged(final int value, final Object source)
	{
		if(inEventCount_ > 0) { Debug.println(new Object[]{"Already in event when fire ", "fontSize", " event called"}); }
		else { checkQueuedListeners(); }
		if(listenerList_ != null) { inEventCount_++; listenerList_ = listenerList_.doFontSizeChanged(value, this, source); inEventCount_--; }
	}
	/**
	 * Fires only on an actual change. The written value stays as it was until commit.
	 */
	public final OFontDetailsData setFontSizeValue(final int fontSizeValue)
	{
		if(fontSizeValue != fontSizeValue_)
		{ fontSizeValue_ = fontSizeValue; fireFontSizeChanged(fontSizeValue_, null); }
		return this;
	}
	/**
	 * Used when rebuilding from parameters, and fires no event.
	 */
	private final OFontDetailsData fullyUpdateFontSizeValue(final int fontSizeValue)
	{
		fontSizeValue_ = fontSizeValue;
		fontSizeOutputValue_ = fontSizeValue_;
		return this;
	}
	public final int getFontSizeValue() { return fontSizeValue_; }
	/**
	 * Clamps the value. For example, with min 8 and max 72, 100 becomes 72 and 4 becomes 8. If min
	 * exceeds max, the result is always max.
	 */
	public final OFontDetailsData setFontSizeBounded(final int fontSizeValue, final int min, final int maxInclusive)
	{
		int boundedValue = fontSizeValue;
		if(boundedValue < min) { boundedValue = min; }
		if(boundedValue > maxInclusive) { boundedValue = maxInclusive; }
		return setFontSizeValue(boundedValue);
	}
	/**
	 * Does not change the stored value. If min exceeds max, a value below min returns min, unlike
	 * setFontSizeBounded.
	 */
	public final int getFontSizeBounded(final int min, final int maxInclusive)
	{
		if(fontSizeValue_ < min) { return min; }
		if(fontSizeValue_ > maxInclusive) { return maxInclusive; }
		return fontSizeValue_;
	}
	public final OFontDetailsData setFontSizeValueWithSource(final int fontSizeValue, final Object source)
	{
		if(fontSizeValue != fontSizeValue_)
		{ fontSizeValue_ = fontSizeValue; fireFontSizeChanged(fontSizeValue_, source); }
		return this;
	}
	private final void fireFontFamilyChanged(final String value, final Object source)
	{
		if(inEventCount_ > 0) { Debug.println(new Object[]{"Already in event when fire ", "fontFamily", " event called"}); }
		else { checkQueuedListeners(); }
		if(listenerList_ != null) { inEventCount_++; listenerList_ = listenerList_.doFontFamilyChanged(value, this, source); inEventCount_--; }
	}
	/**
	 * A null argument throws NullPointerException. Values are compared with equals.
	 */
	public final OFontDetailsData setFontFamilyValue(final String fontFamilyValue)
	{
		if(!fontFamilyValue.equals(fontFamilyValue_))
		{ fontFamilyValue_ = fontFamilyValue; fireFontFamilyChanged(fontFamilyValue_, null); }
		return this;
	}
	private final OFontDetailsData fullyUpdateFontFamilyValue(final String fontFamilyValue)
	{
		fontFamilyValue_ = fontFamilyValue;
		fontFamilyOutputValue_ = fontFamilyValue_;
		return this;
	}
	public final String getFontFamilyValue() { return fontFamilyValue_; }
	public final OFontDetailsData setFontFamilyValueWithSource(final String fontFamilyValue, final Object source)
	{
		if(!fontFamilyValue.equals(fontFamilyValue_))
		{ fontFamilyValue_ = fontFamilyValue; fireFontFamilyChanged(fontFamilyValue_, source); }
		return this;
	}
}
