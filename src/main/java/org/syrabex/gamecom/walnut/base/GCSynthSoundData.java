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

/**
 * Data node for a synth sound, holding a list of tracks.
 */
public final class GCSynthSoundData
{
	/**
	 * This is a little utility class for building the node structure.
	 */
	public static final class NodeBuilder implements ShellReaderNode
	{
		/**
		 * All tracks built by this builder are added to this node, in the order their tags arrive.
		 */
		private final GCSynthSoundData target_;
		
		/**
		 * @param target This is the node to which child data is added.
		 */
		public NodeBuilder(GCSynthSoundData target)
		{
			target_ = target;
		}
		
		@Override
		public final ShellReaderNode newChild(String tag, ShellParameterSource parameterSource)
		{
			
			// Only "tracks" children are understood. Any other tag returns null, so no builder is
			// provided for its subtree. The new track is appended at the end of the list before
			// its parameters are read.
			if (tag.equals("tracks"))
			{
				GCSynthTrackData newData = target_.addTracks();
				newData.rebuildParameters(parameterSource);
				return new GCSynthTrackData.NodeBuilder(newData);
			}
			
			return null;
		}
	}
	
	/**
	 * Definitions for a receiver of GCSynthSounds.
	 */
	public interface GCSynthSoundReceiver
	{
		public boolean useData(GCSynthSoundData n);
	}
	
	/**
	 * The parents must provide a way to clean up.
	 */
	public interface GCSynthSoundParent
	{
		public void nodeDeleted(GCSynthSoundData self, GCSynthSoundData previousSibling, GCSynthSoundData nextSibling);
		
		public void nodeAddedAfter(GCSynthSoundData existingNode, GCSynthSoundData newNode);
		
		public void nodeAddedBefore(GCSynthSoundData existingNode, GCSynthSoundData newNode);
	}
	
	/**
	 * This provides a way to add tracks as delayed operations.
	 */
	public static final class TracksNodeAdder
	{
		private final GCSynthTrackData newChild_;
		
		private final GCSynthSoundData parent_;
		
		private boolean added_ = false;
		
		public TracksNodeAdder(GCSynthTrackData newChild, GCSynthSoundData parent)
		{
			newChild_ = newChild;
			parent_ = parent;
		}
		
		public final GCSynthTrackData getNewChild()
		{
			return newChild_;
		}
		
		public final void doAddChild()
		{
			// Each adder may add its child once. A second call throws rather than linking the same
			// track into the list twice.
			if (added_) throw new RuntimeException("Repeated adding!");
			added_ = true;
			parent_.doAddTracksImpl(newChild_);
		}
	}
	
	private final static class TracksParentImpl implements GCSynthTrackData.GCSynthTrackParent
	{
		private final GCSynthSoundData baseData_;
		
		public TracksParentImpl(GCSynthSoundData baseData)
		{
			baseData_ = baseData;
		}
		
		@Override
		public final void nodeDeleted(GCSynthTrackData self, GCSynthTrackData previousSibling, GCSynthTrackData nextSibling)
		{
			// Both ends are checked separately. Removing the only track moves the end to a null
			// previous sibling and the start to a null next sibling, which empties the list.
			if (baseData_.tracksMultiEnd_ == self)
			{
				baseData_.tracksMultiEnd_ = previousSibling;
			}
			
			if (baseData_.tracksMultiStart_ == self)
			{
				baseData_.tracksMultiStart_ = nextSibling;
			}
			
			baseData_.environment_.notifyOfChange();
		}
		
		@Override
		public final void nodeAddedAfter(GCSynthTrackData existingNode, GCSynthTrackData newNode)
		{
			if (baseData_.tracksMultiEnd_ == existingNode)
			{
				baseData_.tracksMultiEnd_ = newNode;
			}
			
			// A null existing node means the list was empty, so the new node also becomes the
			// start. The end was already updated by the check above, since the end was null too.
			if (existingNode == null)
			{
				baseData_.tracksMultiStart_ = newNode;
			}
			
			baseData_.environment_.notifyOfChange();
		}
		
		@Override
		public final void nodeAddedBefore(GCSynthTrackData existingNode, GCSynthTrackData newNode)
		{
			if (baseData_.tracksMultiStart_ == existingNode)
			{
				baseData_.tracksMultiStart_ = newNode;
			}
			
			// The mirror of nodeAddedAfter: inserting before a null node means the list was empty,
			// so the new node also becomes the end.
			if (existingNode == null)
			{
				baseData_.tracksMultiEnd_ = newNode;
			}
			
			baseData_.environment_.notifyOfChange();
		}
	}
	
	
	/**
	 * This provides a way to add nodes as delayed operations.
	 */
	public static final class DelayedAfterAdder
	{
		private final GCSynthSoundData newItem_;
		
		private final GCSynthSoundData toAddAfter_;
		
		public DelayedAfterAdder(GCSynthSoundData toAddAfter, GCSynthSoundData newItem)
		{
			newItem_ = newItem;
			toAddAfter_ = toAddAfter;
		}
		
