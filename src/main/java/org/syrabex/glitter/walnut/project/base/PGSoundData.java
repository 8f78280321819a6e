/*
 * Holds one sound entry as a node of a doubly linked list. Each node carries an editable name and
 * variable name, plus committed output copies of both, and only the output copies are written out.
 * Setters update the editable values and notify listeners only on a real change; commit copies
 * them to the outputs and fires commit events while holding the environment's lock object.
 * Structural calls relink neighbours, renumber each node's index from the change point toward the
 * tail, and report additions or deletions to the shared parent callback.
 */
package org.syrabex.glitter.walnut.project.base;

import org.syrabex.glitter.project.GlitterSoundNode;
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

public final class PGSoundData {

	/**
	 * Callbacks a node makes on its owning parent after linking a new neighbour, or after removing
	 * itself together with the neighbours it had at removal.
	 */
	public interface PGSoundParent {
		public void nodeDeleted(PGSoundData deleted, PGSoundData previous, PGSoundData next);
		public void nodeAddedAfter(PGSoundData existing, PGSoundData added);
		public void nodeAddedBefore(PGSoundData existing, PGSoundData added);
	}

	public interface PGSoundReceiver {
		public boolean useData(PGSoundData data);
	}

	/**
	 * Reader bound to one node; newChild always returns null, so no nested element is accepted
	 * under it.
	 */
	public static final class NodeBuilder implements ShellReaderNode {
		private final PGSoundData target_;
		public NodeBuilder(PGSoundData target) {
			target_ = target;
		}
		@Override
		public final ShellReaderNode newChild(String name, ShellParameterSource parameters) {
			return null;
		}
	}

	/**
	 * Neighbour links; a null previous_ marks the head and a null next_ marks the tail.
	 */
	private PGSoundData previous_;
	private PGSoundData next_;
	private final WalnutEnvironment environment_;
	private final boolean isFresh_;
	/**
	 * Chain of index listeners, newest first, told the new value through nodeRefIndexChanged each
	 * time the index is changed by renumbering or a swap.
	 */
	private NodeIndexInParentListenersListNode nodeRefIndexInParentListenerList_ = null;
	/**
	 * Position counted from the head at 0; updateIndexesForward keeps each next node one above its
	 * predecessor.
	 */
	private int nodeRefIndexInParent_;
	private PGSoundParent generalParent_;
	/**
	 * Inactive nodes stay linked but are left out of writing, of getListLength and of the peer
	 * arrays unless includeInactive is set.
	 */
	private boolean active_ = true;
	private final int uid_;
	/**
	 * Live listener chain, newest entry first, walked by every fire method.
	 */
	private ListenerList listenerList_ = null;
	/**
	 * Listeners added since the last merge; checkQueuedListeners puts them in front of
	 * listenerList_.
	 */
	private ListenerList listenerListQueue_ = null;
	/**
	 * Listeners to drop from listenerList_ at the next merge; these entries hold weak references.
	 */
	private ListenerList listenerListRemoveQueue_ = null;
	private int inEventCount_ = 0; // number of times calling methods for event
	private boolean deleted_ = false;

	/**
	 * Editable and output values start equal, so writing a new node before any commit outputs the
	 * constructor values; the index starts at 0 until a linking call renumbers it.
	 */
	public PGSoundData( final WalnutEnvironment environment, final boolean isFresh,
		final PGSoundParent generalParent, final GlitterSoundNode relatedSoundNodePeer,
		final String soundName, final String soundVariableName)
	{
		// Taken from the environment once; the field is final, so a node keeps the same UID for
		// its whole life.
		uid_ = environment.allocateUID();
		environment_ = environment;
		relatedSoundNodePeer_ = relatedSoundNodePeer; // no event for this
		generalParent_ = generalParent;
		isFresh_ = isFresh;
		nodeRefIndexInParent_ = 0;

		soundNameValue_ = soundName;
		soundNameOutputValue_ = soundName;
		soundVariableNameValue_ = soundVariableName;
		soundVariableNameOutputValue_ = soundVariableName;

	}

	/**
	 * Copies only the editable values, going through setAllValues so listeners see each change;
	 * output values stay as they were until a commit.
	 */
	public final void copyAllParametersFrom(final PGSoundData source) {

		setAllValues(source.soundNameValue_,
			source.soundVariableNameValue_);
	}

