/*
 * Keeps one node of a doubly linked list of name/boolean records, each holding working values,
 * separate committed output values and a zero-based position index that is renumbered whenever
 * nodes are linked, inserted, moved or removed. Setters change only the working values and notify
 * listeners at once; commit copies them into the output values that constructWriter emits, then
 * fires a commit event. Listeners sit in singly linked ListenerList chains, and adds and removes
 * are queued and applied by checkQueuedListeners at the start of any event fired outside another
 * event. Inserts and deletes are reported to the PGSimpleBooleanDataParent, and several public
 * operations synchronize on the environment's lock object.
 */
package org.syrabex.glitter.walnut.project.base;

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

public final class PGSimpleBooleanDataData {
	public interface PGSimpleBooleanDataParent {
		void nodeDeleted(PGSimpleBooleanDataData deleted, PGSimpleBooleanDataData thisPrevious, PGSimpleBooleanDataData thisNext);
		void nodeAddedAfter(PGSimpleBooleanDataData previous, PGSimpleBooleanDataData newNode);
		void nodeAddedBefore(PGSimpleBooleanDataData next, PGSimpleBooleanDataData newNode);
	}

	public interface PGSimpleBooleanDataReceiver {
		boolean useData(PGSimpleBooleanDataData data);
	} 

	/**
	 * Neighbour links; several methods walk backward through previous_ toward the head.
	 */
	private PGSimpleBooleanDataData previous_;
	private PGSimpleBooleanDataData next_;
	private final WalnutEnvironment environment_;
	/**
	 * True for nodes made by addAfter, addBefore and delayedAddAfter; otherwise whatever the
	 * creator passed.
	 */
	private final boolean isFresh_;
	/**
	 * Head of the index-listener chain, or null when none has been added.
	 */
	private NodeIndexInParentListenersListNode nodeRefIndexInParentListenerList_ = null;
	/**
	 * Position in the list; after any renumbering each node holds its predecessor's index plus
	 * one.
	 */
	private int nodeRefIndexInParent_;
	private PGSimpleBooleanDataParent generalParent_;
	/**
	 * Inactive nodes are skipped by the writer methods and, unless allowInactive is set, by
	 * getListLength.
	 */
	private boolean active_ = true;	
	private final int uid_;
	/**
	 * Active listeners, newest first; the two queues hold pending adds and pending removes until
	 * checkQueuedListeners merges them.
	 */
	private ListenerList listenerList_ = null;
	private ListenerList listenerListQueue_ = null;
	private ListenerList listenerListRemoveQueue_ = null;
	/**
	 * Nesting depth of event dispatch; queued listener changes are applied only at depth zero.
	 */
	private int inEventCount_ = 0;
	private boolean deleted_ = false;

	/**
	 * Each field has a working value changed by setters and an output value changed only by
	 * commit, rebuildParameters or the constructor.
	 */
	private String nameValue_ = "";
	private String nameOutputValue_ = "";
	private boolean valueValue_ = false;
	private boolean valueOutputValue_ = false;

	/**
	 * Working and output values start equal, so a new node writes its given values before any
	 * commit; the index stays 0 until the node is linked.
	 */
	public PGSimpleBooleanDataData(final WalnutEnvironment environment, boolean fresh, PGSimpleBooleanDataParent parent, String name, boolean value) {
		this.uid_ = environment.allocateUID();		
		this.environment_ = environment;
		this.generalParent_ = parent;
		this.isFresh_ = fresh;
		this.nodeRefIndexInParent_ = 0;

		nameValue_ = name;
		nameOutputValue_ = name;

		valueValue_ = value;
		valueOutputValue_ = value;
	}

	/**
	 * Copies the other node's working values, not its committed ones, so listeners hear each
	 * change but nothing is committed.
	 */
	public final void copyAllParametersFrom(PGSimpleBooleanDataData other) {
		setAllValues(other.nameValue_, other.valueValue_);
	}

