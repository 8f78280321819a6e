/*
 * Holds one drawing operation as a node in a doubly linked list. It keeps a working note that
 * commit copies into the output note written by constructWriter, an optional draw-options child
 * created on first use, and a peer ImageOperationI. The add, append, move and delete methods
 * renumber node positions forward from the point of change, and fire index listeners only for
 * nodes whose index actually changed. Listener adds and removes are queued and merged into the
 * live list by the fire methods, which then walk the list and drop entries whose listener is gone
 * or whose callback declines to stay. List-wide queries such as getListLength, getOperationPeers
 * and constructWriterIn with doPrevious start at the tail and recurse through previous_ toward the
 * head.
 */
package org.syrabex.gamecom.walnut.base;

import org.syrabex.gamecom.gui.imageedit2.operation.ImageOperationI;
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

public final class DrawOperationData
{
	/**
	 * Links of the doubly linked list; previous_ is null at the head and next_ is null at the
	 * tail.
	 */
	private DrawOperationData                previous_;
	private DrawOperationData                next_;

	private final WalnutEnvironment environment_;
	private final boolean isFresh_;
	private NodeIndexInParentListenersListNode nodeRefIndexInParentListenerList_ = null;
	/**
	 * Zero-based position in the list; starts at 0 and is rewritten by the linking methods, e.g.
	 * removing the head renumbers from -1 so its successor becomes 0.
	 */
	private int nodeRefIndexInParent_;
	private DrawOperationParent generalParent_;
	private boolean    active_ = true;
	/**
	 * Allocated by the environment at construction and never changed afterwards.
	 */
	private final int  uid_;

	/**
	 * Listeners that events are sent to, newest first, chained through ListenerList.previous_.
	 */
	private ListenerList             listenerList_ = null;
	/**
	 * Pending additions and removals, applied by checkQueuedListeners only from a fire call made
	 * outside another dispatch, so a walk in progress never sees the live list reshaped by them.
	 */
	private ListenerList             listenerListQueue_ = null;
	private ListenerList             listenerListRemoveQueue_ = null;
	/**
	 * Nesting depth of event dispatch; while it is above zero the fire methods leave the queues
	 * alone.
	 */
	private int                      inEventCount_ = 0;
	/**
	 * Set by the first systemRemoveConnection call; a second call throws.
	 */
	private boolean                  deleted_ = false;
	private final DrawOptionsParentImpl parentForDrawOptions_;
	/**
	 * Null until getDrawOptions creates it, and null again once the options child is removed.
	 */
	private DrawEditOptionsData drawOptionsNode_;

	/**
	 * Working note, changed by the setters together with a noteChanged event; commit copies it
	 * into noteOutputValue_, which is the value constructWriter writes.
	 */
	private String noteValue_ = "";
	private String noteOutputValue_ = "";

	private ImageOperationI operationPeer_;

	/**
	 * Copies only the working note; the output note stays the same until a commit, and listeners
	 * get noteChanged only when the value differs.
	 */
	public final void copyAllParametersFrom(final DrawOperationData source)
	{
		setAllValues(source.noteValue_);
	}

	/**
	 * Stores the note and fires noteChanged with a null source only when it differs under a
	 * null-tolerant comparison; returns this for chaining.
	 */
	public final DrawOperationData setAllValues(final String note)
	{
		if (!JSONUtil.isStringsMatchNullOk(noteValue_, note))
		{
			noteValue_ = note;
			fireNoteChanged(note, null);
		}
		return this;
	}

	/**
	 * Compares the working notes with equals, so output notes, activity and draw options take no
	 * part in the match.
	 */
	public final boolean isParameterMatches(final DrawOperationData other)
	{
		if (!other.noteValue_.equals(noteValue_))
		{
			return false;
		}

		return true;
	}