		public final void doAdd(Object source)
		{ toAddAfter_.doAddAfter(newItem_, source); }
		
		public final GCSynthSoundData getNewItem()
		{ return newItem_; }
	}
	
	
	/**
	 * This is a private list of listeners.
	 *
	 */
	private static final class ListenerList
	{
		/**
		 * Entries are chained through previous_, newest first. The head is the most recently added
		 * listener.
		 */
		private final ReferenceTool<GCSynthSoundListener> listener_;
		
		private ListenerList previous_;
		
		public ListenerList(GCSynthSoundListener listener, boolean isWeakReference, ListenerList previous)
		{
			listener_ = new ReferenceTool<GCSynthSoundListener>(listener, isWeakReference);
			previous_ = previous;
		}
		
		private final void attach(ListenerList list)
		{
			if (previous_ == null)
			{
				previous_ = list;
			}
			else
				previous_.attach(list);
		}
		
		/**
		 * Removes only the first live entry that matches, searching from the head. Entries whose
		 * weak reference has been cleared are dropped along the way. Returns the new head, which
		 * may be null.
		 */
		private final ListenerList getWithRemoved(GCSynthSoundListener toRemove)
		{
			GCSynthSoundListener l = listener_.get();
			
			if (l == null)
			{
				if (previous_ != null) return previous_.getWithRemoved(toRemove);
				else
					return null;
			}
			
			if (l == toRemove) return previous_;
			if (previous_ != null) previous_ = previous_.getWithRemoved(toRemove);
			return this;
		}
		
		private final ListenerList doCommit(GCSynthSoundData parent, Object sourceMaybeNull)
		{
			// The older part of the chain is notified first, so listeners hear a commit in the
			// order they were added. An entry is dropped if its referent is gone or if the
			// listener returns an option saying not to keep it.
			if (previous_ != null) previous_ = previous_.doCommit(parent, sourceMaybeNull);
			
			GCSynthSoundListener l = listener_.get();
			if (l == null) return previous_;
			
			// A null option keeps the listener.
			ListenerOption option = l.gCSynthSoundCommitPerformed(parent, sourceMaybeNull);
			
			if (option != null)
			{ // If told to remove, do so.
				if (!option.isShouldKeep()) return previous_;
			}
			
			return this;
		}
		
		private final ListenerList doSingleRefLost(GCSynthSoundData parent, Object ref)
		{
			// Uses the same ordering and removal rules as doCommit.
			if (previous_ != null) previous_ = previous_.doSingleRefLost(parent, ref);
			
			GCSynthSoundListener l = listener_.get();
			if (l == null) return previous_;
			
			ListenerOption option = l.gCSynthSoundSingleRefLost(parent, ref);
			
			if (option != null)
			{ // If told to remove, do so.
				if (!option.isShouldKeep()) return previous_;
			}
			
			return this;
		}
		
		private final void doNodeDeleted(GCSynthSoundData parent, Object source)
		{
			// The chain is not rebuilt here, because the caller discards the whole list after a
			// delete.
			if (previous_ != null) previous_.doNodeDeleted(parent, source);
			GCSynthSoundListener l = listener_.get();
			if (l != null) l.gCSynthSoundDeleted(parent, source);
		}
	}
	
	
	private GCSynthSoundData previous_;
	
	private GCSynthSoundData next_;
	
	private final WalnutEnvironment environment_;
	
	private final boolean isFresh_;
	
	private NodeIndexInParentListenersListNode nodeRefIndexInParentListenerList_ = null;
	
	private int nodeRefIndexInParent_;
	
	private GCSynthSoundParent generalParent_;
	
	private boolean active_ = true;
	
	private final int uid_;
	
	/**
	 * Basic constructor.
	 * 
	 * @param environment
	 */
	public GCSynthSoundData(WalnutEnvironment environment, boolean isFresh, GCSynthSoundParent generalParent)
	{
		// The UID is taken from the environment at construction, so every node, including one that
		// is never linked, uses up a UID.
		uid_ = environment.allocateUID();
		environment_ = environment;
		generalParent_ = generalParent;
		isFresh_ = isFresh;
		nodeRefIndexInParent_ = 0;
		parentForTracks_ = new TracksParentImpl(this);
		tracksMultiEnd_ = null;
		tracksMultiStart_ = null;
	}
	
	/**
	 * This sets parameters of this based on the incoming data.
	 * 
	 * @param other The node to copy data from.
	 */
	public final void copyAllParametersFrom(GCSynthSoundData other)
	{
		setAllValues();
	}
	
	public final GCSynthSoundData setAllValues()
	{
		
		return this;
	}
	
	/**
	 * This checks for common parameter equivelecy but NOT relationship
	 * equivelecies.
	 * 
	 * @param other The other node to compare to.
	 * @return true if the parameters matchh.
	 */
	public final boolean isParameterMatches(GCSynthSoundData other)
	{
		return true;
	}
	
	/**
	 * @return The next sibling node.
	 */
	public final GCSynthSoundData getNext()
	{ return next_; }
	