	/**
	 * Each field is assigned and fired only when it differs; for example, with name unchanged and
	 * value going false to true, only valueChanged is fired.
	 */
	public final PGSimpleBooleanDataData setAllValues(String name, boolean value) {
		if (!JSONUtil.isStringsMatchNullOk(nameValue_, name)) {
			nameValue_ = name;
			fireNameChanged(name, null);
		}

		if (valueValue_ != value) {
			valueValue_ = value;
			fireValueChanged(value, null);
		}

		return this;
	}

	/**
	 * Compares working values only; committed output values are ignored.
	 */
	public final boolean isParameterMatches(PGSimpleBooleanDataData other) {
		if (!JSONUtil.isStringsMatchNullOk(other.nameValue_, nameValue_)) return false;
		if (other.valueValue_ != valueValue_) return false;

		return true;
	}

	public final PGSimpleBooleanDataData getNext() {
		return next_;
	}

	public final int getResidentUID() {
		return uid_;
	}

	public final void setActive(boolean active) {
		synchronized (environment_.getLockObject()) {
			this.active_ = active;
		}
	}

	public final boolean isActive() {
		synchronized (environment_.getLockObject()) {
			return active_;
		}
	}

	/**
	 * With doPrevious the recursion reaches the head first, so children are added in head-to-tail
	 * order ending with this node.
	 */
	public final void constructWriterIn(final String myTag, final ShellDirectWriterNode parent, final boolean doPrevious) {
		if (doPrevious && (previous_ != null)) previous_.constructWriterIn(myTag, parent, doPrevious);

		if (active_) {
			final ShellDirectWriterNode node = parent.addChild(myTag);

			constructWriter(node);
		}
	}

	/**
	 * Emits the committed output values, so uncommitted edits do not appear.
	 */
	public final void constructWriter(final ShellDirectWriterNode node) {
		if (active_) {
			node.setStringParameter("name", nameOutputValue_);
			node.setBooleanParameter("value", valueOutputValue_);

			node.endNode();
		}
	}

	/**
	 * Counts this node and its predecessors only. For A(active), B(inactive), C(active),
	 * C.getListLength(false) is 2 and C.getListLength(true) is 3.
	 */
	public final int getListLength(final boolean allowInactive) {
		if (previous_ != null) {
			if (allowInactive || active_) return previous_.getListLength(allowInactive) + 1;
			return previous_.getListLength(allowInactive);
		} else {
			return (allowInactive || active_) ? 1 : 0;
		}
	}

	/**
	 * Sets only these two links, then renumbers next and every node after it to follow this node's
	 * index.
	 */
	public final void append(final PGSimpleBooleanDataData next) {
		next.previous_ = this;
		next_ = next;
		next.updateIndexesForward(nodeRefIndexInParent_);
	}

	/**
	 * With from = 2 this node becomes 3; index listeners fire only on a real change, but the walk
	 * always continues to the tail.
	 */
	private final void updateIndexesForward(final int from) {
		final int newIndex = from + 1;
		if (newIndex != nodeRefIndexInParent_) {
			nodeRefIndexInParent_ = newIndex;
			nodeRefIndexChanged();
		}
		if (next_ != null) {
			next_.updateIndexesForward(nodeRefIndexInParent_);
		}
	}

	/**
	 * Overwrites links, index and parent directly with no renumbering and no events; the caller
	 * keeps the neighbours consistent.
	 */
	public final void systemForceLinks(
	final PGSimpleBooleanDataData newPrevious,
	final PGSimpleBooleanDataData newNext,
	final int refIndexInParent,
	final PGSimpleBooleanDataParent myNewParent) {
		this.nodeRefIndexInParent_ = refIndexInParent;
		this.generalParent_ = myNewParent;

		this.previous_ = newPrevious;
		this.next_ = newNext;
	}

	/**
	 * Splices the child between this node and the old successor, renumbers from the child to the
	 * tail, then tells the parent.
	 */
	private final void doAddAfter(final PGSimpleBooleanDataData newChild, Object source) {
		final PGSimpleBooleanDataData oldNext = next_;

		newChild.previous_ = this;
		newChild.next_ = oldNext;

		if (oldNext != null) oldNext.previous_ = newChild;
		next_ = newChild;

		newChild.updateIndexesForward(nodeRefIndexInParent_);

		generalParent_.nodeAddedAfter(this, newChild);
	}

