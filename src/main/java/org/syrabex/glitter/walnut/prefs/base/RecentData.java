/*
 * Each RecentData is one node in a doubly linked list of recent-file entries, holding a pending
 * fileName value and a committed output value that commit copies across. Linking operations keep
 * nodeRefIndexInParent_ consecutive from head to tail, tell index listeners about changes, and
 * tell the RecentParent about inserts and deletions. RecentListener registrations are queued under
 * the environment lock and merged into the active list just before an event fires, so adding or
 * removing during delivery does not alter the list being walked. Writer output and length counting
 * recurse through previous_, so calling them on the tail covers the whole list.
 */
package org.syrabex.glitter.walnut.prefs.base;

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

public final class RecentData
{
	// types --------------------------------------------------
	public interface RecentParent
	{
		public void nodeDeleted(RecentData deleted, RecentData oldPrevious, RecentData oldNext);
		public void nodeAddedAfter(RecentData oldNode, RecentData newNode);
		public void nodeAddedBefore(RecentData oldNode, RecentData newNode);
	}

	public interface RecentReceiver
	{
		public boolean useData(RecentData d);
	}

	/**
	 * Accepts no child elements: newChild returns null for every name.
	 */
	public static final class NodeBuilder implements ShellReaderNode
	{
		private final RecentData target_;

		public NodeBuilder(RecentData target)
		{
			target_ = target;
		}

		public final ShellReaderNode newChild(String name, ShellParameterSource parameters)
		{
			return null;
		}
	}

	/**
	 * Singly linked chain of listeners joined through previous_, newest first; ReferenceTool holds
	 * each listener strongly or weakly as requested.
	 */
	private static final class ListenerList
	{
		private final ReferenceTool<RecentListener> listener_;
		private ListenerList previous_;

		public ListenerList(RecentListener listener, boolean isWeakReference, ListenerList previous)
		{
			listener_ = new ReferenceTool<RecentListener>(listener, isWeakReference);
			previous_ = previous;
		}

		/**
		 * Walks to the oldest entry and hangs the given chain after it.
		 */
		private final void attach(ListenerList list)
		{
			if (previous_ == null)
			{
				previous_ = list;
			}
			else
			{
				previous_.attach(list);
			}
		}

		/**
		 * Removes only the first entry whose listener is toRemove, and prunes cleared references
		 * met on the way; returns the new head of the remaining chain, or null if nothing is left.
		 */
		private final ListenerList getWithRemoved(RecentListener toRemove)
		{
			RecentListener l = listener_.get();
			if (l == null)
			{
				if (previous_ != null)
				{
					return previous_.getWithRemoved(toRemove);
				}
				return null;
			}
			else if (l == toRemove)
			{
				return previous_;
			}
			if (previous_ != null)
			{
				previous_ = previous_.getWithRemoved(toRemove);
			}
			return this;
		}

		/**
		 * Recurses into previous_ before notifying this entry, so the oldest listener hears the
		 * commit first. An entry is dropped if its reference was cleared or the listener returns
		 * an option that does not ask to be kept; a null option keeps it.
		 */
		private final ListenerList doCommit(RecentData parent, Object sourceMaybeNull)
		{
            if (previous_ != null)
            {
            	previous_ = previous_.doCommit(parent, sourceMaybeNull);
            }
            RecentListener l = listener_.get();
            if (l == null)
            {
            	return previous_;
            }
			ListenerOption option = l.recentCommitPerformed(parent, sourceMaybeNull);
			if (option == null || option.isShouldKeep())
			{
				return this;
			}
			return previous_;
		}

		private final ListenerList doSingleRefLost(RecentData parent, Object ref)
		{
            if (previous_ != null)
            {
            	previous_ = previous_.doSingleRefLost(parent, ref);
            }
            RecentListener l = listener_.get();
            if (l == null)
            {
            	return previous_;
            }
			ListenerOption option = l.recentSingleRefLost(parent, ref);
			if (option == null || option.isShouldKeep())
			{
				return this;
			}
			return previous_;
		}

		/**
		 * Notifies oldest first without pruning, since the caller discards the whole list
		 * afterwards.
		 */
		private final void doNodeDeleted(RecentData parent, Object source)
		{
            if (previous_ != null)
            {
            	previous_.doNodeDeleted(parent, source);
            }
            RecentListener l = listener_.get();
            if (l != null)
            {
            	l.recentDeleted(parent, source);
            }
		}