	/**
	 * Each field is compared with JSONUtil.isStringsMatchNullOk and is assigned and announced only
	 * when they differ, so setting the same pair twice fires nothing the second time; events carry
	 * a null source.
	 */
	public final PGSoundData setAllValues(final String soundName, final String soundVariableName) {
		if (!JSONUtil.isStringsMatchNullOk(soundNameValue_, soundName)) {
			soundNameValue_ = soundName;
			fireSoundNameChanged(soundName, null);
		}
		if (!JSONUtil.isStringsMatchNullOk(soundVariableNameValue_, soundVariableName)) {
			soundVariableNameValue_ = soundVariableName;
			fireSoundVariableNameChanged(soundVariableName, null);
		}

		return this;
	}

	/**
	 * Compares editable values, not committed outputs, using String.equals on the other node's
	 * values.
	 */
	public final boolean isParameterMatches(final PGSoundData other) {

		if (!other.soundNameValue_.equals(soundNameValue_)) {
			return false;
		}

		if (!other.soundVariableNameValue_.equals(soundVariableNameValue_)) {
			return false;
		}

		return true;
	}

	public final PGSoundData getNext() {
		return next_;
	}

	// Returns UID linked to environment
	public final int getResidentUID() {
		return uid_;
	}

	/**
	 * Reads and writes of active_ hold the environment lock object, so a flag set on one thread is
	 * seen by another thread that also takes the lock.
	 */
	public final void setActive(final boolean v) {	
		synchronized (environment_.getLockObject()) {
			active_ = v;
		}
	}

	public final boolean isActive() {		
		synchronized (environment_.getLockObject()) {
			return active_;
		}
	}

	/**
	 * With doPrevious set, recursion reaches the head first, so entries are written head to tail
	 * ending with this node; called on the tail of A, B, C it adds children A, B, C in that order.
	 * An inactive node gets no child, but its predecessors are still written.
	 */
	public final void constructWriterIn(final String myTag, final ShellDirectWriterNode parent, final boolean doPrevious) {
		if ((doPrevious) && (previous_ != null)) {
			previous_.constructWriterIn(myTag, parent, doPrevious);
		}
		if (active_) {
			final ShellDirectWriterNode node = parent.addChild(myTag);
			constructWriter(node);
		}
	}

	/**
	 * Writes the committed output values, not the editable ones, so uncommitted edits do not
	 * appear; endNode is called here.
	 */
	public final void constructWriter(final ShellDirectWriterNode node) {
		if (active_) {

		node.setStringParameter("soundName", soundNameOutputValue_);

		node.setStringParameter("soundVariableName", soundVariableNameOutputValue_);

			node.endNode();
		}
	}

	/**
	 * Counts from this node back to the head, so it gives the full list size only when called on
	 * the tail; with A active, B inactive and C active, calling on C gives 2, or 3 with
	 * includeInactive.
	 */
	public final int getListLength(final boolean includeInactive) {
		if (previous_ != null) {
			if ((includeInactive) || (active_)) {
				return previous_.getListLength(includeInactive) + 1;
			}
			return previous_.getListLength(includeInactive);
		} else if ((includeInactive) || (active_)) {
			return 1;
		} else {
			return 0;
		}
	}

	/**
	 * Links next after this node and renumbers next and any nodes already chained after it,
	 * starting from this node's index plus one.
	 */
	public final void append(final PGSoundData next) {
		next.previous_ = this;
		next_ = next;
		next.updateIndexesForward(nodeRefIndexInParent_);
	}

	/**
	 * Recurses toward the tail and fires index listeners only for nodes whose value actually
	 * changes, but keeps walking either way; starting from 2, this node gets 3 and its successors
	 * get 4, 5 and so on.
	 */
	private final void updateIndexesForward(final int previousIndex) {
		final int newIndex = previousIndex + 1;
		if (newIndex != nodeRefIndexInParent_) {
			nodeRefIndexInParent_ = newIndex;
			nodeRefIndexChanged();
		}
		if (next_ != null) {
			next_.updateIndexesForward(nodeRefIndexInParent_);
		}
	}