	/**
	 * With this node at index 3 the child takes 3, this node becomes 4 and its old successor 5.
	 */
	private final void doAddBefore(final PGSimpleBooleanDataData newChild, Object source) {
		final PGSimpleBooleanDataData oldPrevious = previous_;

		newChild.next_ = this;
		newChild.previous_ = oldPrevious;

		if (oldPrevious != null) oldPrevious.next_ = newChild;
		previous_ = newChild;

		newChild.nodeRefIndexInParent_ = nodeRefIndexInParent_;
		updateIndexesForward(nodeRefIndexInParent_);

		generalParent_.nodeAddedBefore(this, newChild);
	}
	
	/**
	 * Builds the node now but links it and notifies the parent only when doAdd is called.
	 */
	public final PGSimpleBooleanDataData.DelayedAfterAdder delayedAddAfter(final String name, final boolean value) {
		final PGSimpleBooleanDataData newChild = new PGSimpleBooleanDataData(environment_, true, generalParent_, name, value);
		return new PGSimpleBooleanDataData.DelayedAfterAdder(this, newChild);
	}

	public final PGSimpleBooleanDataData addAfter(final String name, final boolean value, final Object source) {
		final PGSimpleBooleanDataData newChild = new PGSimpleBooleanDataData(environment_, true, generalParent_, name, value);
		doAddAfter(newChild, source);
		return newChild;
	}

	public final PGSimpleBooleanDataData addBefore(final String name, final boolean value, final Object source) {
		final PGSimpleBooleanDataData newChild = new PGSimpleBooleanDataData(environment_, true, generalParent_, name, value);
		doAddBefore(newChild, source);
		return newChild;
	}

	/**
	 * Swaps places with the predecessor; only these two nodes change index, e.g. B at 1 and this
	 * node at 2 become 2 and 1.
	 */
	public final void moveTowardHead() {
		// A --- B --- [Me]
		if (previous_ != null) {
			final PGSimpleBooleanDataData toSwapWith = previous_; 

			// A --- B --- NEXT
			toSwapWith.next_ = next_;

			// A --- B ------- NEXT
			//        \-- [Me]
			if (next_ != null) next_.previous_ = toSwapWith;

			// A --- B ------- NEXT
			//        \-- [Me] /
			next_ = toSwapWith;

			// A --- B ------- NEXT
			// \-- [Me]       /
			nodeRefIndexInParent_--;
			// previous_ still refers to the swapped node here, so its index must be raised before
			// previous_ is reassigned below.
			previous_.nodeRefIndexInParent_++;

			// \-- A --- B --- NEXT
			previous_ = toSwapWith.previous_;
			if (previous_ != null) previous_.next_ = this;

			// \-- A --- [Me] --- NEXT
			//      B <--/
			toSwapWith.previous_ = this;

			// next_ now refers to the swapped node, so both moved nodes report their new index.
			this.nodeRefIndexChanged();
			next_.nodeRefIndexChanged();
		}
	}

	private final void nodeRefIndexChanged() {
		if (nodeRefIndexInParentListenerList_ != null) nodeRefIndexInParentListenerList_.doIndexChanged(nodeRefIndexInParent_);
	}

	/**
	 * Mirror of moveTowardHead: swaps places with the successor, raising this index by one and
	 * lowering the successor's.
	 */
	public final void moveTowardTail() {
		// [Me] --- B --- C
		if (next_ != null) {
			final PGSimpleBooleanDataData toSwapWith = next_;

			// PREVIOUS --- B --- C
			toSwapWith.previous_ = previous_;

			if (previous_ != null) previous_.next_ = toSwapWith;

			previous_ = toSwapWith;

			nodeRefIndexInParent_++;
			toSwapWith.nodeRefIndexInParent_--;

			next_ = toSwapWith.next_;
			if (next_ != null) next_.previous_ = this;

			// \-- B --- [Me] -------\
			toSwapWith.next_ = this;

			this.nodeRefIndexChanged();
			toSwapWith.nodeRefIndexChanged();
		}
	}