	/**
	 * @return The session unique ID of this node.
	 */
	public final int getResidentUID()
	{ return uid_; }
	
	/**
	 * @param active true if this should be made active
	 */
	public final void setActive(boolean active)
	{
		synchronized (environment_.getLockObject())
		{
			active_ = active;
		}
	}
	
	/**
	 * @return true if this is active
	 */
	public final boolean isActive()
	{
		boolean result;
		synchronized (environment_.getLockObject())
		{
			result = active_;
		}
		return result;
	}
	
	/**
	 * Used to perform the completion of the previous sibling, this node, and all
	 * of its children.
	 * 
	 * @param tag The tag to use.
	 * @param parent The parent writer to add.
	 * @param doPreviousSiblingFirst if true then the previous sibling node is
	 *        fully completed first.
	 */
	public final void constructWriterIn(String tag, ShellDirectWriterNode parent, boolean doPreviousSiblingFirst)
	{
		if (doPreviousSiblingFirst)
		{
			// Recursing to the previous sibling before writing this node means a call on the tail
			// writes the whole list in head-to-tail order. An inactive node is skipped, but its
			// predecessors are still written.
			if (previous_ != null) previous_.constructWriterIn(tag,  parent, doPreviousSiblingFirst);
		}
		
		if (active_)
		{
			ShellDirectWriterNode node = parent.addChild(tag);
			constructWriter(node);
		}
	}
	
	/**
	 * This writes this node and the child nodes to the stream.
	 * 
	 * @param node The node to use.
	 */
	public final void constructWriter(ShellDirectWriterNode node)
	{
		if (active_)
		{
			// Tracks are written by starting at the last track, which walks back to the first; see
			// constructWriterIn.
			if (tracksMultiEnd_ != null)
			{ tracksMultiEnd_.constructWriterIn("tracks",  node, true); } // Iterate
			node.endNode();
		}
	}
	
	/**
	 * @param includeInactive Set this to true to count relationships that are in
	 * their inactive states. Otherwise, it only counts active ones.
	 * @return The list length given current active listing rules.
	 */
	public final int getListLength(boolean includeInactive)
	{
		// Counts this node and every previous sibling, so only a call on the tail gives the length
		// of the whole list. The recursion is one level deep per node.
		if (previous_ != null)
		{
			if (includeInactive || active_)
			{
				return previous_.getListLength(includeInactive)+1;
			}
			else return previous_.getListLength(includeInactive);
		}
		else
		{
			if (includeInactive || active_) return 1;
			return 0;
		}
	}
	
	/**
	 * Appends an item after this one.
	 * 
	 * @param next
	 */
	public final void append(GCSynthSoundData next)
	{
		next.previous_ = this;
		next_ = next;
		
		next.updateIndexesForward(nodeRefIndexInParent_);
	}
	
	/**
	 * Sets this index to the predecessor's index plus one, then repeats down to the tail. For
	 * example, a predecessor at 2 gives this node 3 and its next 4. Index listeners fire only for
	 * nodes whose index actually changed, but the walk always continues to the end.
	 */
	private final void updateIndexesForward(int previousIndex)
	{
		previousIndex++;
		if (previousIndex != nodeRefIndexInParent_)
		{
			nodeRefIndexInParent_ = previousIndex;
			
			nodeRefIndexChanged();
		}
		
		if (next_ != null)
		{
			next_.updateIndexesForward(nodeRefIndexInParent_);
		}
	}
	
	/**
	 * This forcefully sets the links to the sepecified parameters. Use with
	 * extreme caution!
	 * 
	 * @param newPrevious
	 * @param newNext
	 * @param refIndexInParent
	 */
	public final void systemForceLinks(GCSynthSoundData newPrevious, GCSynthSoundData newNext, int refIndexInParent, GCSynthSoundParent myNewParent)
	{
		// Only this node's fields are overwritten. Neighbours keep their links and no index
		// listener fires, so callers must rewrite every node of the list consistently.
		nodeRefIndexInParent_ = refIndexInParent;
		generalParent_ = myNewParent;
		previous_ = newPrevious;
		next_ = newNext;
	}
	
	private final void doAddAfter(GCSynthSoundData newItem, Object source)
	{
		GCSynthSoundData oldNext = next_;
		newItem.previous_ = this;
		newItem.next_ = oldNext;
		if (oldNext != null) oldNext.previous_ = newItem;
		next_ = newItem;
		newItem.updateIndexesForward(nodeRefIndexInParent_);
		generalParent_.nodeAddedAfter(this, newItem);
	}
	
	private final void doAddBefore(GCSynthSoundData newItem, Object source)
	{
		GCSynthSoundData oldPrevious = previous_;
		newItem.next_ = this;
		newItem.previous_ = oldPrevious;
		if (oldPrevious != null) oldPrevious.next_ = newItem;
		previous_ = newItem;
		// The new node takes this node's old index. Then this node and everything after it shift
		// up by one.
		newItem.nodeRefIndexInParent_ = this.nodeRefIndexInParent_;
		updateIndexesForward(nodeRefIndexInParent_);
		generalParent_.nodeAddedBefore(this, newItem);
	}
	