	/**
	 * Both note values start as note, so a new node writes it without a commit; the index stays 0
	 * until linking renumbers it.
	 */
	public DrawOperationData(final WalnutEnvironment environment, final boolean isFresh, final DrawOperationParent generalParent, final String note)
	{
		uid_ = environment.allocateUID();
		environment_ = environment;
		generalParent_ = generalParent;
		isFresh_ = isFresh;
		nodeRefIndexInParent_ = 0;
		parentForDrawOptions_ = new DrawOptionsParentImpl(this);
		noteValue_ = note;
		noteOutputValue_ = note;
	}

	public final DrawOperationData getNext()
	{
		return next_;
	}

	public final int getResidentUID()
	{
		return uid_;
	}

	/*
	 * If not active this node does not get written
	 */
	public final void setActive(final boolean v)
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
	 * With doPrevious the call recurses to the head first, so children are added in head-to-tail
	 * order; each active node adds a myTag child and fills it, while inactive ones add nothing.
	 */
	public final void constructWriterIn(final String myTag, final ShellDirectWriterNode parent, final boolean doPrevious)
	{
		if ((doPrevious) && (previous_ != null))
		{
			previous_.constructWriterIn(myTag, parent, doPrevious);
		}

		if (active_)
		{
			final ShellDirectWriterNode node = parent.addChild(myTag);
			constructWriter(node);
		}
	}

	/*
	 * Writes nothing if this node is inactive.
	 */
	public final void constructWriter(final ShellDirectWriterNode node)
	{
		if (active_)
		{
			node.setStringParameter("note", noteOutputValue_);
			if (drawOptionsNode_ != null)
			{
				// The options node is written as a nested drawOptions child, without walking its
				// own predecessors.
				drawOptionsNode_.constructWriterIn("drawOptions", node, false);
			}
			node.endNode();
		}
	}

	/**
	 * Counts this node and every node before it, so calling it on the tail gives the list size;
	 * with includeInactive false only active nodes count, e.g. head active, middle inactive and
	 * tail active gives 2.
	 */
	public final int getListLength(final boolean includeInactive)
	{
		if (previous_ != null)
		{
			if ((includeInactive) || (active_))
			{
				return previous_.getListLength(includeInactive) + 1;
			}
			else
			{
				return previous_.getListLength(includeInactive);
			}
		}
		else if ((includeInactive) || (active_))
		{
			return 1;
		}
		else
		{
			return 0;
		}
	}

	/**
	 * Links next directly after this node, replacing next_ without touching next's own next_ or
	 * this node's former successor; next and its followers are numbered from this node's index
	 * plus one.
	 */
	public final void append(final DrawOperationData next)
	{
		next.previous_ = this;
		next_ = next;

		/*
		 * Renumber the appended node and those after it, but not self
		 */
		next.updateIndexesForward(nodeRefIndexInParent_);
	}