	public final int getNodeRefIndexInParent() {
		return nodeRefIndexInParent_;
	}

	/**
	 * Pushes the listener onto the chain head with no duplicate check.
	 */
	public final void addNodeRefIndexInParentListener(final NodeIndexInParentListener listener) {
		nodeRefIndexInParentListenerList_ = new NodeIndexInParentListenersListNode(listener, nodeRefIndexInParentListenerList_);
	}

	public final void removeNodeRefIndexInParentListener(final NodeIndexInParentListener listener) {
		if (nodeRefIndexInParentListenerList_ != null) {
			nodeRefIndexInParentListenerList_ = nodeRefIndexInParentListenerList_.getRemoved(listener);
		}
	}

	/**
	 * Recurses to the tail, then links last there and renumbers from it onward.
	 */
	public final void appendEnd(final PGSimpleBooleanDataData last) {
		if (next_ != null) {
			next_.appendEnd(last);
		} else {
			last.previous_ = this;
			next_ = last;

			last.updateIndexesForward(nodeRefIndexInParent_);
		}
	}

	/**
	 * Places prev directly before this node and renumbers this node and all after it to start at
	 * prev's index plus one; prev's own index and previous_ stay as they are.
	 */
	public final void prepend(final PGSimpleBooleanDataData prev) {
		prev.next_ = this;
		previous_ = prev;
		
		this.updateIndexesForward(prev.nodeRefIndexInParent_);
	}

	/**
	 * This node takes next's current index and next moves up one, e.g. next at 4 leaves this at 4
	 * and next at 5.
	 */
	public final void postpend(final PGSimpleBooleanDataData next) {
		next.previous_ = this;
		next_ = next;
		
		final int refIndexInParent = next.nodeRefIndexInParent_;
		nodeRefIndexInParent_ = refIndexInParent;
		next.updateIndexesForward(refIndexInParent);
	}

	public final PGSimpleBooleanDataData getPrevious() {
		return previous_;
	}
	
	/**
	 * Chain linked through previous_ from newest to oldest; each dispatch recurses to the end
	 * first, so the oldest listener hears first, and returns the new head so dropped entries are
	 * unlinked on the way back.
	 */
	private static final class ListenerList {
		private final ReferenceTool<PGSimpleBooleanDataListener> listener_;
		
		private ListenerList previous_;
		
		public ListenerList(
		final PGSimpleBooleanDataListener listener,
		boolean asWeak,
		final ListenerList previous) {
			listener_ = new ReferenceTool<PGSimpleBooleanDataListener>(listener, asWeak);
			previous_ = previous;
		}
		
		/**
		 * Appends the given chain after the last entry.
		 */
		private final void attach(final ListenerList next) {
			if (previous_ == null) {					
				previous_ = next;
			} else {
				previous_.attach(next);
			}
		}
		
		/**
		 * Drops entries whose referent is gone and the first entry matching remove, stopping after
		 * that match; returns the resulting head.
		 */
		private final ListenerList getWithRemoved(final PGSimpleBooleanDataListener remove) {
			final PGSimpleBooleanDataListener listener = listener_.get();

			if (listener == null) {
				if (previous_ != null) return previous_.getWithRemoved(remove);
				return null;
			}

			if (listener == remove) return previous_;
			
			if (previous_ != null) previous_ = previous_.getWithRemoved(remove);
			return this;
		}

		/**
		 * A null option keeps the listener; an option with isShouldKeep false, or a cleared
		 * reference, drops it.
		 */
		private final ListenerList doCommit(
			final PGSimpleBooleanDataData source,
			final Object sourceMaybeNull) {
			if (previous_ != null) previous_ = previous_.doCommit(source, sourceMaybeNull);

			final PGSimpleBooleanDataListener listener = listener_.get();				

			if (listener == null) return previous_;

			final ListenerOption opt = listener.pGSimpleBooleanDataCommitPerformed(source, sourceMaybeNull);
			if (opt != null) {
				if (!opt.isShouldKeep()) return previous_;
			}

			return this;
		}