	/**
	 * Overwrites links, index and parent directly with no renumbering and no events, so the caller
	 * has to keep the neighbours consistent itself.
	 */
	public final void systemForceLinks(final PGSoundData newPrevious, final PGSoundData newNext,
		final int refIndexInParent, final PGSoundParent myNewParent)
	{
		nodeRefIndexInParent_ = refIndexInParent;
		generalParent_ = myNewParent;
		previous_ = newPrevious;
		next_ = newNext;
	}

	/**
	 * Splices newItem between this node and the old next, renumbers from newItem onward, then
	 * tells the parent; source is not used here.
	 */
	private final void doAddAfter(final PGSoundData newItem, final Object source) {

		final PGSoundData oldNext = next_;

		newItem.previous_ = this;
		newItem.next_ = oldNext;
		if (oldNext != null) {
			oldNext.previous_ = newItem;
		}
		next_ = newItem;
		// Renumbering starts from newItem: inserting after index 1 gives newItem 2, and the old
		// node at 2 moves to 3.
		newItem.updateIndexesForward(nodeRefIndexInParent_);
		generalParent_.nodeAddedAfter(this, newItem);
	}

	/**
	 * newItem takes over this node's index, and this node and all after it move up by one;
	 * inserting before index 2 gives newItem 2 and this node 3. newItem's index listeners are not
	 * fired because its index is set directly.
	 */
	private final void doAddBefore(final PGSoundData newItem, final Object source) {

		final PGSoundData oldPrevious = previous_;

		newItem.next_ = this;
		newItem.previous_ = oldPrevious;
		if (oldPrevious != null) {
			oldPrevious.next_ = newItem;
		}
		previous_ = newItem;
		newItem.nodeRefIndexInParent_ = nodeRefIndexInParent_;
		updateIndexesForward(nodeRefIndexInParent_);
		generalParent_.nodeAddedBefore(this, newItem);
	}

	/**
	 * Holds a node already built but not yet linked, so the caller chooses when doAdd splices it
	 * in and the parent is told.
	 */
	public static final class DelayedAfterAdder {

		private final PGSoundData newItem_;
		private final PGSoundData toAddAfter_;

		public DelayedAfterAdder(
			final PGSoundData toAddAfter, final PGSoundData newItem)
		{
			newItem_ = newItem;
			toAddAfter_ = toAddAfter;
		}

		public final void doAdd(final Object source) {
			toAddAfter_.doAddAfter(newItem_, source);
		}

		public final PGSoundData getNewItem() {
			return newItem_;
		}

	}

	/**
	 * The new node shares this node's environment and parent and is marked fresh; it takes a UID
	 * now even if doAdd is never called.
	 */
	public final DelayedAfterAdder delayedAddAfter(
		final GlitterSoundNode relatedSoundNodePeer,

		final String soundName,

		final String soundVariableName)
	{
		final PGSoundData newItem = new PGSoundData(environment_, true, generalParent_,
			relatedSoundNodePeer,

			soundName,

			soundVariableName);

		return new DelayedAfterAdder(this, newItem);
	}

	/**
	 * Builds a fresh node sharing this node's environment and parent, splices it in directly after
	 * this one and returns it.
	 */
	public final PGSoundData addAfter(
		final GlitterSoundNode relatedSoundNodePeer,

		final String soundName,

		final String soundVariableName,
		final Object source)
	{
		final PGSoundData newItem = new PGSoundData(environment_, true, generalParent_,

			relatedSoundNodePeer,
	
			soundName,
	
			soundVariableName);
	
		doAddAfter(newItem, source);
		return newItem;
	}

	/**
	 * Same as addAfter but inserts in front of this node, which then moves up one index.
	 */
	public final PGSoundData addBefore(
		final GlitterSoundNode relatedSoundNodePeer,

		final String soundName,

		final String soundVariableName,
		final Object source)
	{
		final PGSoundData newItem = new PGSoundData(environment_, true, generalParent_,

			relatedSoundNodePeer,

			soundName,

			soundVariableName);

		doAddBefore(newItem, source);
		return newItem;
	}