	/**
	 * Inserts a new item after this.
	 * 
	 * @return The delayed adder.
	 */
	public final DelayedAfterAdder delayedAddAfter()
	{
		// The node is created here but stays unlinked until doAdd is called on the returned adder.
		GCSynthSoundData newItem = new GCSynthSoundData(environment_, true, generalParent_);
		return new DelayedAfterAdder(this, newItem);
	}
	
	/**
	 * Inserts a new item after this.
	 * 
	 * @return The new item.
	 */
	public final GCSynthSoundData addAfter(Object source)
	{
		GCSynthSoundData newItem = new GCSynthSoundData(environment_, true, generalParent_);
		doAddAfter(newItem, source);
		return newItem;
	}
	
	/**
	 * Inserts a new item before this.
	 * 
	 * @return The new item.
	 */
	public final GCSynthSoundData addBefore(Object source)
	{
		GCSynthSoundData newItem = new GCSynthSoundData(environment_, true, generalParent_);
		doAddBefore(newItem, source);
		return newItem;
	}
	
	/**
	 * This moves this node up an index.
	 */
	public final void moveTowardHead()
	{
		if (previous_ != null)
		{
			GCSynthSoundData oldPrevious = previous_;

			oldPrevious.next_ = next_;
			if (next_ != null)
			{
				next_.previous_ = oldPrevious;
			}
			next_ = oldPrevious;

			// Swaps the two indexes directly rather than renumbering the rest of the list, since
			// only these two positions change.
			nodeRefIndexInParent_--;
			previous_.nodeRefIndexInParent_++;
			
			previous_ = oldPrevious.previous_;
			if (previous_ != null)
			{
				previous_.next_ = this;
			}
			oldPrevious.previous_ = this;
			
			nodeRefIndexChanged();
			next_.nodeRefIndexChanged();
		}
	}
	
	private final void nodeRefIndexChanged()
	{
		if (nodeRefIndexInParentListenerList_ != null)
		{
			nodeRefIndexInParentListenerList_.doIndexChanged(nodeRefIndexInParent_);
		}
	}
	
	/**
	 * This moves this node down an index.
	 */
	public final void moveTowardTail()
	{
		if (next_ != null)
		{
			GCSynthSoundData oldNext = next_;
			oldNext.previous_ = previous_;
			if (previous_ != null)
			{
				previous_.next_ = oldNext;
			}
			previous_ = oldNext;
			
			nodeRefIndexInParent_++;
			oldNext.nodeRefIndexInParent_--;
			
			next_ = oldNext.next_;
			if (next_ != null)
			{
				next_.previous_ = this;
			}
			oldNext.next_ = this;
			
			nodeRefIndexChanged();
			oldNext.nodeRefIndexChanged();
		}
	}
	
	/**
	 * @return The index of the node.
	 */
	public final int getNodeRefIndexInParent()
	{ return nodeRefIndexInParent_; }
	
	/**
	 * Used to set this for indexing changes.
	 * 
	 * @param l listener
	 */
	public final void addNodeRefIndexInParentListener(NodeIndexInParentListener l)
	{ nodeRefIndexInParentListenerList_ = new NodeIndexInParentListenersListNode(l, nodeRefIndexInParentListenerList_); }
	
	/**
	 * Used to remove a listener for indexing changes.
	 * 
	 * @param l listener
	 */
	public final void removeNodeRefIndexInParentListener(NodeIndexInParentListener l)
	{
		if (nodeRefIndexInParentListenerList_ != null)
		{
			nodeRefIndexInParentListenerList_ = nodeRefIndexInParentListenerList_.getRemoved(l);
		}
	}
	
	/**
	 * Searches to the end of the list to append the node.
	 * 
	 * @param newData The node to append to the end of the list.
	 */
	public final void appendEnd(GCSynthSoundData newData)
	{
		if (next_ != null)
		{
			next_.appendEnd(newData);
		}
		else
		{
			newData.previous_ = this;
			next_ = newData;
			
			// The new tail gets the old tail's index plus one.
			newData.updateIndexesForward(nodeRefIndexInParent_);
		}
	}
	
	/**
	 * Specifies a node before this one (used during construction of a list).
	 * 
	 * @param previous The node to prepend.
	 */
	public final void prepend(GCSynthSoundData previous)
	{
		previous.next_ = this;
		previous_ = previous;
		
		// For example, a predecessor at index 4 gives this node index 5 and shifts the followers
		// after it.
		updateIndexesForward(previous.nodeRefIndexInParent_);
	}
	