		private final ListenerList doSingleRefLost(
				final PGSimpleBooleanDataData source,
				final Object ref) {
				if (previous_ != null) previous_ = previous_.doSingleRefLost(source, ref);

				final PGSimpleBooleanDataListener listener = listener_.get();				

				if (listener == null) return previous_;

				final ListenerOption opt = listener.pGSimpleBooleanDataSingleRefLost(source, ref);
				if (opt != null) {
					if (!opt.isShouldKeep()) return previous_;
				}

				return this;
			}

		/**
		 * Prunes nothing, since fireNodeDeleted discards the whole chain after dispatch.
		 */
		private final void doNodeDeleted(final PGSimpleBooleanDataData source, final Object sourceMaybeNull) {
			if (previous_ != null) previous_.doNodeDeleted(source, sourceMaybeNull);
			final PGSimpleBooleanDataListener listener = listener_.get();				
			if (listener != null) listener.pGSimpleBooleanDataDeleted(source, sourceMaybeNull);
		}

		/**
		 * Keeps every live listener; only cleared references are dropped.
		 */
		private final ListenerList doNameChanged(final String newValue, final PGSimpleBooleanDataData source, final Object sourceMaybeNull) {
			if (previous_ != null) previous_ = previous_.doNameChanged(newValue, source, sourceMaybeNull);

			final PGSimpleBooleanDataListener listener = listener_.get();				

			if (listener == null) return previous_;

			listener.nameChanged(source, newValue, sourceMaybeNull);
			return this; 
		}

		private final ListenerList doValueChanged(final boolean newValue, final PGSimpleBooleanDataData source, final Object sourceMaybeNull) {
			if (previous_ != null) previous_ = previous_.doValueChanged(newValue, source, sourceMaybeNull);

			final PGSimpleBooleanDataListener listener = listener_.get();				

			if (listener == null) return previous_;

			listener.valueChanged(source, newValue, sourceMaybeNull);
			return this; 
		}

	}

	/**
	 * Identity comparison walked through previous_; a null toFind matches entries whose referent
	 * is gone.
	 */
	private static final boolean contains(final PGSimpleBooleanDataListener toFind, final ListenerList list) {
		ListenerList working = list;
		while (working != null) {
			if (working.listener_.get() == toFind) return true;
			working = working.previous_;
		}
		return false;
	}

	/**
	 * The new entry stays queued and is not notified until an event is fired at depth zero.
	 */
	public final void addListener(final PGSimpleBooleanDataListener listener, boolean asWeak) {
		synchronized (environment_.getLockObject()) {
			listenerListQueue_ = new ListenerList(listener, asWeak, listenerListQueue_);

			// add is the defined action, remove later gets removed now:
			if (contains(listener, listenerListRemoveQueue_)) {
				listenerListRemoveQueue_ = listenerListRemoveQueue_.getWithRemoved(listener);

				// and now optionally remove it from the active list:
				if (listenerList_ != null) listenerList_ = listenerList_.getWithRemoved(listener);
			}
		}
	}

	/**
	 * Pending-remove entries are always weak, however the listener was added.
	 */
	public final void removeListener(final PGSimpleBooleanDataListener listener) {
		synchronized (environment_.getLockObject()) {
			// Explicity pending removal in any case:
			listenerListRemoveQueue_ = new ListenerList(listener, true, listenerListRemoveQueue_);

			// And remove any listener queued add listener:
			if (listenerListQueue_ != null) listenerListQueue_ = listenerListQueue_.getWithRemoved(listener);
		}
	}