	/**
	 * Swaps this node with its predecessor, so this node at 3 and its predecessor at 2 end at 2
	 * and 3. Nothing happens at the head, the parent is not told, and only the two swapped nodes
	 * fire index listeners.
	 */
	public final void moveTowardHead() {

		if (previous_ != null) {
			final PGSoundData oldPrevious = previous_;

			oldPrevious.next_ = next_;
			if (next_ != null) {
				next_.previous_ = oldPrevious;
			}
			next_ = oldPrevious;
			nodeRefIndexInParent_--;
			// previous_ still refers to oldPrevious here, since it is reassigned only on the next
			// line.
			previous_.nodeRefIndexInParent_++;
			previous_ = oldPrevious.previous_;
			if (previous_ != null) {
				previous_.next_ = this;
			}
			oldPrevious.previous_ = this;

			nodeRefIndexChanged();
			next_.nodeRefIndexChanged();
		}
	}

	/**
	 * Does nothing when no index listener was ever registered.
	 */
	private final void nodeRefIndexChanged() {

		if (nodeRefIndexInParentListenerList_ != null) {
			nodeRefIndexInParentListenerList_.doIndexChanged(nodeRefIndexInParent_);
		}
	}

	/**
	 * Mirror of moveTowardHead: swaps with the successor, moving this node up one index and the
	 * successor down one; nothing happens at the tail.
	 */
	public final void moveTowardTail() {

		if (next_ != null) {
			final PGSoundData oldNext = next_;

			oldNext.previous_ = previous_;
			if (previous_ != null) {
				previous_.next_ = oldNext;
			}
			previous_ = oldNext;
			nodeRefIndexInParent_++;
			oldNext.nodeRefIndexInParent_--;
			next_ = oldNext.next_;
			if (next_ != null) {
				next_.previous_ = this;
			}
			oldNext.next_ = this;

			nodeRefIndexChanged();
			oldNext.nodeRefIndexChanged();
		}
	}

	public final int getNodeRefIndexInParent() {
		return nodeRefIndexInParent_;
	}

	/**
	 * New listeners go in front of the chain; removal hands the work to the chain node's
	 * getRemoved.
	 */
	public final void addNodeRefIndexInParentListener(final NodeIndexInParentListener l) {
		nodeRefIndexInParentListenerList_ =
			new NodeIndexInParentListenersListNode(l, nodeRefIndexInParentListenerList_);
	}

	public final void removeNodeRefIndexInParentListener(final NodeIndexInParentListener l) {
		if (nodeRefIndexInParentListenerList_ != null) {
			nodeRefIndexInParentListenerList_ =
				nodeRefIndexInParentListenerList_.getRemoved(l);
		}
	}

	/**
	 * Walks recursively to the tail and links newData there, numbering it and anything chained
	 * after it from the tail's index.
	 */
	public final void appendEnd(final PGSoundData newData) {

		if (next_ != null) {
			next_.appendEnd(newData);
		} else {
			newData.previous_ = this;
			next_ = newData;
			newData.updateIndexesForward(nodeRefIndexInParent_);
		}
	}

	/**
	 * Links previous in front of this node and numbers this node and its successors from
	 * previous's index plus one; previous's own previous_ and index are left as they are.
	 */
	public final void prepend(final PGSoundData previous) {
		previous.next_ = this;
		previous_ = previous;
		updateIndexesForward(previous.nodeRefIndexInParent_);
	}

	/**
	 * This node takes next's current index, and next is renumbered from that index onward.
	 */
	public final void postpend(final PGSoundData next) {
		next.previous_ = this;
		next_ = next;
		final int index = next.nodeRefIndexInParent_;
		nodeRefIndexInParent_ = index;
		next.updateIndexesForward(index);
	}

	public final PGSoundData getPrevious() {
		return previous_;
	}

	/**
	 * Singly linked chain in which each entry points to an older one through previous_. Dispatch
	 * methods recurse to previous_ before calling their own listener, so the oldest listener hears
	 * first. Entries whose reference has been cleared return previous_ and so drop out.
	 */
	private final static class ListenerList {

		private final ReferenceTool<PGSoundListener> listener_;
		private ListenerList previous_;

		public ListenerList(final PGSoundListener listener, final boolean isWeakReference,
			final ListenerList previous)
		{
			listener_ = new ReferenceTool<PGSoundListener>(listener, isWeakReference);
			previous_ = previous;
		}