	/**
	 * Specifies a node after this one (used during construction of a list).
	 * 
	 * @param next The node to postpend.
	 */
	public final void postpend(GCSynthSoundData next)
	{
		next.previous_ = this;
		next_ = next;
		
		// This node takes over the old index of the node it now precedes. That node and its
		// followers then move up by one, so a head at 0 stays at 0 and the old head becomes 1.
		nodeRefIndexInParent_ = next.nodeRefIndexInParent_;
		next.updateIndexesForward(nodeRefIndexInParent_);
	}
	
	
	/**
	 * @return The previous sibling node or null.
	 */
	public final GCSynthSoundData getPrevious()
	{ return previous_; }
	
	private final static boolean contains(GCSynthSoundListener l, ListenerList list)
	{
		while (list != null)
		{
			// Matching is by identity against the referent. An entry whose weak reference has been
			// cleared matches only a null query.
			if (list.listener_.get() == l) return true;
			list = list.previous_;
		}
		
		return false;
	}
	
	/**
	 * Adds a listener to listen to this GCSynthSoundData.
	 * 
	 * @param l the listener to add.
	 * @param isWeakReference set to true if you want a weak reference.
	 */
	public final void addListener(GCSynthSoundListener l, boolean isWeakReference)
	{
		synchronized (environment_.getLockObject())
		{
			// New listeners go into a queue and join the live list at the next non-nested fire. If
			// the listener had a pending removal, that removal is cancelled and any old live entry
			// is dropped, so the queued entry does not end up as a duplicate.
			listenerQueue_ = new ListenerList(l, isWeakReference, listenerQueue_);
			if (contains(l, listenerRemoveQueue_))
			{
				listenerRemoveQueue_ = listenerRemoveQueue_.getWithRemoved(l);
				if (listenerList_ != null)
				{
					listenerList_ = listenerList_.getWithRemoved(l);
				}
			}
		}
	}
	
	/**
	 * Removes a listener from a GCSynthSoundData.
	 * 
	 * @param l the listener to remove.
	 */
	public final void removeListener(GCSynthSoundListener l)
	{
		synchronized (environment_.getLockObject())
		{
			// The removal entry holds the listener weakly, so a pending removal does not keep it
			// alive. It also cancels any not-yet-applied add of the same listener.
			listenerRemoveQueue_ = new ListenerList(l, true, listenerRemoveQueue_);
			if (listenerQueue_ != null)
			{
				listenerQueue_ = listenerQueue_.getWithRemoved(l);
			}
		}
	}
	
	private ListenerList listenerList_ = null;

	private ListenerList listenerQueue_ = null;

	private ListenerList listenerRemoveQueue_ = null;

	private final void checkQueuedListeners()
	{
		// Removals are applied before additions, so a listener that was re-added after being
		// removed survives.
		if (listenerRemoveQueue_ != null)
		{
			ListenerList end = listenerRemoveQueue_;
			while (end != null && listenerList_ != null)
			{
				GCSynthSoundListener l = end.listener_.get();
				listenerList_ = listenerList_.getWithRemoved(l);
				end = end.previous_;
			}

			listenerRemoveQueue_ = null;
		}

		if (listenerQueue_ != null)
		{
			// Attach the old list to the queue.
			if (listenerList_ != null) listenerQueue_.attach(listenerList_);

			// Then use the queue.
			listenerList_ = listenerQueue_;

			// And clear the queue
			listenerQueue_ = null;
		}
	}

	private int inEventCount_ = 0;

	private final void fireCommitPerformed()
	{
		// If an event is already being dispatched, queued adds and removes are left pending so the
		// chain is not rewritten mid-dispatch. The nested event still goes to the current list.
		if (inEventCount_ > 0)
		{
			Debug.println("Already in event when fire commit called");
		}
		else
			checkQueuedListeners();
		
		if (listenerList_ != null)
		{
			inEventCount_++;
				
				listenerList_ = listenerList_.doCommit(this, null);
			
			inEventCount_--;
		}
	}
	
	private final void fireCommitWithSourcePerformed(Object source)
	{
		if (inEventCount_ > 0)
		{
			Debug.println("Already in event when fire commit called");
		}
		else
			checkQueuedListeners();
		
		if (listenerList_ != null)
		{
			inEventCount_++;
				
				listenerList_ = listenerList_.doCommit(this, source);
			
			inEventCount_--;
		}
	}
	
	private final void fireSingleRefLost(Object ref)
	{
		if (inEventCount_ > 0)
		{
			Debug.println("Already in event when fire single ref lost event called");
		}
		else
			checkQueuedListeners();
		
		if (listenerList_ != null)
		{
			inEventCount_++;
			
			listenerList_ = listenerList_.doSingleRefLost(this, ref);
			
			inEventCount_--;
		}
	}

	private final void fireNodeDeleted(Object source)
	{
		if (inEventCount_ > 0)
		{
			Debug.println("Already in event when fire node delete called");
		}
		else
			checkQueuedListeners();
		
		if (listenerList_ != null)
		{
			inEventCount_++;

			listenerList_.doNodeDeleted(this, source);
			// After a delete, all listeners are released, whatever they would have answered.
			listenerList_ = null;
			
			inEventCount_--;
		}
	}
	
	private boolean deleted_ = false;
	