	/**
	 * Sets this node to previousIndex + 1 and fires index listeners only when the value changed,
	 * then continues to every following node, e.g. called with 3 this node becomes 4, its next 5,
	 * and so on to the tail.
	 */
	private final void updateIndexesForward(final int previousIndex)
	{
		final int newIndex = previousIndex + 1;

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

	/*
	 * Used externally when someone else is maintaining our links...
	 */
	public final void systemForceLinks(DrawOperationData newPrevious, DrawOperationData newNext, final int refIndexInParent, final DrawOperationParent myNewParent)
	{
		// Overwrites links, index and parent directly: neighbours are not updated and no index
		// listeners fire, so the caller must set every affected node itself.
		nodeRefIndexInParent_ = refIndexInParent;
		generalParent_ = myNewParent;
		previous_ = newPrevious;
		next_ = newNext;
	}

	/**
	 * Splices newItem between this node and the old next, renumbers from newItem to the tail, then
	 * tells the parent through nodeAddedAfter.
	 */
	private final void doAddAfter(final DrawOperationData newItem, final Object source)
	{
		final DrawOperationData oldNext = next_;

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

	/**
	 * Splices newItem in front of this node: newItem takes this node's old index and this node and
	 * its followers move up by one, e.g. this at 2 gives newItem 2, this 3, the next 4. Because
	 * newItem's index is set directly, only this node and later ones fire index listeners.
	 */
	private final void doAddBefore(final DrawOperationData newItem, final Object source)
	{
		final DrawOperationData oldPrevious = previous_;

		newItem.next_ = this;
		newItem.previous_ = oldPrevious;
		if (oldPrevious != null)
		{
			oldPrevious.next_ = newItem;
		}

		previous_ = newItem;

		newItem.nodeRefIndexInParent_ = nodeRefIndexInParent_;
		updateIndexesForward(nodeRefIndexInParent_);
		generalParent_.nodeAddedBefore(this, newItem);
	}

	/*
	 * Creates the new node now; it is linked in when doAdd is called
	 */
	public final DelayedAfterAdder delayedAddAfter(final String note)
	{
		// The new node gets its UID now and shares this node's environment and parent, but it
		// stays unlinked with index 0 until DelayedAfterAdder.doAdd runs.
		final DrawOperationData newItem = new DrawOperationData(environment_, true, generalParent_, note);
		return new DelayedAfterAdder(this, newItem);
	}

	/**
	 * Creates a fresh node with the given note, links it after this one and reports it to the
	 * parent.
	 */
	public final DrawOperationData addAfter(final String note, final Object source)
	{
		final DrawOperationData newItem = new DrawOperationData(environment_, true, generalParent_, note);
		doAddAfter(newItem, source);
		return newItem;
	}

	public final DrawOperationData addBefore(final String note, final Object source)
	{
		// Creates a fresh node with the given note, links it before this one and reports it to the
		// parent through nodeAddedBefore.
		final DrawOperationData newItem = new DrawOperationData(environment_, true, generalParent_, note);
		doAddBefore(newItem, source);
		return newItem;
	}

	/**
	 * Swaps this node with its predecessor; only those two indexes change, by one each, and both
	 * fire index listeners, e.g. A0 B1 C2 with B moving gives B0 A1 C2. Does nothing at the head.
	 */
	public final void moveTowardHead()
	{
		if (previous_ != null)
		{
			final DrawOperationData oldPrevious = previous_;
			oldPrevious.next_ = next_;
			if (next_ != null)
			{
				next_.previous_ = oldPrevious;
			}
			next_ = oldPrevious;
			nodeRefIndexInParent_--;
			// previous_ still refers to oldPrevious at this point; it is reassigned on the next
			// line.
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
	 * Mirror of moveTowardHead that swaps with the successor, e.g. A0 B1 C2 with B moving gives A0
	 * C1 B2; does nothing at the tail.
	 */
	public final void moveTowardTail()
	{
		if (next_ != null)
		{
			final DrawOperationData oldNext = next_;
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

	public final int getNodeRefIndexInParent()
	{
		return nodeRefIndexInParent_;
	}

	public final void addNodeRefIndexInParentListener(final NodeIndexInParentListener l)
	{
		// Each call prepends a new entry to the chain; nothing here checks for duplicates.
		nodeRefIndexInParentListenerList_ = new NodeIndexInParentListenersListNode(l, nodeRefIndexInParentListenerList_);
	}

	public final void removeNodeRefIndexInParentListener(final NodeIndexInParentListener l)
	{
		// Replaces the chain with the one getRemoved returns; does nothing when no index listener
		// was ever added.
		if (nodeRefIndexInParentListenerList_ != null)
		{
			nodeRefIndexInParentListenerList_ = nodeRefIndexInParentListenerList_.getRemoved(l);
		}
	}

	public static interface DrawOperationReceiver
	{
		public boolean useData(final DrawOperationData node);
	}

	/**
	 * Two-step insertion: delayedAddAfter builds the node so callers can use it through getNewItem
	 * before doAdd links it after toAddAfter_.
	 */
	public final static class DelayedAfterAdder
	{
		private final DrawOperationData newItem_;
		private final DrawOperationData toAddAfter_;

		public DelayedAfterAdder(final DrawOperationData toAddAfter, final DrawOperationData newItem)
		{
			newItem_ = newItem;
			toAddAfter_ = toAddAfter;
		}

		public final void doAdd(final Object source)
		{
			toAddAfter_.doAddAfter(newItem_, source);
		}

		public final DrawOperationData getNewItem()
		{
			return newItem_;
		}
	}

	/**
	 * Receives structural changes: nodeAddedAfter and nodeAddedBefore from the add methods, and
	 * nodeDeleted with the former neighbours from systemRemoveConnection when notifyParent is
	 * true.
	 */
	public static interface DrawOperationParent
	{
		public void nodeDeleted(final DrawOperationData node, final DrawOperationData previous, final DrawOperationData next);
		public void nodeAddedAfter(final DrawOperationData node, final DrawOperationData newNode);
		public void nodeAddedBefore(final DrawOperationData node, final DrawOperationData newNode);
	}

	/**
	 * Walks next_ to the tail and links newData there, numbering newData, and any nodes already
	 * chained after it, from the tail's index.
	 */
	public final void appendEnd(DrawOperationData newData)
	{
		if (next_ != null)
		{
			next_.appendEnd(newData);
		}
		else
		{
			/*
			 * The normal append updates other's indexes!
			 */
			newData.previous_ = this;
			next_ = newData;
			newData.updateIndexesForward(nodeRefIndexInParent_);
		}
	}

	/**
	 * Links previous in front of this node and renumbers this node and its followers from
	 * previous's index, e.g. previous at 4 gives this 5; previous keeps its own index and
	 * predecessor, and this node's former predecessor is not unlinked.
	 */
	public final void prepend(final DrawOperationData previous)
	{
		previous.next_ = this;
		previous_ = previous;
		updateIndexesForward(previous.nodeRefIndexInParent_);
	}

	/**
	 * Links next after this node, which takes next's current index while next and its followers
	 * are renumbered from it, e.g. next at 5 gives this 5 and next 6; this node's index changes
	 * without firing its listeners.
	 */
	public final void postpend(final DrawOperationData next)
	{
		next.previous_ = this;
		next_ = next;
		final int index = next.nodeRefIndexInParent_;
		nodeRefIndexInParent_ = index;
		next.updateIndexesForward(index);
	}

	public final DrawOperationData getPrevious()
	{
		return previous_;
	}

	/**
	 * Listener chain entry that points at the older entry through previous_, so the recursive
	 * walks reach the oldest first and callbacks run from oldest to newest. ReferenceTool holds
	 * the listener weakly or strongly as asked, and entries whose get returns null are pruned by
	 * the walks.
	 */
	private final static class ListenerList
	{
		private final ReferenceTool<DrawOperationListener> listener_;
		private ListenerList previous_;

		public ListenerList(final DrawOperationListener listener, final boolean isWeakReference, final ListenerList previous)
		{
			listener_ = new ReferenceTool<DrawOperationListener>(listener, isWeakReference);
			previous_ = previous;
		}

		/**
		 * Appends list after the last entry of this chain; checkQueuedListeners uses this to put
		 * queued listeners in front of the live ones.
		 */
		private final void attach(final ListenerList list)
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
		 * Returns the chain without the first entry holding toRemove, dropping entries whose
		 * listener reads null along the way; entries after the match are kept as they are. Returns
		 * null if every entry is dropped.
		 */
		private final ListenerList getWithRemoved(final DrawOperationListener toRemove)
		{
			final DrawOperationListener l = listener_.get();
			if (l == null)
			{
				if (previous_ != null)
				{
					return previous_.getWithRemoved(toRemove);
				}
				else
				{
					return null;
				}
			}
			else if (l == toRemove)
			{
				return previous_;
			}
			else
			{
				if (previous_ != null)
				{
					previous_ = previous_.getWithRemoved(toRemove);
				}
				return this;
			}
		}

		/**
		 * Notifies older entries first, then this one; this entry stays unless its listener is
		 * gone or returns an option whose isShouldKeep is false, and a null option keeps it.
		 */
		private final ListenerList doCommit(final DrawOperationData parent, final Object sourceMaybeNull)
		{
			if (previous_ != null)
			{
				previous_ = previous_.doCommit(parent, sourceMaybeNull);
			}

			final DrawOperationListener l = listener_.get();
			if (l == null)
			{
				return previous_;
			}

			final ListenerOption option = l.drawOperationCommitPerformed(parent, sourceMaybeNull);
			if ((option == null) || (option.isShouldKeep()))
			{
				return this;
			}
			else
			{
				return previous_;
			}
		}

		/**
		 * Same keep-or-drop rule as doCommit, applied to the single-reference-lost event.
		 */
		private final ListenerList doSingleRefLost(final DrawOperationData parent, final Object ref)
		{
			if (previous_ != null)
			{
				previous_ = previous_.doSingleRefLost(parent, ref);
			}

			final DrawOperationListener l = listener_.get();
			if (l == null)
			{
				return previous_;
			}

			final ListenerOption option = l.drawOperationSingleRefLost(parent, ref);
			if ((option == null) || (option.isShouldKeep()))
			{
				return this;
			}
			else
			{
				return previous_;
			}
		}

		/**
		 * Notifies every live listener oldest first and prunes nothing, since the caller discards
		 * the whole list afterwards.
		 */
		private final void doNodeDeleted(final DrawOperationData parent, final Object source)
		{
			if (previous_ != null)
			{
				previous_.doNodeDeleted(parent, source);
			}
			
			final DrawOperationListener l = listener_.get();
			if (l != null)
			{
				l.drawOperationDeleted(parent, source);
			}
		}

		/**
		 * Notifies oldest first; only entries whose listener reads null are dropped, because
		 * noteChanged returns no option.
		 */
		private final ListenerList doNoteChanged(final String value, final DrawOperationData parent, final Object source)
		{
			if (previous_ != null)
			{
				previous_ = previous_.doNoteChanged(value, parent, source);
			}

			final DrawOperationListener l = listener_.get();

			if (l == null)
			{
				return previous_;
			}

			l.noteChanged(parent, value, source);
			return this;
		}

	}

	/**
	 * Identity search from the newest entry to the oldest.
	 */
	private final static boolean contains(final DrawOperationListener l, ListenerList list)
	{
		while (list != null)
		{
			if (list.listener_.get() == l)
			{
				return true;
			}
			list = list.previous_;
		}

		return false;
	}

	/**
	 * Queues l for the next top-level fire; if a removal of l is pending, that removal is
	 * cancelled and the first live entry for l is dropped, so the queued entry takes its place.
	 */
	public final void addListener(final DrawOperationListener l, final boolean isWeakReference)
	{
		synchronized (environment_.getLockObject())
		{
			listenerListQueue_ = new ListenerList(l, isWeakReference, listenerListQueue_);
			if (contains(l, listenerListRemoveQueue_))
			{
				listenerListRemoveQueue_ = listenerListRemoveQueue_.getWithRemoved(l);
				if (listenerList_ != null)
				{
					listenerList_ = listenerList_.getWithRemoved(l);
				}
			}
		}
	}

	/**
	 * Queues a removal held by weak reference and cancels a pending add of l; the live list keeps
	 * l until checkQueuedListeners runs.
	 */
	public final void removeListener(final DrawOperationListener l)
	{
		synchronized (environment_.getLockObject())
		{
			listenerListRemoveQueue_ = new ListenerList(l, true, listenerListRemoveQueue_);
			if (listenerListQueue_ != null)
			{
				listenerListQueue_ = listenerListQueue_.getWithRemoved(l);
			}
		}
	}

	/**
	 * Applies pending removals to the live list, stopping early if it empties, then puts the
	 * pending additions in front of the live entries; both queues end up empty.
	 */
	private final void	checkQueuedListeners()
	{

		if (listenerListRemoveQueue_ != null)
		{
			ListenerList end = listenerListRemoveQueue_;
			while ((end != null) && (listenerList_ != null))
			{
				final DrawOperationListener l = end.listener_.get();
				// A removal entry whose listener reads null passes null, which matches no live
				// entry but still prunes cleared ones.
				listenerList_ = listenerList_.getWithRemoved(l);
				end = end.previous_;
			}
			listenerListRemoveQueue_ = null;
		}

		if (listenerListQueue_ != null)
		{
			if (listenerList_ != null)
			{
				listenerListQueue_.attach(listenerList_);
			}
			listenerList_ = listenerListQueue_;
			listenerListQueue_ = null;
		}
	}

	private final void fireCommitPerformed()
	{
		// Inside another dispatch the queues are left alone, but the event is still dispatched to
		// the current live list.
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
			// Raised around the walk so a fire triggered from inside a callback sees that it is
			// nested.
			inEventCount_++;
			listenerList_ = listenerList_.doCommit(this, null);
			inEventCount_--;
		}
	}

	/**
	 * Same as fireCommitPerformed, but passes source on to the listeners.
	 */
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

	/**
	 * Same pattern for single-reference-lost events, passing ref to each listener.
	 */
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

	/**
	 * After notifying, drops the whole live list, so earlier listeners get no further events from
	 * this deleted node.
	 */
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

		if (listenerList_ != null)
		{
			inEventCount_++;
			listenerList_.doNodeDeleted(this, source);
			listenerList_ = null;
			inEventCount_--;
		}
	}

	/**
	 * listEnd should be the tail, though any node gives itself and those before it. Slots are
	 * filled from the last downward, so the array runs head to tail, e.g. head active, middle
	 * inactive, tail active with includeInactive false gives length 2, the tail fills slot 1, the
	 * middle is skipped and the head fills slot 0.
	 */
	public static final ImageOperationI[] getAllOperationPeers(final DrawOperationData listEnd, final boolean includeInactive)
	{
		if (listEnd == null)
		{
			return new ImageOperationI[0];
		}

		final int length = listEnd.getListLength(includeInactive);
		final ImageOperationI[] result = new ImageOperationI[length];
		listEnd.getOperationPeers(result, length - 1, includeInactive);

		return result;
	}

	/*
	 * Index of query in array, or -1
	 */
	public static final int indexIn(final DrawOperationData query, final DrawOperationData[] array)
	{
		// Scans from the end, so with duplicates the highest matching index wins; entries are
		// compared by identity.
		for (int i = array.length - 1; i >= 0; i--)
		{
			if (array[i] == query)
			{
				return i;
			}
		}
		return -1;
	}

	public final boolean isFresh()
	{
		return isFresh_;
	}

	public final void commit()
	{
		// Copies the working note to the output note and notifies listeners, then the environment,
		// all while holding the lock.
		synchronized (environment_.getLockObject())
		{
			commitNoLock();
			environment_.notifyOfChange();
		}
	}

	/**
	 * For callers that already hold the lock; unlike commit it does not notify the environment.
	 */
	public final void commitNoLock()
	{
		commitBase();
		fireCommitPerformed();
	}

	private final void commitBase()
	{
		noteOutputValue_ = noteValue_;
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

	public final  void rebuildParameters(final ShellParameterSource parameters)
	{
		// Reads the note parameter, defaulting to the current working note, and sets both values
		// without firing events, so loaded data needs no commit.
		fullyUpdateNoteValue(parameters.requestStringValue("note", noteValue_));
	}

	public final void deleteThisNode(final boolean deleteChildrenFirst)
	{
		// Unlinks this node and notifies the parent.
		systemRemoveConnection(true, deleteChildrenFirst);
	}

	/**
	 * The deleted_ check runs before the lock is taken. Unlinks this node and renumbers the
	 * successors from the predecessor's index, or from -1 when this was the head so the new head
	 * becomes 0. If asked, it then deletes the options child with notifyParent false, tears down
	 * this node's data and reports the old neighbours to the parent.
	 */
	public final void systemRemoveConnection(final boolean notifyParent, final boolean deleteChildrenFirst)
	{
		if (deleted_)
		{
			throw new RuntimeException("Deleted twice!");
		}
		deleted_ = true;
		synchronized (environment_.getLockObject())
		{
			final DrawOperationData previous = previous_;
			final DrawOperationData next = next_;

			if (previous != null)
			{
				previous.next_ = next;
			}
			if (next != null)
			{
				next.previous_ = previous;
				final int startIndex;
				if (previous == null)
				{
					startIndex = -1;
				}
				else
				{
					startIndex = previous.nodeRefIndexInParent_;
				}
				next.updateIndexesForward(startIndex);
			}

			if ((deleteChildrenFirst) && (drawOptionsNode_ != null))
			{
				drawOptionsNode_.systemRemoveConnection(false, deleteChildrenFirst);
			}
			systemRemoveDataMe();

			if ((notifyParent) && (generalParent_ != null))
			{
				generalParent_.nodeDeleted(this, previous, next);
			}
		}
	}

	/*
	 * System only!
	 */
	private final void systemRemoveDataMe()
	{
		// Draw options are created lazily and may never have been set
		if (drawOptionsNode_ != null)
		{
			drawOptionsNode_.systemRemoveAll();
		}
		drawOptionsNode_ = null;

		// Listeners get drawOperationDeleted after the options are gone but before this node's own
		// links are cleared, so previous_ and next_ are still readable during the callback.
		fireNodeDeleted(null);

		previous_ = null;
		next_ = null;
	}

	/**
	 * Tears down every node from the head to this one, head first, clearing each node's links but
	 * not setting deleted_, renumbering or notifying the parent.
	 */
	public final void systemRemoveAll()
	{
		if (previous_ != null)
		{
			previous_.systemRemoveAll();
		}
		
		systemRemoveDataMe();
	}

	public final NodeBuilder formNodeBuilder()
	{
		return new NodeBuilder(this);
	}

	/**
	 * Reader callback used while loading: a drawOptions child is created if absent and given its
	 * parameters, and its own builder handles deeper children; any other child name yields null.
	 */
	public static final class NodeBuilder implements ShellReaderNode
	{
		private final DrawOperationData target_;

		public NodeBuilder(final DrawOperationData target)
		{
			target_ = target;
		}

		@Override
		public final ShellReaderNode newChild(final String name, final ShellParameterSource parameters)
		{
			if (name.equals("drawOptions"))
			{
				target_.getDrawOptions().rebuildParameters(parameters);
				return new DrawEditOptionsData.NodeBuilder(target_.getDrawOptions());
			}
			return null;
		}
	}

	public final boolean isDrawOptionsSet()
	{
		if (drawOptionsNode_ != null)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Parent callback for the options child; when the child is deleted the field is cleared, so
	 * the next getDrawOptions builds a new default one, and the environment is told of the change.
	 */
	private final static class DrawOptionsParentImpl implements DrawEditOptionsData.DrawEditOptionsParent
	{
		private final DrawOperationData baseData_;

		public DrawOptionsParentImpl(final DrawOperationData baseData)
		{
			baseData_ = baseData;
		}

		@Override
		public final void nodeDeleted(final DrawEditOptionsData node, final DrawEditOptionsData previous, final DrawEditOptionsData next)
		{
			baseData_.drawOptionsNode_ = null;
			baseData_.environment_.notifyOfChange();
		}

		@Override
		public final void nodeAddedAfter(DrawEditOptionsData node, DrawEditOptionsData newNode)
		{}

		@Override
		public final void nodeAddedBefore(DrawEditOptionsData node, DrawEditOptionsData newNode)
		{}
		
	}

	public final void clearDrawOptions(final boolean deleteChildrenFirst)
	{
		// Passes notifyParent true; this method does not null drawOptionsNode_ itself, which is
		// left to the child reporting back to DrawOptionsParentImpl.nodeDeleted.
		if (drawOptionsNode_ != null)
		{
			drawOptionsNode_.systemRemoveConnection(true, deleteChildrenFirst);
		}
	}

	public final DrawEditOptionsData getDrawOptions()
	{
		// Creates the options child with fixed defaults on first use and returns the same instance
		// until it is deleted.
		if (drawOptionsNode_ == null)
		{
			drawOptionsNode_ = new DrawEditOptionsData(environment_, true, parentForDrawOptions_, "generaldraw", "red", "yellow", 1.0, true, "outline");
		}

		return drawOptionsNode_;
	}

	/**
	 * Dispatches noteChanged with the new value; unlike the commit events, no listener is dropped
	 * because of its answer.
	 */
	private final void fireNoteChanged(final String value, final Object source)
	{
		if (inEventCount_ > 0)
		{
			Debug.println(new Object[] {"Already in event when fire ", "note", " event called" });
		}
		else
		{
			checkQueuedListeners();
		}
		if (listenerList_ != null)
		{
			inEventCount_++;
			listenerList_ = listenerList_.doNoteChanged(value, this, source);
			inEventCount_--;
		}
	}

	public final DrawOperationData setNoteValue(final String value)
	{
		// Stores and fires only when the note differs under a null-tolerant comparison; the output
		// note waits for the next commit.
		if (!JSONUtil.isStringsMatchNullOk(noteValue_, value))
		{
			noteValue_ = value;
			fireNoteChanged(value, null);
		}

		return this;
	}

	/*
	 * Sets both the working and the output value, without firing events
	 */
	private final DrawOperationData fullyUpdateNoteValue(final String value)
	{
		noteValue_ = value;
		noteOutputValue_ = value;
		return this;
	}
	
	public final String getNoteValue()
	{
		return noteValue_;
	}

	public final DrawOperationData setNoteValueWithSource(final String	value, final Object source)
	{
		// As setNoteValue, but passes source on to the listeners.
		if (!JSONUtil.isStringsMatchNullOk(noteValue_, value))
		{
			noteValue_ = value;
			fireNoteChanged(value, source);
		}
		return this;
	}

	public final void setOperationPeer(final ImageOperationI op)
	{
		operationPeer_ = op;
	}

	public final ImageOperationI getPreviousOperationPeer()
	{
		// Peer of the preceding node, or null at the head or when that node has no peer set.
		if (previous_ != null)
		{
			return previous_.operationPeer_;
		}
		return null;
	}

	public final ImageOperationI getNextOperationPeer()
	{
		if (next_ != null)
		{
			return next_.operationPeer_;
		}
		else
		{
			return null;
		}
	}

	public final ImageOperationI getOperationPeer()
	{
		return operationPeer_;
	}

	public final void getOperationPeers(final ImageOperationI[] target, int myIndex, final boolean includeInactive)
	{
		// Fills target from myIndex downward while walking toward the head; counted nodes take a
		// slot and skipped ones use no index, so target needs room for getListLength of this node.
		if ((includeInactive) || (active_))
		{
			target[myIndex] = operationPeer_;
			myIndex--;
		}

		if (previous_ != null)
		{
			previous_.getOperationPeers(target, myIndex, includeInactive);
		}
	}

	public static final ImageOperationI[] getAllOperationPeersX(final DrawOperationData[] allNodes)
	{
		// Copies each node's peer into the same position, ignoring activity and links, unlike
		// getAllOperationPeers.
		final int nodeCount = allNodes.length;
		final ImageOperationI[] result = new ImageOperationI[nodeCount];
		for (int i = nodeCount-1; i >=0 ; i--)
		{
			final DrawOperationData node = allNodes[i];
			result[i] = node.operationPeer_;
		}
		return result;
	}

}