		/**
		 * Hangs list behind the last entry of this chain, after every entry already here.
		 */
		private final void attach(final ListenerList list) {
			if (previous_ == null) {
				previous_ = list;
			} else {
				previous_.attach(list);
			}
		}

		/**
		 * Returns the chain without the first entry whose listener is toRemove, compared by
		 * identity. Cleared entries met before that match are dropped, while entries after the
		 * match are kept as they are. With no match, the same chain comes back minus its cleared
		 * entries.
		 */
		private final ListenerList getWithRemoved(final PGSoundListener toRemove) {
			final PGSoundListener l = listener_.get();
			if (l == null) {
				if (previous_ != null) {
					return previous_.getWithRemoved(toRemove);
				} else {
					return null;
				}
			} else if (l == toRemove) {
				return previous_;
			} else {
				if (previous_ != null) {
					previous_ = previous_.getWithRemoved(toRemove);
				}
				return this;
			}
		}
		
		/**
		 * A listener stays unless it returns a ListenerOption whose isShouldKeep is false; a null
		 * option keeps it.
		 */
		private final ListenerList doCommit(final PGSoundData parent,
			final Object sourceMaybeNull)
		{
			if (previous_ != null) {
				previous_ = previous_.doCommit(parent, sourceMaybeNull);
			}
			final PGSoundListener l = listener_.get();
			if (l == null) {
				return previous_;
			} else {
				final ListenerOption option = l.pGSoundCommitPerformed(parent, sourceMaybeNull);
				if ((option == null) || (option.isShouldKeep())) {
					return this;
				} else {
					return previous_;
				}
			}
		}

		/**
		 * Follows the same keep rule as doCommit, with the lost reference passed to each listener.
		 */
		private final ListenerList doSingleRefLost(final PGSoundData parent,
			final Object ref)
		{
			if (previous_ != null) {
				previous_ = previous_.doSingleRefLost(parent, ref);
			}
			final PGSoundListener l = listener_.get();
			if (l == null) {
				return previous_;
			} else {
				final ListenerOption option = l.pGSoundSingleRefLost(parent, ref);
				if ((option == null) || (option.isShouldKeep())) {
					return this;
				} else {
					return previous_;
				}
			}
		}
		
		/**
		 * Notifies every live listener but returns nothing, since fireNodeDeleted discards the
		 * whole chain afterward.
		 */
		private final void doNodeDeleted(final PGSoundData parent, final Object source) {
			if (previous_ != null) {
				previous_.doNodeDeleted(parent, source);
			}
			final PGSoundListener l = listener_.get();
			if (l != null) {
				l.pGSoundDeleted(parent, source);
			}
		}

		/**
		 * Change events never drop a live listener; only cleared references are removed.
		 */
		private final ListenerList doSoundNameChanged(final String value, final PGSoundData parent, final Object source) {
			if (previous_ != null) {
				previous_ = previous_.doSoundNameChanged(value, parent, source);
			}
			final PGSoundListener l = listener_.get();
			if (l == null) {
				return previous_;
			} else {
				l.soundNameChanged(parent, value, source);
				return this;
			}
		}
		private final ListenerList doSoundVariableNameChanged(final String value, final PGSoundData parent, final Object source) {
			if (previous_ != null) {
				previous_ = previous_.doSoundVariableNameChanged(value, parent, source);
			}
			final PGSoundListener l = listener_.get();
			if (l == null) {
				return previous_;
			} else {
				l.soundVariableNameChanged(parent, value, source);
				return this;
			}
		}

	}

	/**
	 * The listener is queued rather than added to the live chain, so an add during dispatch does
	 * not alter the chain being walked. If a removal of it is still queued, that removal is
	 * cancelled and any live entry is dropped as well, so after the next merge the listener
	 * appears once, from the queue.
	 */
	public final void addListener(final PGSoundListener l,
		final boolean isWeakReference)
	{
		synchronized (environment_.getLockObject()) {
			listenerListQueue_ = new ListenerList(l, isWeakReference, listenerListQueue_);
			// Remove from removed queue if there
			if (contains(l, listenerListRemoveQueue_)) {
				listenerListRemoveQueue_ = listenerListRemoveQueue_.getWithRemoved(l);
				if (listenerList_ != null) {
					listenerList_ = listenerList_.getWithRemoved(l);
				}
			}
		}
	}