	/**
	 * This searches an array for the first occurence of a node. If not found,
	 * -1 is returned.
	 * 
	 * @param query
	 * @param array
	 * @return The found index, or -1 if not found.
	 */
	public final static int indexIn(GCSynthSoundData query, GCSynthSoundData[] array)
	{
		// The array is scanned from the end, so with duplicate entries the highest matching index
		// is returned. An empty array gives -1.
		int i = array.length-1;
		while (i >= 0)
		{
			if (array[i] == query) return i;
			i--;
		}
		
		return -1;
	}
	
	/**
	 * @return true if this node was newly created.
	 */
	public final boolean isFresh()
	{
		return isFresh_;
	}
	
	/**
	 * Commits this node under the environment lock and notifies the
	 * environment of the change.
	 */
	public final void commit()
	{
		synchronized (environment_.getLockObject())
		{
			commitNoLock();
			// The environment is notified only after the listeners have run, while the lock is
			// still held.
			environment_.notifyOfChange();
		}
	}
	
	/**
	 * Commits this node without taking the lock.
	 */
	public final void commitNoLock()
	{
		commitBase();
		fireCommitPerformed();
	}
	
	private final void commitBase()
	{
	}
	
	/**
	 * Commits this node under the environment lock, passing a source to the
	 * listeners.
	 * 
	 * @param source The source of the commit.
	 */
	public final void commitWithSource(Object source)
	{
		synchronized (environment_.getLockObject())
		{
			commitNoLockWithSource(source);
			environment_.notifyOfChange();
		}
	}
	
	/**
	 * Commits this node without taking the lock, passing a source to the
	 * listeners.
	 * 
	 * @param source The source of the commit.
	 */
	public final void commitNoLockWithSource(Object source)
	{
		commitBase();
		fireCommitWithSourcePerformed(source);
	}
	
	/**
	 * This node has no parameters to rebuild.
	 * 
	 * @param parameters The parameter source.
	 */
	public final void rebuildParameters(ShellParameterSource parameters)
	{
	}
	
	/**
	 * This removes this node.
	 * 
	 * @param deleteChildrenFirst true if all children under this node should be
	 * deleted first.
	 */
	public final void deleteThisNode(boolean deleteChildrenFirst)
	{
		systemRemoveConnection(true, deleteChildrenFirst);
	}
	
	/**
	 * This removes this node from the tree.
	 * 
	 * @param doUpdateOrViewOrPart true if the parent should be notified.
	 */
	public final void systemRemoveConnection(boolean doUpdateOrViewOrPart, boolean deleteChildrenFirstRelationships)
	{
		// The deleted flag is set before the lock is taken. A second call throws, even if the
		// first call has not finished.
		if (deleted_) throw new RuntimeException("Deleted twice!");
		deleted_ = true;
		
		synchronized (environment_.getLockObject())
		{
			GCSynthSoundData previous = previous_;
			GCSynthSoundData next = next_;
			
			if (previous != null)
			{
				previous.next_ = next;
			}
			
			if (next != null)
			{
				next.previous_ = previous;
				// With no previous node, -1 is passed so the former next node becomes index 0.
				next.updateIndexesForward(previous == null ? (-1) : previous.nodeRefIndexInParent_);
			}
			
			if (deleteChildrenFirstRelationships)
			{
				systemBaseRemoveAllTracks(deleteChildrenFirstRelationships);
			}
			// The neighbours captured above are passed to the parent, because systemRemoveDataMe
			// clears this node's own links.
			systemRemoveDataMe();

			if (doUpdateOrViewOrPart)
			{
				if (generalParent_ != null)
					generalParent_.nodeDeleted(this, previous, next);
			}
		}
	}
	
	private final void systemRemoveDataMe()
	{
		if (tracksMultiEnd_ != null)
		{
			// Starting from the last track removes that track and every earlier sibling.
			tracksMultiEnd_.systemRemoveAll();
			tracksMultiEnd_ = null;
			tracksMultiStart_ = null;
		}
		
		fireNodeDeleted(null);
		
		previous_ = null;
		next_ = null;
	}
	
	/**
	 * Removes the data of this node and of all previous sibling nodes,
	 * including their children, without unlinking them from a parent.
	 */
	public final void systemRemoveAll()
	{
		// The recursion reaches the head first, so nodes are cleared head to tail.
		if (previous_ != null)
		{
			previous_.systemRemoveAll();
		}
		
		systemRemoveDataMe();
	}
	
	/**
	 * @return A new node builder to complete this node.
	 */
	public final NodeBuilder formNodeBuilder()
	{
		return new NodeBuilder(this);
	}
	
	// sub-node stuff
	
	private final TracksParentImpl parentForTracks_;
	
	private GCSynthTrackData tracksMultiEnd_;
	
	private GCSynthTrackData tracksMultiStart_;
	