		/**
		 * Listeners cannot ask to be dropped here; only cleared references are pruned.
		 */
		private final ListenerList doFileNameChanged(String value, RecentData parent, Object source)
		{
            if (previous_ != null)
            {
            	previous_ = previous_.doFileNameChanged(value, parent, source);
            }
            RecentListener l = listener_.get();
            if (l == null)
            {
            	return previous_;
            }
			l.fileNameChanged(parent, value, source);
            return this;
		}
	}


	// variables ----------------------------------------------

	private RecentData previous_;
	/**
	 * Position within the list; the head is 0 and each later node is one higher, kept by
	 * updateIndexesForward and the move methods.
	 */
	private RecentData next_;

	private final WalnutEnvironment environment_;
	private final boolean isFresh_;

	private NodeIndexInParentListenersListNode nodeRefIndexInParentListenerList_ = null;
	private int nodeRefIndexInParent_;
	private RecentParent generalParent_;

	private boolean active_ = true;
	/**
	 * Allocated from the environment, so nodes sharing an environment get separate ids.
	 */
	private final int uid_;

	private ListenerList listenerList_ = null;
	/**
	 * Pending additions and removals, applied by checkQueuedListeners at the next outermost fire
	 * so registration never edits a chain that is being walked.
	 */
	private ListenerList listenerListQueue_ = null;
	private ListenerList listenerListRemoveQueue_ = null;

	private boolean deleted_ = false;

	/**
	 * The value being edited; fileNameOutputValue_ holds the last committed value, which is what
	 * constructWriter writes.
	 */
	private String fileNameValue_ = "";

	private String fileNameOutputValue_ = "";

	// constructor --------------------------------------------

	public RecentData(WalnutEnvironment environment, boolean isFresh, RecentParent generalParent, String fileName)
	{
		uid_ = environment.allocateUID();
		environment_ = environment;
		generalParent_ = generalParent;
		isFresh_ = isFresh;
		// Index stays 0 until a linking call renumbers the node.
		nodeRefIndexInParent_ = 0;

		fileNameValue_ = fileName;

		fileNameOutputValue_ = fileName;
	}

	// functions ----------------------------------------------

	public final void copyAllParametersFrom(RecentData source)
	{
		setAllValues(
				source.fileNameValue_);
	}

	public final RecentData setAllValues(String fileName)
	{
		// Null-tolerant comparison, so setting the same value, or null over null, fires nothing.
		if (!(JSONUtil.isStringsMatchNullOk(fileNameValue_, fileName)))
		{
			fileNameValue_ = fileName;
			fireFileNameChanged(fileName, null);
		}
		return this;
	}

	/**
	 * Compares pending values only; the other node's pending name must be non-null.
	 */
	public final boolean isParameterMatches(RecentData other)
	{
		if (!(other.fileNameValue_.equals(fileNameValue_)))
		{
			return false;
		}
		return true;
	}

	public final RecentData getNext()
	{
		return next_;
	}

	public final int getResidentUID()
	{
		return uid_;
	}

	public final void setActive(boolean v)
	{
		synchronized (environment_.getLockObject())
		{
			active_ = v;
		}
	}

	public final boolean isActive()
	{
		synchronized (environment_.getLockObject())
		{
			return active_;
		}
	}

	/**
	 * Recurses to the head first and then writes this node, so calling it on the tail with
	 * doPrevious writes every active node in head-to-tail order; inactive nodes add no child but
	 * the recursion still passes through them.
	 */
	public final void constructWriterIn(String myTag, ShellDirectWriterNode parent, boolean doPrevious)
	{
		if (doPrevious && previous_ != null)

		{
			previous_.constructWriterIn(myTag, parent, doPrevious);
		}

		if (active_)
		{
			ShellDirectWriterNode node = parent.addChild(myTag);
			constructWriter(node);
		}
	}

	public final void constructWriter(ShellDirectWriterNode node)
	{
		if (active_)

		{
			node.setStringParameter("fileName", fileNameOutputValue_);

			node.endNode();
		}
	}