	/**
	 * Queues a removal that is applied at the next merge and drops any matching queued add, so an
	 * add followed by a remove before a merge leaves nothing.
	 */
	public final void removeListener(final PGSoundListener l) {
		synchronized (environment_.getLockObject()) {
			listenerListRemoveQueue_ = new ListenerList(l, true, listenerListRemoveQueue_);
			if (listenerListQueue_ != null) {
				listenerListQueue_ = listenerListQueue_.getWithRemoved(l);
			}
		}
	}

	/**
	 * Compares by identity against the current referent of each entry.
	 */
	private final static boolean contains(final PGSoundListener l, ListenerList list) {
		while (list != null) {
			if (list.listener_.get() == l) {
				return true;
			}
			list = list.previous_;
		}
		return false;
	}

	/**
	 * Removals are applied before adds, so a queued removal cannot cancel a queued add; queued
	 * adds then go in front of the live chain as its newest entries. Both queues are empty
	 * afterward.
	 */
	private final void checkQueuedListeners() {
		if (listenerListRemoveQueue_ != null) {
			ListenerList end = listenerListRemoveQueue_;
			// Stops early once the live chain is empty, since nothing is left to remove.
			while ((end != null) && (listenerList_ != null)) {
				final PGSoundListener l = end.listener_.get();
				listenerList_ = listenerList_.getWithRemoved(l);
				end = end.previous_;
			}
			listenerListRemoveQueue_ = null;
		}
		if (listenerListQueue_ != null) {
			if (listenerList_ != null) {
				listenerListQueue_.attach(listenerList_);
			}
			listenerList_ = listenerListQueue_;
			listenerListQueue_ = null;
		}
	}

	/**
	 * Inside an event the queues are not merged, so the chain being walked keeps its shape; the
	 * count is raised around dispatch so that nested fires can see it.
	 */
	private final void fireCommitPerformed() {
		if (inEventCount_ > 0) {
			Debug.println("Already in event when fire commit called");
		} else {
			checkQueuedListeners();
		}
		if (listenerList_ != null) {
			inEventCount_++;
			listenerList_ = listenerList_.doCommit(this, null);
			inEventCount_--;
		}
	}

	private final void fireCommitWithSourcePerformed(final Object source) {
		if (inEventCount_ > 0) {
			Debug.println("Already in event when fire commit called");
		} else {
			checkQueuedListeners();
		}
		if (listenerList_ != null) {
			inEventCount_++;
			listenerList_ = listenerList_.doCommit(this, source);
			inEventCount_--;
		}
	}

	private final void fireSingleRefLost(final Object ref) {
		if (inEventCount_ > 0) {
			Debug.println("Already in event when fire single ref lost event called");
		} else {
			checkQueuedListeners();
		}
		if (listenerList_ != null) {
			inEventCount_++;
			listenerList_ = listenerList_.doSingleRefLost(this, ref);
			inEventCount_--;
		}
	}

	private final void fireNodeDeleted(final Object source) {
		if (inEventCount_ > 0) {
			Debug.println("Already in event when fire node delete called");
		} else {
			checkQueuedListeners();
		}
		if (listenerList_ != null) {
			inEventCount_++;
			listenerList_.doNodeDeleted(this, source);
			// After a delete the node keeps no live listeners; any listener added later goes
			// through the queue.
			listenerList_ = null;
			inEventCount_--;
		}
	}

	/**
	 * Searches by identity from the end, so with duplicates the highest index wins; -1 means
	 * absent.
	 */
	public final static int indexIn(final PGSoundData query, final PGSoundData[] array) {

		for (int i = array.length - 1; i >= 0; i--) {
			if (array[i] == query) {
				return i;
			}
		}
		return -1;
	}

	public final boolean isFresh() {
		return isFresh_;
	}

	/**
	 * Holds the environment lock across the copy, the events and notifyOfChange, so notifyOfChange
	 * runs after every commit listener returns.
	 */
	public final void commit() {
		synchronized (environment_.getLockObject()) {
			commitNoLock();
			environment_.notifyOfChange();
		}
	}

	/**
	 * Takes no lock itself, unlike commit, and does not call notifyOfChange.
	 */
	public final void commitNoLock() {
		commitBase();
		fireCommitPerformed();
	}