	/**
	 * Removals run against the active chain before queued adds are attached, so newly added
	 * entries are not hit; the loop ends early once the active chain is empty.
	 */
	private final void checkQueuedListeners() {
		// The first thing to do is remove any defunct listeners:
		if (listenerListRemoveQueue_ != null) {
			ListenerList working = listenerListRemoveQueue_;
			while ((working != null) && (listenerList_ != null)) {
				// Doesn't matter if null, just matching and removing references:
				final PGSimpleBooleanDataListener listener = working.listener_.get();
				listenerList_ = listenerList_.getWithRemoved(listener);
				working = working.previous_;
			}
			listenerListRemoveQueue_ = null;
		}

		// Then add the new listeners:
		if (listenerListQueue_ != null) {
			// Queued entries, newest first, go in front of the existing active chain.
			if (listenerList_ != null) listenerListQueue_.attach(listenerList_);
			listenerList_ = listenerListQueue_;
			listenerListQueue_ = null;
		}
	}

	/**
	 * A nested call logs and skips queue processing but still dispatches to the current chain.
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

	/**
	 * After notification the chain is discarded, so later events on this node reach no listener.
	 */
	private final void fireNodeDeleted(final Object sourceMaybeNull) {
		if (inEventCount_ > 0) {
			Debug.println("Already in event when fire node delete called");
		} else {
			checkQueuedListeners();
		}

		if (listenerList_ != null) {
			inEventCount_++;
			listenerList_.doNodeDeleted(this, sourceMaybeNull);
			listenerList_ = null;
			inEventCount_--;
		}
	}

	/**
	 * Scans from the end, so the highest index holding the same reference is returned; -1 when
	 * absent.
	 */
	public final static int indexIn(final PGSimpleBooleanDataData toFind, final PGSimpleBooleanDataData[] nodes) {
		for (int index = nodes.length - 1; index >= 0; index--) if (nodes[index] == toFind) return index;
		return -1;
	}

	public final boolean isFresh() {
		return isFresh_;
	}

	/**
	 * Under the environment lock: copy working values to output, fire the commit, then notify the
	 * environment.
	 */
	public final void commit() {
		synchronized (environment_.getLockObject()) {
			commitNoLock();
			environment_.notifyOfChange();
		}
	}

	/**
	 * Takes no lock and sends no environment notification.
	 */
	public final void commitNoLock() {
		commitBase();
		fireCommitPerformed();
	}

