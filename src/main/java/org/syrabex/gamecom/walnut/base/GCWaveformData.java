/*
 * Keeps one waveform's settings (type, deres, bias, step size) as a node in a doubly linked list
 * whose nodes track their position index within a parent. Each setting has a pending value,
 * changed by the setters and announced to listeners, and an output value that only commit, the
 * constructor or rebuildParameters updates and that constructWriter serializes. Inserting, moving
 * and removing nodes relinks neighbours, renumbers the nodes that follow and reports to the
 * GCWaveformParent. Listener additions and removals wait in queues until the next event fired
 * outside another event merges them into the live list. The environment's lock object guards
 * commits, removal and the listener queues.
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
import shell.json.util.JSONUtil;

public final class GCWaveformData
{
	/**
	 * Links to neighbouring nodes; the node whose previous_ is null is the head, and
	 * getListLength, constructWriterIn and systemRemoveAll walk backward through previous_.
	 */
	private GCWaveformData previous_;
	private GCWaveformData next_;

	private final WalnutEnvironment environment_;
	/**
	 * True for nodes built by addAfter, addBefore and delayedAddAfter; otherwise whatever the
	 * creator passed.
	 */
	private final boolean isFresh_;

	/**
	 * Index-change listeners, newest first; while null, nodeRefIndexChanged does nothing.
	 */
	private NodeIndexInParentListenersListNode nodeRefIndexInParentListenerList_ = null;
	/**
	 * Position within the parent: starts at 0 and is rewritten by updateIndexesForward, the move
	 * methods, postpend and systemForceLinks.
	 */
	private int nodeRefIndexInParent_;

	private GCWaveformParent generalParent_;

	/**
	 * Inactive nodes are skipped by constructWriter and constructWriterIn, and by getListLength
	 * unless includeInactive is true.
	 */
	private boolean active_ = true;
	private final int uid_;

	/**
	 * Live listeners, chained newest first through previous_; listenerListQueue_ holds additions
	 * and listenerListRemoveQueue_ removals until checkQueuedListeners merges them.
	 */
	private ListenerList listenerList_ = null;
	private ListenerList listenerListQueue_ = null;
	private ListenerList listenerListRemoveQueue_ = null;
	/**
	 * Depth of listener dispatch in progress; while above zero the queues are left unmerged, so
	 * the chain being walked is not replaced mid-walk.
	 */
	private int inEventCount_ = 0;
	/**
	 * Set by systemRemoveConnection so that a second removal throws.
	 */
	private boolean deleted_ = false;

	/**
	 * Each setting pairs a pending value, edited by the setters, with an output value that commit
	 * copies from it and the writer emits.
	 */
	private String typeValue_ = "sine";
	private String typeOutputValue_ = "sine";
	private int deresValue_ = 0;
	private int deresOutputValue_ = 0;
	private double biasValue_ = 0.500000;
	private double biasOutputValue_ = 0.500000;
	private double stepSizeValue_ = 0.010000;
	private double stepSizeOutputValue_ = 0.010000;

	/**
	 * Takes a new UID from the environment and starts pending and output values equal, so a new
	 * node writes its constructor values without needing a commit.
	 */
	public GCWaveformData(WalnutEnvironment environment, boolean isFresh, GCWaveformParent generalParent, String type, int deres, double bias, double stepSize)
	{
		final int uid = environment.allocateUID();
		uid_ = uid;
		environment_ = environment;
		generalParent_ = generalParent;
		isFresh_ = isFresh;
		nodeRefIndexInParent_ = 0;
		typeValue_ = type;
		typeOutputValue_ = type;
		deresValue_ = deres;
		deresOutputValue_ = deres;
		biasValue_ = bias;
		biasOutputValue_ = bias;
		stepSizeValue_ = stepSize;
		stepSizeOutputValue_ = stepSize;
	}

	/**
	 * Copies rhs's pending values, not its committed output, and fires a change event for each one
	 * that differs; this node's output stays as it was until commit.
	 */
	public final void copyAllParametersFrom(GCWaveformData rhs)
	{
		this.setAllValues(rhs.typeValue_, rhs.deresValue_, rhs.biasValue_, rhs.stepSizeValue_);
	}

	/**
	 * Assigns each pending value and fires its event only when it differs: type through
	 * JSONUtil.isStringsMatchNullOk, the numbers with != so that setting bias 0.5 over 0.5 fires
	 * nothing.
	 */
	public final GCWaveformData setAllValues(String type, int deres, double bias, double stepSize)
	{
		if (!JSONUtil.isStringsMatchNullOk(typeValue_, type))
		{
			typeValue_ = type;
			fireTypeChanged(type, null);
		}
		if (deresValue_ != deres)
		{
			deresValue_ = deres;
			fireDeresChanged(deres, null);
		}
		if (biasValue_ != bias)
		{
			biasValue_ = bias;
			fireBiasChanged(bias, null);
		}
		if (stepSizeValue_ != stepSize)
		{
			stepSizeValue_ = stepSize;
			fireStepSizeChanged(stepSize, null);
		}
		return this;
	}

	/**
	 * Compares pending values only, and doubles exactly, so a bias of 0.1 + 0.2 does not match one
	 * of 0.3.
	 */
	public final boolean isParameterMatches(GCWaveformData rhs)
	{
		if (!rhs.typeValue_.equals(typeValue_)) return false;
		if (rhs.deresValue_ != deresValue_) return false;
		if (rhs.biasValue_ != biasValue_) return false;
		if (rhs.stepSizeValue_ != stepSizeValue_) return false;
		return true;
	}

	public final GCWaveformData getNext()
	{
		return next_;
	}

	public final int getResidentUID()
	{
		return uid_;
	}

	/**
	 * Reads and writes of active_ through these two methods take the environment lock.
	 */
	public final void setActive(boolean v)
	{
		synchronized (environment_.getLockObject())
		{
			this.active_ = v;
		}
	}

	public final boolean isActive()
	{
		synchronized (environment_.getLockObject())
		{
			return this.active_;
		}
	}

	/**
	 * With doPrevious true, recurses to the head first, so active nodes are added under parent in
	 * head-to-tail order, each as a child named myTag.
	 */
	public final void constructWriterIn(String myTag, ShellDirectWriterNode parent, boolean doPrevious)
	{
		if (doPrevious && (previous_ != null))
		{
			previous_.constructWriterIn(myTag, parent, doPrevious);
		}
		if (active_)
		{
			ShellDirectWriterNode node = parent.addChild(myTag);
			constructWriter(node);
		}
	}

	/**
	 * Writes the committed output values, not the pending ones, then ends the node; an inactive
	 * node writes nothing and leaves the node unended.
	 */
	public final void constructWriter(ShellDirectWriterNode node)
	{
		if (active_)
		{
			node.setStringParameter("type", typeOutputValue_);
			node.setIntParameter("deres", deresOutputValue_);
			node.setDoubleParameter("bias", biasOutputValue_);
			node.setDoubleParameter("stepSize", stepSizeOutputValue_);
			node.endNode();
		}
	}

	/**
	 * Counts this node and every node before it by recursing through previous_, so called on the
	 * tail it gives the whole list; with head active, middle inactive and tail active it gives 2
	 * without inactive nodes and 3 with them.
	 */
	public final int getListLength(boolean includeInactive)
	{
		if (previous_ != null)
		{
			if (includeInactive || active_)
			{
				return previous_.getListLength(includeInactive) + 1;
			}
			else
			{
				return previous_.getListLength(includeInactive);
			}
		}
		else
		{
			if (includeInactive || active_)
			{
				return 1;
			}
			else
			{
				return 0;
			}
		}
	}

	/**
	 * Links next directly after this node and renumbers it and its followers from this index, so
	 * this at 4 makes next 5; only this node and next are relinked.
	 */
	public final void append(GCWaveformData next)
	{
		next.previous_ = this;
		next_ = next;
		{
			next.updateIndexesForward(nodeRefIndexInParent_);
		}
	}

	/**
	 * Sets this index to previousIndex + 1 and fires index listeners only when the value changes,
	 * but continues down the whole chain even where nothing changed.
	 */
	private final void updateIndexesForward(int previousIndex)
	{
		int newIndex = previousIndex + 1;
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
	 * Overwrites links, index and parent directly: no neighbour is touched, no follower renumbered
	 * and no listener or parent told.
	 */
	public final void systemForceLinks(GCWaveformData newPrevious, GCWaveformData newNext, int refIndexInParent, GCWaveformParent myNewParent)
	{
		nodeRefIndexInParent_ = refIndexInParent;
		generalParent_ = myNewParent;
		previous_ = newPrevious;
		next_ = newNext;
	}

	/**
	 * Splices newItem between this node and the old next, numbers newItem and its followers from
	 * this index, then tells the parent; source is not passed on.
	 */
	private final void doAddAfter(GCWaveformData newItem, Object source)
	{
		GCWaveformData oldNext = next_;
		newItem.previous_ = this;
		newItem.next_ = oldNext;
		if (oldNext != null) oldNext.previous_ = newItem;
		next_ = newItem;
		newItem.updateIndexesForward(nodeRefIndexInParent_);
		generalParent_.nodeAddedAfter(this, newItem);
	}

	/**
	 * Splices newItem before this node, gives it this node's index and shifts this node and its
	 * followers up one, so this at 3 gives newItem 3, this 4 and next 5; then tells the parent.
	 */
	private final void doAddBefore(GCWaveformData newItem, Object source)
	{
		GCWaveformData oldPrevious = previous_;
		newItem.next_ = this;
		newItem.previous_ = oldPrevious;
		if (oldPrevious != null) oldPrevious.next_ = newItem;
		previous_ = newItem;
		newItem.nodeRefIndexInParent_ = nodeRefIndexInParent_;
		updateIndexesForward(nodeRefIndexInParent_);
		generalParent_.nodeAddedBefore(this, newItem);
	}

	/**
	 * Builds the node now with this node's environment and parent but links nothing;
	 * DelayedAfterAdder.doAdd splices it in later.
	 */
	public final DelayedAfterAdder delayedAddAfter(String type, int deres, double bias, double stepSize)
	{
		GCWaveformData newItem = new GCWaveformData(environment_, true, generalParent_, type, deres, bias, stepSize);
		return new DelayedAfterAdder(this, newItem);
	}

	/**
	 * Creates a fresh node with the given values, splices it in after this node and returns it.
	 */
	public final GCWaveformData addAfter(String type, int deres, double bias, double stepSize, Object source)
	{
		GCWaveformData newItem = new GCWaveformData(environment_, true, generalParent_, type, deres, bias, stepSize);
		doAddAfter(newItem, source);
		return newItem;
	}

	/**
	 * Creates a fresh node with the given values, splices it in before this node and returns it.
	 */
	public final GCWaveformData addBefore(String type, int deres, double bias, double stepSize, Object source)
	{
		GCWaveformData newItem = new GCWaveformData(environment_, true, generalParent_, type, deres, bias, stepSize);
		doAddBefore(newItem, source);
		return newItem;
	}

	/**
	 * Swaps this node with its predecessor, relinking both outer neighbours, and exchanges their
	 * indices, so this at 3 and its predecessor at 2 become 2 and 3; both nodes' index listeners
	 * fire. At the head nothing happens.
	 */
	public final void moveTowardHead()
	{
		if (previous_ != null)
		{
			GCWaveformData oldPrevious = previous_;
			oldPrevious.next_ = next_;
			if (next_ != null) next_.previous_ = oldPrevious;
			next_ = oldPrevious;
			nodeRefIndexInParent_--;
			// previous_ still points at the old predecessor here; it is reassigned on the next
			// line.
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
	 * Swaps this node with its successor and exchanges indices, so this at 1 and its successor at
	 * 2 become 2 and 1, and both nodes' index listeners fire; at the tail nothing happens.
	 */
	public final void moveTowardTail()
	{
		if (next_ != null)
		{
			GCWaveformData oldNext = next_;
			oldNext.previous_ = previous_;
			if (previous_ != null) previous_.next_ = oldNext;
			previous_ = oldNext;
			nodeRefIndexInParent_++;
			oldNext.nodeRefIndexInParent_--;
			next_ = oldNext.next_;
			oldNext.next_ = this;
			nodeRefIndexChanged();
			oldNext.nodeRefIndexChanged();
		}
	}

	public final int getNodeRefIndexInParent()
	{
		return nodeRefIndexInParent_;
	}

	/**
	 * Prepends a new list node, so the most recent listener sits at the front.
	 */
	public final void addNodeRefIndexInParentListener(NodeIndexInParentListener l)
	{
		nodeRefIndexInParentListenerList_ = new NodeIndexInParentListenersListNode(l, nodeRefIndexInParentListenerList_);
	}

	/**
	 * Replaces the list with getRemoved's result; nothing happens while no listener was ever
	 * added.
	 */
	public final void removeNodeRefIndexInParentListener(NodeIndexInParentListener l)
	{
		if (nodeRefIndexInParentListenerList_ != null)
		{
			nodeRefIndexInParentListenerList_ = nodeRefIndexInParentListenerList_.getRemoved(l);
		}
	}

	/**
	 * Walks forward to the tail and links newData there, numbering it one past the tail's index.
	 */
	public final void appendEnd(GCWaveformData newData)
	{
		if (next_ != null)
		{
			next_.appendEnd(newData);
		}
		else
		{
			newData.previous_ = this;
			next_ = newData;
			{
				newData.updateIndexesForward(nodeRefIndexInParent_);
			}
		}
	}

	/**
	 * Links previous in front of this node and renumbers this node and its followers from
	 * previous's index, so previous at 6 makes this 7.
	 */
	public final void prepend(GCWaveformData previous)
	{
		previous.next_ = this;
		previous_ = previous;
		{
			updateIndexesForward(previous.nodeRefIndexInParent_);
		}
	}

	/**
	 * This node takes next's current index and next and its followers shift up one, so next at 2
	 * gives this 2 and next 3; this node's own index listeners are not called.
	 */
	public final void postpend(GCWaveformData next)
	{
		next.previous_ = this;
		next_ = next;
		int index = next.nodeRefIndexInParent_;
		nodeRefIndexInParent_ = index;
		{
			next.updateIndexesForward(index);
		}
	}

	public final GCWaveformData getPrevious()
	{
		return previous_;
	}

	/**
	 * Walks a chain comparing the referenced listener by identity.
	 */
	private static final boolean contains(GCWaveformListener l, ListenerList list)
	{
		while (list != null)
		{
			if (list.listener_.get() == l) return true;
			else list = list.previous_;
		}
		return false;
	}

	/**
	 * Queues l as an addition; if l was waiting for removal, that removal is cancelled and l is
	 * also dropped from the live list, so after the merge it appears once, from the queue.
	 */
	public final void addListener(GCWaveformListener l, boolean isWeakReference)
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
	 * Queues a weakly held removal entry and cancels any pending addition of l; the live list
	 * changes only at the next merge.
	 */
	public final void removeListener(GCWaveformListener l)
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

	// Applies queued listener removals, then merges queued additions into the active list
	private final void checkQueuedListeners()
	{
		// The loop stops early once the live list is empty, and the remove queue is cleared either
		// way.
		if (listenerListRemoveQueue_ != null)
		{
			ListenerList end = listenerListRemoveQueue_;
			while (end != null && listenerList_ != null)
			{
				GCWaveformListener l = end.listener_.get();
				listenerList_ = listenerList_.getWithRemoved(l);
				end = end.previous_;
			}
			listenerListRemoveQueue_ = null;
		}
		// attach hangs the live list after the queue's last entry, so new listeners sit in front;
		// because dispatch recurses to the far end first, older listeners hear each event before
		// newer ones.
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

	/**
	 * A nested call skips the merge and logs it, then still dispatches to the current list and
	 * keeps the result.
	 */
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
			// doCommit returns the chain minus listeners that are gone or that asked not to be
			// kept.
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

	/**
	 * Notifies every listener still present, then drops the whole list whatever the listeners do.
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
	 * Searches from the end by reference, so it returns the last matching slot, or -1 when the
	 * node is absent or the array is empty.
	 */
	public static final int indexIn(GCWaveformData query, GCWaveformData[] array)
	{
		for (int i = (array.length - 1); i >= 0; i--)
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

	/**
	 * Copies pending values to output and fires commit events under the environment lock, then
	 * notifies the environment of the change.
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
	 * The same two steps without taking the lock or notifying the environment.
	 */
	public final void commitNoLock()
	{
		commitBase();
		fireCommitPerformed();
	}

	/**
	 * Fires no change events; listeners learn of the copy through the commit event alone.
	 */
	private final void commitBase()
	{
		typeOutputValue_ = typeValue_;
		deresOutputValue_ = deresValue_;
		biasOutputValue_ = biasValue_;
		stepSizeOutputValue_ = stepSizeValue_;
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
	 * Reads each setting from parameters, defaulting to the current pending value, and writes it
	 * to both pending and output without firing any event.
	 */
	public final void rebuildParameters(ShellParameterSource parameters)
	{
		fullyUpdateTypeValue(parameters.requestStringValue("type", typeValue_));
		fullyUpdateDeresValue(parameters.requestIntValue("deres", deresValue_));
		fullyUpdateBiasValue(parameters.requestDoubleValue("bias", biasValue_));
		fullyUpdateStepSizeValue(parameters.requestDoubleValue("stepSize", stepSizeValue_));
	}

	public final void deleteThisNode(boolean deleteChildrenFirst)
	{
		systemRemoveConnection(true, deleteChildrenFirst);
	}

	/**
	 * The deleted_ flag is set before the lock is taken. Unlinks this node and renumbers its
	 * followers, fires the delete event, clears links, and only then tells the parent when
	 * notifyParent is set and a parent exists.
	 */
	public final void systemRemoveConnection(boolean notifyParent, boolean deleteChildrenFirst)
	{
		if (deleted_)
		{
			throw new RuntimeException("Deleted twice!");
		}
		deleted_ = true;
		synchronized (environment_.getLockObject())
		{
			GCWaveformData previous = previous_;
			GCWaveformData next = next_;
			if (previous != null) previous.next_ = next;
			if (next != null)
			{
				next.previous_ = previous;
				{
					// Followers renumber from the predecessor's index, or from -1 at the head:
					// removing the head at 0 makes next 0, removing index 3 makes next 3.
					next.updateIndexesForward((previous == null) ? -1 : previous.nodeRefIndexInParent_);
				}
			}
			systemRemoveDataMe();
			if (notifyParent && (generalParent_ != null))
			{
				generalParent_.nodeDeleted(this, previous, next);
			}
		}
	}

	/**
	 * Fires the delete event to listeners and clears both links; the neighbours' links and the
	 * deleted_ flag are left as they are.
	 */
	private final void systemRemoveDataMe()
	{
		fireNodeDeleted(null);
		previous_ = null;
		next_ = null;
	}

	/**
	 * Recurses to the head first, so delete events fire from the head toward this node; neither
	 * neighbours nor the parent are told, and deleted_ is not set.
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
	 * Same merge-then-dispatch pattern as the commit events, passing the new pending value.
	 */
	private final void fireTypeChanged(String value, Object source)
	{
		if (inEventCount_ > 0)
		{
			Debug.println("Already in event when fire ", "type", " event called");
		}
		else
		{
			checkQueuedListeners();
		}
		if (listenerList_ != null)
		{
			inEventCount_++;
			listenerList_ = listenerList_.doTypeChanged(value, this, source);
			inEventCount_--;
		}
	}

	/**
	 * Fires only on a change, comparing with JSONUtil.isStringsMatchNullOk so that null may appear
	 * on either side.
	 */
	public final GCWaveformData setTypeValue(String value)
	{
		if (!JSONUtil.isStringsMatchNullOk(typeValue_, value))
		{
			typeValue_ = value;
			fireTypeChanged(value, null);
		}
		return this;
	}

	/**
	 * Sets pending and output together with no event; rebuildParameters calls it.
	 */
	private final GCWaveformData fullyUpdateTypeValue(String value)
	{
		typeValue_ = value;
		typeOutputValue_ = value;
		return this;
	}

	public final String getTypeValue()
	{
		return typeValue_;
	}

	public final GCWaveformData setTypeValueWithSource(String value, Object source)
	{
		if (!JSONUtil.isStringsMatchNullOk(typeValue_, value))
		{
			typeValue_ = value;
			fireTypeChanged(value, source);
		}
		return this;
	}

	private final void fireDeresChanged(int value, Object source)
	{
		if (inEventCount_ > 0)
		{
			Debug.println("Already in event when fire ", "deres", " event called");
		}
		else
		{
			checkQueuedListeners();
		}
		if (listenerList_ != null)
		{
			inEventCount_++;
			listenerList_ = listenerList_.doDeresChanged(value, this, source);
			inEventCount_--;
		}
	}

	public final GCWaveformData setDeresValue(int value)
	{
		if (value != deresValue_)
		{
			deresValue_ = value;
			fireDeresChanged(value, null);
		}
		return this;
	}

	private final GCWaveformData fullyUpdateDeresValue(int value)
	{
		deresValue_ = value;
		deresOutputValue_ = value;
		return this;
	}

	public final int getDeresValue()
	{
		return deresValue_;
	}

	/**
	 * Clamps to the lower and then the upper bound, so with bounds 0 and 10 a value of 15 becomes
	 * 10; if lowerBound exceeds the upper bound, the upper bound wins.
	 */
	public final GCWaveformData setDeresBounded(int value, int lowerBound, int upperBoundInclusive)
	{
		if (value < lowerBound) value = lowerBound;
		if (value > upperBoundInclusive) value = upperBoundInclusive;
		return setDeresValue(value);
	}

	/**
	 * Returns the pending value clamped to the bounds without changing it.
	 */
	public final int getDeresBounded(int lowerBound, int upperBoundInclusive)
	{
		if (deresValue_ < lowerBound) return lowerBound;
		if (deresValue_ > upperBoundInclusive) return upperBoundInclusive;
		return deresValue_;
	}

	public final GCWaveformData setDeresValueWithSource(int value, Object source)
	{
		if (value != deresValue_)
		{
			deresValue_ = value;
			fireDeresChanged(value, source);
		}
		return this;
	}

	private final void fireBiasChanged(double value, Object source)
	{
		if (inEventCount_ > 0)
		{
			Debug.println("Already in event when fire ", "bias", " event called");
		}
		else
		{
			checkQueuedListeners();
		}
		if (listenerList_ != null)
		{
			inEventCount_++;
			listenerList_ = listenerList_.doBiasChanged(value, this, source);
			inEventCount_--;
		}
	}

	/**
	 * Unlike the type and deres setters, fires the event even when the value is unchanged.
	 */
	public final GCWaveformData setBiasValue(double value)
	{
		biasValue_ = value;
		fireBiasChanged(value, null);
		return this;
	}

	private final GCWaveformData fullyUpdateBiasValue(double value)
	{
		biasValue_ = value;
		biasOutputValue_ = value;
		return this;
	}

	public final double getBiasValue()
	{
		return biasValue_;
	}

	public final GCWaveformData setBiasValueWithSource(double value, Object source)
	{
		biasValue_ = value;
		fireBiasChanged(value, source);
		return this;
	}

	private final void fireStepSizeChanged(double value, Object source)
	{
		if (inEventCount_ > 0)
		{
			Debug.println("Already in event when fire ", "stepSize", " event called");
		}
		else
		{
			checkQueuedListeners();
		}
		if (listenerList_ != null)
		{
			inEventCount_++;
			listenerList_ = listenerList_.doStepSizeChanged(value, this, source);
			inEventCount_--;
		}
	}

	/**
	 * Fires the event even when the value is unchanged, as the bias setters do.
	 */
	public final GCWaveformData setStepSizeValue(double value)
	{
		stepSizeValue_ = value;
		fireStepSizeChanged(value, null);
		return this;
	}

	private final GCWaveformData fullyUpdateStepSizeValue(double value)
	{
		stepSizeValue_ = value;
		stepSizeOutputValue_ = value;
		return this;
	}

	public final double getStepSizeValue()
	{
		return stepSizeValue_;
	}

	public final GCWaveformData setStepSizeValueWithSource(double value, Object source)
	{
		stepSizeValue_ = value;
		fireStepSizeChanged(value, source);
		return this;
	}

	/**
	 * Holds a built but unlinked node, so the caller can reach it through getNewItem before doAdd
	 * splices it after the target and informs the parent.
	 */
	public static final class DelayedAfterAdder
	{
		private final GCWaveformData newItem_;
		private final GCWaveformData toAddAfter_;

		public DelayedAfterAdder(GCWaveformData toAddAfter, GCWaveformData newItem)
		{
			newItem_ = newItem;
			toAddAfter_ = toAddAfter;
		}

		public final void doAdd(Object source)
		{
			toAddAfter_.doAddAfter(newItem_, source);
		}

		public final GCWaveformData getNewItem()
		{
			return newItem_;
		}
	}

	/**
	 * Singly linked chain of listener references joined through previous_; each dispatch method
	 * recurses to the far end first, so entries hear events from oldest to newest, and it returns
	 * the chain without entries whose reference yields null.
	 */
	private static final class ListenerList
	{
		private final ReferenceTool<GCWaveformListener> listener_;
		private ListenerList previous_;

		public ListenerList(GCWaveformListener listener, boolean isWeakReference, ListenerList previous)
		{
			listener_ = new ReferenceTool<GCWaveformListener>(listener, isWeakReference);
			previous_ = previous;
		}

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
		 * Drops entries whose reference yields null on the way and removes only the first entry
		 * holding toRemove; everything after that entry is kept as it is.
		 */
		private final ListenerList getWithRemoved(GCWaveformListener toRemove)
		{
			GCWaveformListener l = listener_.get();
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
		 * A null ListenerOption counts as keep; otherwise isShouldKeep returning false removes
		 * this entry.
		 */
		private final ListenerList doCommit(GCWaveformData parent, Object sourceMaybeNull)
		{
			if (previous_ != null) previous_ = previous_.doCommit(parent, sourceMaybeNull);
			GCWaveformListener l = listener_.get();
			if (l == null)
			{
				return previous_;
			}
			else
			{
				ListenerOption option = l.gCWaveformCommitPerformed(parent, sourceMaybeNull);
				if ((option == null) || (option.isShouldKeep()))
				{
					return this;
				}
				else
				{
					return previous_;
				}
			}
		}

		private final ListenerList doSingleRefLost(GCWaveformData parent, Object ref)
		{
			if (previous_ != null) previous_ = previous_.doSingleRefLost(parent, ref);
			GCWaveformListener l = listener_.get();
			if (l == null)
			{
				return previous_;
			}
			else
			{
				ListenerOption option = l.gCWaveformSingleRefLost(parent, ref);
				if ((option == null) || (option.isShouldKeep()))
				{
					return this;
				}
				else
				{
					return previous_;
				}
			}
		}

		/**
		 * Calls every live listener and returns nothing, because fireNodeDeleted discards the
		 * chain afterwards.
		 */
		private final void doNodeDeleted(GCWaveformData parent, Object source)
		{
			if (previous_ != null) previous_.doNodeDeleted(parent, source);
			GCWaveformListener l = listener_.get();
			if (l != null)
			{
				l.gCWaveformDeleted(parent, source);
			}
		}

		/**
		 * Change dispatch keeps every listener whose reference still yields one, whatever that
		 * listener does.
		 */
		private final ListenerList doTypeChanged(String value, GCWaveformData parent, Object source)
		{
			if (previous_ != null) previous_ = previous_.doTypeChanged(value, parent, source);
			GCWaveformListener l = listener_.get();
			if (l == null)
			{
				return previous_;
			}
			else
			{
				l.typeChanged(parent, value, source);
				return this;
			}
		}

		private final ListenerList doDeresChanged(int value, GCWaveformData parent, Object source)
		{
			if (previous_ != null) previous_ = previous_.doDeresChanged(value, parent, source);
			GCWaveformListener l = listener_.get();
			if (l == null)
			{
				return previous_;
			}
			else
			{
				l.deresChanged(parent, value, source);
				return this;
			}
		}

		private final ListenerList doBiasChanged(double value, GCWaveformData parent, Object source)
		{
			if (previous_ != null) previous_ = previous_.doBiasChanged(value, parent, source);
			GCWaveformListener l = listener_.get();
			if (l == null)
			{
				return previous_;
			}
			else
			{
				l.biasChanged(parent, value, source);
				return this;
			}
		}

		private final ListenerList doStepSizeChanged(double value, GCWaveformData parent, Object source)
		{
			if (previous_ != null) previous_ = previous_.doStepSizeChanged(value, parent, source);
			GCWaveformListener l = listener_.get();
			if (l == null)
			{
				return previous_;
			}
			else
			{
				l.stepSizeChanged(parent, value, source);
				return this;
			}
		}
	}

	/**
	 * Returns null for every child name, so a reader gets no nested node to build into; target_ is
	 * only stored.
	 */
	public static final class NodeBuilder implements ShellReaderNode
	{
		private final GCWaveformData target_;

		public NodeBuilder(GCWaveformData target)
		{
			target_ = target;
		}

		public final ShellReaderNode newChild(String name, ShellParameterSource parameters)
		{
			return null;
		}
	}

	public static interface GCWaveformReceiver
	{
		public boolean useData(GCWaveformData gCWaveformData);
	}

	/**
	 * Called by doAddAfter, doAddBefore and systemRemoveConnection after links and indices have
	 * already been updated.
	 */
	public static interface GCWaveformParent
	{
		public void nodeDeleted(GCWaveformData deletedParent, GCWaveformData parentPrevious, GCWaveformData parentNext);

		public void nodeAddedAfter(GCWaveformData parent, GCWaveformData addedChild);

		public void nodeAddedBefore(GCWaveformData parent, GCWaveformData addedChild);
	}
}