	/**
	 * constructWriter emits the outputs, so edits made through the setters stay unwritten until
	 * this runs.
	 */
	private final void commitBase() {


		soundNameOutputValue_ = soundNameValue_;

		soundVariableNameOutputValue_ = soundVariableNameValue_;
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

	/**
	 * Each parameter is requested with the current editable value as its default; both editable
	 * and output values are then set with no events, so listeners are not told about loaded
	 * values.
	 */
	public final void rebuildParameters(final ShellParameterSource parameters)

	{

		fullyUpdateSoundNameValue(parameters.requestStringValue("soundName",
			soundNameValue_));

		fullyUpdateSoundVariableNameValue(parameters.requestStringValue("soundVariableName",
			soundVariableNameValue_));

	}

	public final void deleteThisNode(final boolean deleteChildrenFirst) {
		systemRemoveConnection(true, deleteChildrenFirst);
	}

	/**
	 * Throws on a second call. It unlinks the node, renumbers its followers, fires the deleted
	 * event, clears the links, and then notifies the parent with the old neighbours.
	 */
	public final void systemRemoveConnection(final boolean notifyParent, final boolean deleteChildrenFirst) {
		if (deleted_) {
			throw new RuntimeException("Deleted twice!");
		}
		deleted_ = true;
		synchronized (environment_.getLockObject()) {
			final PGSoundData previous = previous_;
			final PGSoundData next = next_;
			if (previous != null) {
				previous.next_ = next;
			}
			if (next != null) {
				next.previous_ = previous;
				final int startIndex;
				// With no predecessor the successor becomes the head, and -1 makes its index 0;
				// otherwise it gets the predecessor's index plus one, so deleting index 1 from 0,
				// 1, 2 leaves the old 2 at 1.
				if (previous == null) {
					startIndex = -1;
				} else {
					startIndex = previous.nodeRefIndexInParent_;
				}
				next.updateIndexesForward(startIndex);
			}
			// Listeners are notified after the neighbours are relinked, so they see a list without
			// this node, while this node's own links stay set until systemRemoveDataMe clears
			// them.
			systemRemoveDataMe();
			if ((notifyParent) && (generalParent_ != null)) {
				generalParent_.nodeDeleted(this, previous, next);
			}
		}
	}

	private final void systemRemoveDataMe() {
		fireNodeDeleted(null);
		previous_ = null;
		next_ = null;
	}

	/**
	 * Removes this node and every node before it, head first because of the recursion; unlike
	 * systemRemoveConnection, it does not relink, renumber, mark deleted or notify the parent.
	 */
	public final void systemRemoveAll() {
		if (previous_ != null) {
			previous_.systemRemoveAll();
		}
		systemRemoveDataMe();
	}

	public final NodeBuilder formNodeBuilder() {
		return new NodeBuilder(this);
	}

	/**
	 * Follows the same merge and nesting rules as the other fire methods and passes the new
	 * editable value.
	 */
	private final void fireSoundNameChanged(final String value, final Object source) {
		if (inEventCount_ > 0) {

			Debug.println(new Object []{"Already in event when fire ", "soundName", " event called"});

		} else {
			checkQueuedListeners();
		}
		if (listenerList_ != null) {
			inEventCount_++;

			listenerList_ = listenerList_.doSoundNameChanged(value, this, source);

			inEventCount_--;
		}
	}
	private final void fireSoundVariableNameChanged(final String value, final Object source) {
		if (inEventCount_ > 0) {

			Debug.println(new Object []{"Already in event when fire ", "soundVariableName", " event called"});

		} else {
			checkQueuedListeners();
		}
		if (listenerList_ != null) {
			inEventCount_++;

			listenerList_ = listenerList_.doSoundVariableNameChanged(value, this, source);

			inEventCount_--;
		}
	}

	// returns this, just returning for chaining

    public final PGSoundData setSoundNameValue(final String value) {

	// event to fire

		if (!JSONUtil.isStringsMatchNullOk(soundNameValue_, value)) {
			soundNameValue_ = value;
			fireSoundNameChanged(value, null);
		}

			return this;

    }
    /**
     * Sets the editable and output values together and fires nothing; rebuildParameters relies on
     * this.
     */
    private final PGSoundData fullyUpdateSoundNameValue(final String value) {
	soundNameValue_ = value;

	    soundNameOutputValue_ = value;

	return this;
    }

	public final String getSoundNameValue() {
		return soundNameValue_;
	}

    public final PGSoundData setSoundNameValueWithSource(final String value, final Object source) {

	// event to fire

		if (!JSONUtil.isStringsMatchNullOk(soundNameValue_, value)) {
			soundNameValue_ = value;
			fireSoundNameChanged(value, source);
		}

			return this;

    }

	// returns this, just returning for chaining

    public final PGSoundData setSoundVariableNameValue(final String value) {

	// event to fire

		if (!JSONUtil.isStringsMatchNullOk(soundVariableNameValue_, value)) {
			soundVariableNameValue_ = value;
			fireSoundVariableNameChanged(value, null);
		}

			return this;

    }
    private final PGSoundData fullyUpdateSoundVariableNameValue(final String value) {
	soundVariableNameValue_ = value;

	    soundVariableNameOutputValue_ = value;

	return this;
    }

	public final String getSoundVariableNameValue() {
		return soundVariableNameValue_;
	}

    public final PGSoundData setSoundVariableNameValueWithSource(final String value, final Object source) {

	// event to fire

		if (!JSONUtil.isStringsMatchNullOk(soundVariableNameValue_, value)) {
			soundVariableNameValue_ = value;
			fireSoundVariableNameChanged(value, source);
		}

			return this;

    }

	/**
	 * Replaces the peer with no event.
	 */
	public final void setRelatedSoundNodePeer(final GlitterSoundNode peer) {
		relatedSoundNodePeer_ = peer;
	}

	public final GlitterSoundNode getPreviousRelatedSoundNodePeer() {
		if (previous_ != null) {
			return previous_.relatedSoundNodePeer_;
		}
		return null;
	}

	public final GlitterSoundNode getNextRelatedSoundNodePeer() {
		if (next_ != null) {
			return next_.relatedSoundNodePeer_;
		}
		return null;
	}

	public final GlitterSoundNode getRelatedSoundNodePeer() {
		return relatedSoundNodePeer_;
	}

	/**
	 * myIndex is the slot for this node and moves down only when this node is included, so skipped
	 * inactive nodes leave no gap.
	 */
	public final void getRelatedSoundNodePeers(final GlitterSoundNode[] target, int myIndex,
		final boolean includeInactive)
	{
		if ((includeInactive) || (active_)) {
			target[myIndex] = relatedSoundNodePeer_;
			myIndex--;
		}
		if (previous_ != null) {
			previous_.getRelatedSoundNodePeers(target, myIndex, includeInactive);
		}
	}

	/**
	 * Sized with getListLength from the given node back to the head, then filled from the last
	 * slot down; for A, B, C with B inactive and includeInactive false, the result is A's peer
	 * then C's peer. A null listEnd gives an empty array.
	 */
	public final static GlitterSoundNode[] getAllRelatedSoundNodePeers(
		final PGSoundData listEnd, final boolean includeInactive)
	{
		if (listEnd == null) {
			return new GlitterSoundNode[0];
		}
		final int length = listEnd.getListLength(includeInactive);
		final GlitterSoundNode[] result = new GlitterSoundNode[length];
		listEnd.getRelatedSoundNodePeers(result, length - 1, includeInactive);
		return result;
	}

	/**
	 * Keeps the input order, one peer per position, whether or not the node is active.
	 */
	public final static GlitterSoundNode[] getAllRelatedSoundNodePeersX(
		final PGSoundData[] allNodes)
	{
		final int nodeCount = allNodes.length;
		final GlitterSoundNode[] result = new GlitterSoundNode[nodeCount];
		for (int i = nodeCount - 1; i >= 0; i--) {
			final PGSoundData node = allNodes[i];
			result[i] = node.relatedSoundNodePeer_;
		}
		return result;
	}

	private GlitterSoundNode relatedSoundNodePeer_;

	/**
	 * Editable value changed by the setters; the matching output field holds the committed copy
	 * that constructWriter writes.
	 */
	private String soundNameValue_ = "";

	private String soundNameOutputValue_ = "";

	private String soundVariableNameValue_ = "";

	private String soundVariableNameOutputValue_ = "";

}