	/**
	 * A quick search to find a node by its UID.
	 * 
	 * @param residentUID the unique node ID to use. This is not a user-visible
	 *        data.
	 * @return The specific node, or null.
	 */
	public final GCSynthTrackData getTracksByResidentUID(int residentUID)
	{
		GCSynthTrackData current = tracksMultiStart_;
		while (current != null)
		{
			if (current.getResidentUID() == residentUID)
			{
				return current;
			}
			
			current = current.getNext();
		}
		
		return null;
	}
	
	/**
	 * @return The first child if found, or null.
	 */
	public final GCSynthTrackData getTracksFirst()
	{
		return tracksMultiStart_;
	}
	
	/**
	 * @return The last child if found, or null.
	 */
	public final GCSynthTrackData getTracksLast()
	{
		return tracksMultiEnd_;
	}
	
	/**
	 * @param child The child to search for.
	 * @param includeInactive Set this to true to count relationships that are in
	 * their inactive states. Otherwise, it only counts active ones.
	 * @return The specific index, or (-1).
	 */
	public final int indexOfTracks(GCSynthTrackData child, boolean includeInactive)
	{
		GCSynthTrackData current = tracksMultiStart_;
		int currentIndex = 0;
		while (current != null)
		{
			if (current == child) return currentIndex;
			// Inactive tracks before the child are not counted unless includeInactive is set. The
			// child itself is found whether or not it is active.
			if (includeInactive || current.isActive()) currentIndex++;
			current = current.getNext();
		}
		
		return -1;
	}
	
	/**
	 * Used to get a specific numbered node.
	 * 
	 * @param index
	 * @return The specified node, or null if invalid.
	 */
	public final GCSynthTrackData getTracksQuiet(int index)
	{
		GCSynthTrackData current = tracksMultiStart_;
		int currentIndex = 0;
		while (current != null)
		{
			// Unlike indexOfTracks, this counts inactive tracks too.
			if (currentIndex == index) return current;
			currentIndex++;
			current = current.getNext();
		}
		
		return null;
	}
	
	/**
	 * Iterates through the tracks.
	 * 
	 * @param receiver The receiver to notify.
	 */
	public final void iterateTracks(GCSynthTrackData.GCSynthTrackReceiver receiver)
	{
		GCSynthTrackData current = tracksMultiStart_;
		while (current != null)
		{
			if (!receiver.useData(current)) return;
			current = current.getNext();
		}
	}

	private final int systemBaseRemoveAllTracks(boolean deleteChildrenFirstRelationships)
	{
		int result = 0;

		GCSynthTrackData child = tracksMultiEnd_;
		while (child != null)
		{
			result++;
			// The predecessor is read before removal because removal clears the child's links.
			// False is passed so the per-child parent callback is skipped, and the ends are reset
			// once below.
			GCSynthTrackData previous = child.getPrevious();
			child.systemRemoveConnection(false, deleteChildrenFirstRelationships);
			child = previous;
		}

		tracksMultiEnd_ = null;
		tracksMultiStart_ = null;
		
		return result;
	}

	private final void doAddTracksImpl(GCSynthTrackData newChild)
	{
		if (tracksMultiEnd_ != null)
		{
			// Appends at the tail. prepend links the old tail in front and gives the child the
			// next index. No listener or environment notification happens here.
			newChild.prepend(tracksMultiEnd_);
		}
		
		tracksMultiEnd_ = newChild;
		if (tracksMultiStart_ == null)
		{
			tracksMultiStart_ = newChild;
		}
	}

	/**
	 * This provides a way to add a tracks child node. The child is only added
	 * once doAddChild is called on the returned adder.
	 * 
	 * @return The new node adder.
	 */
	public final TracksNodeAdder delayedAddTracks()
	{
		GCSynthTrackData newChild = new GCSynthTrackData(environment_, true, parentForTracks_, "", "", 440.);
		return new TracksNodeAdder(newChild, this);
	}

	/**
	 * @param includeInactive Set this to true to count relationships that are in
	 * their inactive states. Otherwise, it only counts active ones.
	 * @return The number of child nodes.
	 */
	public final int getTracksCount(boolean includeInactive)
	{
		int result = 0;

		GCSynthTrackData child = tracksMultiEnd_;
		while (child != null)
		{
			if (includeInactive || child.isActive()) result++;
			child = child.getPrevious();
		}
		
		return result;
	}
	
	public final GCSynthTrackData[] getTracks(boolean includeInactive)
	{
		int childCount = getTracksCount(includeInactive);
		GCSynthTrackData[] result = new GCSynthTrackData[childCount];

		GCSynthTrackData child = tracksMultiEnd_;
		// The array is filled from the back while walking from the tail, so the result is in
		// head-to-tail order. The count uses the same flag, so the array is exactly filled.
		int currentIndex = childCount-1;
		while (child != null)
		{
			if (includeInactive || child.isActive())
			{
				result[currentIndex] = child;
				currentIndex--;
			}
			
			child = child.getPrevious();
		}
		
		return result;
	}