	private final void commitBase() {
		nameOutputValue_ = nameValue_;

		valueOutputValue_ = valueValue_;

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

	// Does not autocommit or activate event handlers
	public final void rebuildParameters(final ShellParameterSource params) {
		// Current working values serve as defaults, so absent parameters keep them; working and
		// output copies are both overwritten.
		fullyUpdateNameValue(params.requestStringValue("name", nameValue_));
		fullyUpdateValueValue(params.requestBooleanValue("value", valueValue_));
	}

	public final static class NodeBuilder implements ShellReaderNode {
		private final PGSimpleBooleanDataData target_;

		public NodeBuilder(final PGSimpleBooleanDataData target) {
			target_ = target;
		}

		// No child nodes are accepted.
		@Override
		public final ShellReaderNode newChild(final String name, final ShellParameterSource params) {
			return null;
		}

	}

	public final void deleteThisNode(final boolean activatePreRemoveEvents) {
		systemRemoveConnection(true, activatePreRemoveEvents);
	}

	/**
	 * deleted_ is set before the lock is taken, so a second call throws at once.
	 */
	public final void systemRemoveConnection(final boolean activateParent, final boolean activatePreRemoveEvents) {
		if (deleted_) throw new RuntimeException("Deleted twice!");
		deleted_ = true;

		synchronized (environment_.getLockObject()) {
			final PGSimpleBooleanDataData prev = previous_;
			final PGSimpleBooleanDataData next = next_;

			if (prev != null) prev.next_ = next;
			if (next != null) {
				next.previous_ = prev;				
				// Successors are renumbered from the predecessor's index plus one, or from 0 when
				// there is no predecessor, e.g. prev at 2 gives next 3.
				next.updateIndexesForward((prev == null) ? -1 : prev.nodeRefIndexInParent_);
			}

			systemRemoveDataMe();

			// Listeners are told first and links cleared; the parent then gets the old neighbours
			// captured above.
			if (activateParent && (generalParent_ != null)) generalParent_.nodeDeleted(this, prev, next);
		}
	}

	private final void systemRemoveDataMe() {
		fireNodeDeleted(null);
		previous_ = null;
		next_ = null;
	}

	/**
	 * Recurses to the head first, then fires deletion and clears links on each node back to this
	 * one; nodes after this one are untouched, and the parent is not told.
	 */
	public final void systemRemoveAll() {
		if (previous_ != null) previous_.systemRemoveAll();
		systemRemoveDataMe();
	}

	public final PGSimpleBooleanDataData.NodeBuilder formNodeBuilder() {
		return new PGSimpleBooleanDataData.NodeBuilder(this);
	}

	private final void fireNameChanged(final String newValue, final Object sourceMaybeNull) {
		if (inEventCount_ > 0) {
			Debug.println("Already in event when fire ", "name", " event called");
		} else {
			checkQueuedListeners();
		}

		if (listenerList_ != null) {
			inEventCount_++;
			listenerList_ = listenerList_.doNameChanged(newValue, this, sourceMaybeNull);
			inEventCount_--;
		}
	}

	/**
	 * Fires only when the new name differs from the working name.
	 */
	public final PGSimpleBooleanDataData setNameValue(final String value) {
		if (!JSONUtil.isStringsMatchNullOk(nameValue_, value)) {
			nameValue_ = value;
			fireNameChanged(value, null);
		}
		return this;
	}

	// This does not queue a change event:
	private final PGSimpleBooleanDataData fullyUpdateNameValue(final String value) {
		nameValue_ = value;
		nameOutputValue_ = value;
		return this;
	}

	public final String getNameValue() {
		return nameValue_;
	}

	public final PGSimpleBooleanDataData setNameValueWithSource(final String value, final Object source) {
		if (!JSONUtil.isStringsMatchNullOk(nameValue_, value)) {
			nameValue_ = value;
			fireNameChanged(value, source);
		}
		return this;
	}

	private final void fireValueChanged(final boolean newValue, final Object sourceMaybeNull) {
		if (inEventCount_ > 0) {
			Debug.println("Already in event when fire ", "value", " event called");
		} else {
			checkQueuedListeners();
		}

		if (listenerList_ != null) {
			inEventCount_++;
			listenerList_ = listenerList_.doValueChanged(newValue, this, sourceMaybeNull);
			inEventCount_--;
		}
	}

	/**
	 * Unlike setValueValueWithSource, assigns and fires even when the value is unchanged.
	 */
	public final PGSimpleBooleanDataData setValueValue(final boolean value) {
		valueValue_ = value;
		fireValueChanged(value, null);
		return this;
	}

	// This does not queue a change event:
	private final PGSimpleBooleanDataData fullyUpdateValueValue(final boolean value) {
		valueValue_ = value;
		valueOutputValue_ = value;
		return this;
	}

	public final boolean getValueValue() {
		return valueValue_;
	}

	public final PGSimpleBooleanDataData setValueValueWithSource(final boolean value, final Object source) {
		if (value != valueValue_) {
			valueValue_ = value;
			fireValueChanged(value, source);
		}
		return this;
	}

	/**
	 * Holds an unlinked node and its intended predecessor so the caller can set the node up before
	 * doAdd splices it in and tells the parent.
	 */
	public final static class DelayedAfterAdder {
		private final PGSimpleBooleanDataData newItem_;
		private final PGSimpleBooleanDataData toAddAfter_;

		public DelayedAfterAdder(final PGSimpleBooleanDataData toAddAfter, final PGSimpleBooleanDataData newItem) {
			newItem_ = newItem;
			toAddAfter_ = toAddAfter;
		}

		public final void doAdd(final Object source) {
			toAddAfter_.doAddAfter(newItem_, source);
		}

		public final PGSimpleBooleanDataData getNewItem() {
			return newItem_;
		}
	}
}