	/**
	 * Counts this node and all nodes before it. Example: with A, B, C and only B inactive, calling
	 * on C with includeInactive false gives 0 from B's branch plus A's 1, then C adds 1, for 2.
	 */
	public final int getListLength(boolean includeInactive)
	{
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
			if (includeInactive || active_)
			{
				return 1;
			}
			else return 0;
		}
	}

	/**
	 * Links next directly after this node without reading this node's old next_; next keeps its
	 * own next_ link and is renumbered from this index plus one onward.
	 */
	public final void append(RecentData next)
	{
		next.previous_ = this;
		next_ = next;

		next.updateIndexesForward(nodeRefIndexInParent_);
	}

	private final void updateIndexesForward(int previousIndex)
	{
		int newIndex = previousIndex+1;
		// Index listeners are only told when the number actually changes, but the walk always
		// continues to the tail.
		if (newIndex != nodeRefIndexInParent_)
		{
			nodeRefIndexInParent_ = newIndex;
			nodeRefIndexChanged();
		}

		if (next_ != null)
		{
			next_.updateIndexesForward(nodeRefIndexInParent_);
		}
	}

	/**
	 * Sets links, index and parent directly, with no renumbering of neighbours and no events.
	 */
	public final void systemForceLinks(RecentData newPrevious, RecentData newNext, int refIndexInParent, RecentParent myNewParent)
	{
		nodeRefIndexInParent_ = refIndexInParent;
		generalParent_ = myNewParent;

		previous_ = newPrevious;
		next_ = newNext;
	}

	/**
	 * Example: this node at index 2 with a successor at 3 leaves the new item at 3 and the old
	 * successor at 4; the parent is told only after the links and indexes are settled.
	 */
	private final void doAddAfter(RecentData newItem, Object source)
	{
		RecentData oldNext = next_;

		newItem.previous_ = this;
		newItem.next_ = oldNext;

		if (oldNext != null)
		{
			oldNext.previous_ = newItem;
		}
		next_ = newItem;

		newItem.updateIndexesForward(nodeRefIndexInParent_);

		generalParent_.nodeAddedAfter(this, newItem);
	}

	private final void doAddBefore(RecentData newItem, Object source)
	{
		RecentData oldPrevious = previous_;

		newItem.next_ = this;
		newItem.previous_ = oldPrevious;

		if (oldPrevious != null)
		{
			oldPrevious.next_ = newItem;
		}
		previous_ = newItem;

		// The new item takes this node's index silently; this node and all after it then shift up
		// by one and fire index changes.
		newItem.nodeRefIndexInParent_ = nodeRefIndexInParent_;
		updateIndexesForward(nodeRefIndexInParent_);

		generalParent_.nodeAddedBefore(this, newItem);
	}

	/**
	 * Builds the new node now and splices it in only when doAdd is called.
	 */
	public static final class DelayedAfterAdder
	{
		private final RecentData newItem_;
		private final RecentData toAddAfter_;

		public DelayedAfterAdder(RecentData toAddAfter, RecentData newItem)
		{
			newItem_ = newItem;
			toAddAfter_ = toAddAfter;
		}

		public final void doAdd(Object source)
		{
			toAddAfter_.doAddAfter(newItem_, source);
		}

		public final RecentData getNewItem()
		{
			return newItem_;
		}
	}

	public final DelayedAfterAdder delayedAddAfter(String fileName)
	{
		// New nodes share this node's environment and parent and are marked fresh.
		RecentData newItem = new RecentData(environment_, true, generalParent_, fileName);

		return new DelayedAfterAdder(this, newItem);
	}

	public final RecentData addAfter(String fileName, Object source)
	{
		RecentData newItem = new RecentData(environment_, true, generalParent_, fileName);

		doAddAfter(newItem, source);

		return newItem;
	}

	public final RecentData addBefore(String fileName, Object source)
	{
		RecentData newItem = new RecentData(environment_, true, generalParent_, fileName);

		doAddBefore(newItem, source);

		return newItem;
	}

	/**
	 * Swaps this node with its predecessor. Example: A at 0 and B at 1; calling on B leaves B at 0
	 * and A at 1, and both fire index changes.
	 */
	public final void moveTowardHead()
	{
		if (previous_ != null)
		{
			RecentData oldPrevious = previous_;

			oldPrevious.next_ = next_;
			if (next_ != null) next_.previous_ = oldPrevious;

			next_ = oldPrevious;

			--nodeRefIndexInParent_;

			previous_.nodeRefIndexInParent_++;

			previous_ = oldPrevious.previous_;
			if (previous_ != null) previous_.next_ = this;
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
	 * Mirror of moveTowardHead: swaps with the successor, this index rising by one and the
	 * successor's falling by one.
	 */
	public final void moveTowardTail()
	{
		if (next_ != null)
		{
			RecentData oldNext = next_;

			oldNext.previous_ = previous_;
			if (previous_ != null) previous_.next_ = oldNext;

			previous_ = oldNext;

			++nodeRefIndexInParent_;

			oldNext.nodeRefIndexInParent_--;

			next_ = oldNext.next_;
			if (next_ != null) next_.previous_ = this;
			oldNext.next_ = this;

			nodeRefIndexChanged();
			oldNext.nodeRefIndexChanged();
		}
	}

	public final int getNodeRefIndexInParent()
	{
		return nodeRefIndexInParent_;
	}

	public final void addNodeRefIndexInParentListener(NodeIndexInParentListener l)
	{
		// Pushes onto the front of the chain, with no check for an existing registration.
		nodeRefIndexInParentListenerList_ = new NodeIndexInParentListenersListNode(l, nodeRefIndexInParentListenerList_);
	}

	public final void removeNodeRefIndexInParentListener(NodeIndexInParentListener l)
	{
		if (nodeRefIndexInParentListenerList_ != null)
		{
			nodeRefIndexInParentListenerList_ = nodeRefIndexInParentListenerList_.getRemoved(l);
		}
	}

	/**
	 * Recurses to the tail, links newData there, and numbers it one past the tail's index.
	 */
	public final void appendEnd(RecentData newData)
	{
		if (next_ != null)
		{
			next_.appendEnd(newData);
		}
		else
		{
			newData.previous_ = this;
			next_ = newData;


			newData.updateIndexesForward(nodeRefIndexInParent_);
		}
	}

	/**
	 * Sets this node's index to previous's index plus one and renumbers everything after it;
	 * previous's own index and previous_ link are not touched.
	 */
	public final void prepend(RecentData previous)
	{
		previous.next_ = this;
		previous_ = previous;


		updateIndexesForward(previous.nodeRefIndexInParent_);
	}

	/**
	 * This node takes next's current index, and next and its successors shift up by one.
	 */
	public final void postpend(RecentData next)
	{
		next.previous_ = this;
		next_ = next;

		int index = next.nodeRefIndexInParent_;
		nodeRefIndexInParent_ = index;


		next.updateIndexesForward(index);
	}

	public final RecentData getPrevious()
	{
		return previous_;
	}

	/**
	 * Identity comparison; a cleared weak entry matches a null listener.
	 */
	private final static boolean contains(RecentListener l, ListenerList list)
	{
		while (list != null)
		{
			if (list.listener_.get() == l) return true;
			list = list.previous_;
		}
		return false;
	}

	public final void addListener(RecentListener l, boolean isWeakReference)
	{
		synchronized (environment_.getLockObject())
		{
			listenerListQueue_ = new ListenerList(l, isWeakReference, listenerListQueue_);
			// A pending removal is cancelled, and any active copy is also stripped so that only
			// the queued copy stays after the merge.
			if (contains(l, listenerListRemoveQueue_))
			{
				listenerListRemoveQueue_ = listenerListRemoveQueue_.getWithRemoved(l);
				if (listenerList_ != null) listenerList_ = listenerList_.getWithRemoved(l);
			}
		}
	}

	public final void removeListener(RecentListener l)
	{
		synchronized (environment_.getLockObject())
		{
			// Held weakly because this entry is only used for matching; a queued add of the same
			// listener is cancelled.
			listenerListRemoveQueue_ = new ListenerList(l, true, listenerListRemoveQueue_);
			if (listenerListQueue_ != null) listenerListQueue_ = listenerListQueue_.getWithRemoved(l);
		}
	}

	private final void checkQueuedListeners()
	{
		// Removals are applied before additions, so a listener both removed and re-added in the
		// same batch is never stripped from the additions.
		if (listenerListRemoveQueue_ != null)
		{
			ListenerList end = listenerListRemoveQueue_;
			while (end != null)
			{
				if (listenerList_ == null) break;
				RecentListener l = end.listener_.get();
				listenerList_ = listenerList_.getWithRemoved(l);
				end = end.previous_;
			}

			listenerListRemoveQueue_ = null;
		}

		if (listenerListQueue_ != null)
		{
			// Queued entries go in front of the active chain, keeping the chain newest first.
			if (listenerList_ != null) listenerListQueue_.attach(listenerList_);
			listenerList_ = listenerListQueue_;

			listenerListQueue_ = null;
		}
	}

	/**
	 * Nesting depth of event delivery; while above zero, queued listener changes wait for the
	 * outermost fire.
	 */
	private int inEventCount_ = 0;

	private final void fireCommitPerformed()
	{
		if (inEventCount_ > 0)
		{
			Debug.println("Already in event when fire commit called");
		}
		else
		{
			checkQueuedListeners();
		}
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
		{
			checkQueuedListeners();
		}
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
		{
			checkQueuedListeners();
		}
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
		{
			checkQueuedListeners();
		}
		// The whole list is dropped after delivery, so a deleted node keeps no listeners.
		if (listenerList_ != null)
		{
			inEventCount_++;

			listenerList_.doNodeDeleted(this, source);

			listenerList_ = null;

			inEventCount_--;
		}
	}

	// interface ----------------------------------------------
	public final static int indexIn(RecentData query, RecentData[] array)
	{
		for (int i = array.length-1; i>=0; i--)
		{
			if (array[i] == query) return i;
		}
		return -1;
	}

	public final boolean isFresh()
	{
		return isFresh_;
	}


	/**
	 * Takes the environment lock, commits, then tells the environment something changed.
	 */
	public final void commit()
	{
		synchronized (environment_.getLockObject())
		{
			commitNoLock();

			environment_.notifyOfChange();

		}
	}

	/**
	 * Does the same as commit without taking the lock or notifying the environment.
	 */
	public final void commitNoLock()
	{
			commitBase();

			fireCommitPerformed();

	}

	private final void commitBase()
	{
		fileNameOutputValue_ = fileNameValue_;
	}

	public final void commitWithSource(Object source)
	{
		synchronized (environment_.getLockObject())
		{
			commitNoLockWithSource(source);

			environment_.notifyOfChange();

		}
	}

	public final void commitNoLockWithSource(Object source)
	{
			commitBase();

			fireCommitWithSourcePerformed(source);

	}

	/**
	 * Reloads from parameters, with the current pending value as default, and sets both pending
	 * and committed values without firing any event.
	 */
	public final void rebuildParameters(ShellParameterSource parameters)
	{
			fullyUpdateFileNameValue(parameters.requestStringValue("fileName", fileNameValue_));

	}


	public final void deleteThisNode(boolean deleteChildrenFirst)
	{
		systemRemoveConnection(true, deleteChildrenFirst);
	}

	public final void systemRemoveConnection(boolean notifyParent, boolean deleteChildrenFirst)
	{
		// The flag is set before the lock is taken, so a second call throws even if the first is
		// still running.
		if (deleted_)
		{
			throw new RuntimeException("Deleted twice!");
		}
		deleted_ = true;

		synchronized (environment_.getLockObject())
		{
			RecentData previous = previous_;
			RecentData next = next_;
			if (previous != null)
			{
				previous.next_ = next;
			}
			if (next != null)
			{
				next.previous_ = previous;
				// Successors are renumbered from the predecessor's index plus one, or from 0 when
				// the head is removed. Example: deleting B at 1 between A at 0 and C at 2 leaves C
				// at 1.
				next.updateIndexesForward(previous == null ? -1 : previous.nodeRefIndexInParent_);
			}

			systemRemoveDataMe();

			if (notifyParent)
			{
				if (generalParent_ != null)
				{
					generalParent_.nodeDeleted(this, previous, next);
				}
			}
		}
	}

	/**
	 * Listeners are told before the links are cleared, so a listener can still read this node's
	 * neighbours.
	 */
	private final void systemRemoveDataMe()
	{
		fireNodeDeleted(null);

		previous_ = null;
		next_ = null;
	}

	/**
	 * Clears the head first and then each node back toward this one; deleted_ is not set and the
	 * parent is not told.
	 */
	public final void systemRemoveAll()
	{
		if (previous_ != null) previous_.systemRemoveAll();
		systemRemoveDataMe();
	}

	public final NodeBuilder formNodeBuilder()
	{
		return new NodeBuilder(this);
	}

	private final void fireFileNameChanged(String value, Object source)
	{
		if (inEventCount_ > 0)
		{
			Debug.println(new Object[] {"Already in event when fire ", "fileName", " event called"});
		}
		else
		{
			checkQueuedListeners();
		}
		if (listenerList_ != null)
		{
			inEventCount_++;

			listenerList_ = listenerList_.doFileNameChanged(value, this, source);

			inEventCount_--;
		}
	}

	/**
	 * Changes only the pending value; output and writer content follow after the next commit.
	 */
	public final RecentData setFileNameValue(String value)
	{
		if (!(JSONUtil.isStringsMatchNullOk(fileNameValue_, value)))
		{
			fileNameValue_ = value;
			fireFileNameChanged(value, null);
		}
		return this;
	}

	/**
	 * Sets both values at once without notifying listeners.
	 */
	private final RecentData fullyUpdateFileNameValue(String value)
	{
		fileNameValue_ = value;
		fileNameOutputValue_ = value;
		return this;
	}

	public final String getFileNameValue()
	{
		return fileNameValue_;
	}

	public final RecentData setFileNameValueWithSource(String value, Object source)
	{
		if (!(JSONUtil.isStringsMatchNullOk(fileNameValue_, value)))
		{
			fileNameValue_ = value;
			fireFileNameChanged(value, source);
		}
		return this;
	}
}