	/**
	 * Rearranges the list of children.
	 * 
	 * @param newToOldLookup This specifies, in c-basic order, a lookup to move
	 * new data from old locations. This will NOT fire any events.
	 */
	public final void tracksRearrange(int[] newToOldLookup)
	{
		// The lookup indexes into all tracks, including inactive ones. Entry i names the old
		// position that moves to position i. For example, old [A,B,C] with {2,0,1} becomes C,A,B
		// with indexes 0, 1, 2. No event or environment notification happens here.
		GCSynthTrackData[] children = getTracks(true);
		
		int length = children.length;
		if (length == 0) return;
		
		GCSynthTrackData newListEnd = null;
		GCSynthTrackData newListStart = null;
		
		GCSynthTrackData previous = null;
		GCSynthTrackData current = null;
		GCSynthTrackData next = children[newToOldLookup[0]];
		
		newListStart = next;
		
		int currentIndex = 0;
		for (int nextIndex = 1; nextIndex < length; nextIndex++)
		{
			previous = current;
			current = next;
			
			next = children[newToOldLookup[nextIndex]];
			
			current.systemForceLinks(previous, next, currentIndex, parentForTracks_);
			currentIndex++;
		}
		
		next.systemForceLinks(current, null, currentIndex, parentForTracks_);
		newListEnd = next;
		
		tracksMultiStart_ = newListStart;
		tracksMultiEnd_ = newListEnd;
	}

	/**
	 * Sets a new list of tracks to this item. Note that the ordering must be
	 * provided via an array. The nodes provided should still be in a proper
	 * state, or details may be lost. Note that this function does not fire any
	 * events.
	 * <p>
	 * Also note that FULLY DELETED nodes should NOT be used!
	 * 
	 * @param newOrder The nodes to use for the new list. The new nodes should
	 *        have the proper state/etc.
	 */
	public final void setTracksTo(GCSynthTrackData[] newOrder)
	{
		int length = newOrder.length; // Length of the array!
		
		GCSynthTrackData newListEnd = null;
		GCSynthTrackData newListStart = null;
		
		GCSynthTrackData previous = null;
		GCSynthTrackData current = null;
		
		// An empty array leaves both start and end null, which clears the list.
		if (length > 0)
		{
			GCSynthTrackData next = newOrder[0];
			
			newListStart = next;
			
			int currentIndex = 0;
			for (int i = 1; i < length; i++)
			{
				previous = current;
				current = next;
				next = newOrder[i];
				
				current.systemForceLinks(previous, next, currentIndex, parentForTracks_);
				currentIndex++;
			}
			
			next.systemForceLinks(current, null, currentIndex, parentForTracks_);
			newListEnd = next;
		}
		
		tracksMultiStart_ = newListStart;
		tracksMultiEnd_ = newListEnd;
	}

	/**
	 * This can be used to add a new relationship without regard to the
	 * immediate complexity of construction.
	 * 
	 * @return The new data.
	 */
	public final GCSynthTrackData addTracks()
	{
		GCSynthTrackData newChild = new GCSynthTrackData(environment_, true, parentForTracks_, "", "", 440.);
		
		doAddTracksImpl(newChild);
		
		return newChild;
	}
	
	/**
	 * Inserts a new track at the front of the list.
	 * 
	 * @return The new data.
	 */
	public final GCSynthTrackData insertFrontTracks()
	{
		GCSynthTrackData newChild = new GCSynthTrackData(environment_, true, parentForTracks_, "", "", 440.);
		
		doInsertFrontTracksImpl(newChild);
		
		return newChild;
	}
	
	private final void doInsertFrontTracksImpl(GCSynthTrackData newChild)
	{
		if (tracksMultiStart_ != null)
		{
			// postpend gives the new child the old head's index and shifts the existing tracks up
			// by one.
			newChild.postpend(tracksMultiStart_);
		}
		tracksMultiStart_ = newChild;
		if (tracksMultiEnd_ == null) tracksMultiEnd_ = newChild;
	}

	/**
	 * This removes all track children.
	 * 
	 * @return The number that were removed.
	 */
	public final int removeAllTracks(boolean deleteChildrenFirstRelationships)
	{
		synchronized (environment_.getLockObject())
		{
			int result = systemBaseRemoveAllTracks(deleteChildrenFirstRelationships);

			environment_.notifyOfChange();

			return result;
		}
	}

	/**
	 * Deletes a specified child, if it exists within this.
	 * 
	 * @param toRemove
	 * @param deleteChildrenFirstRelationships true if descendants of the removed
	 *        item should be deleted first.
	 * @return true if the removal is complete.
	 */
	public final boolean removeTracks(GCSynthTrackData toRemove, boolean deleteChildrenFirstRelationships)
	{
		synchronized (environment_.getLockObject())
		{
			boolean success = false;
			GCSynthTrackData previous;
			
			GCSynthTrackData current = tracksMultiEnd_;
			while (current != null)
			{
				previous = current.getPrevious();
				
				if (current == toRemove)
				{
					// current is the one to delete
					current.systemRemoveConnection(true, deleteChildrenFirstRelationships);
					success = true;
					break;
				}
				
				current = previous;
			}

			return success;
		}
	}
}
