/*
 * Keeps one layout marker (id, variable name, colour, x, y) as a node in a doubly linked list
 * owned by a PGLayoutMarkerParent, with each node storing its index in that list. Each field has a
 * staged value, which setters change and report to listeners right away, and an output value,
 * which only commit, construction or rebuildParameters update; the writer emits only output
 * values. Listeners are added and removed through queues that are merged into the live list at the
 * start of an event, unless another event is already running. List edits renumber the nodes after
 * the change and notify index listeners and the parent.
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

public final class PGLayoutMarkerData {
	/**
	 * Neighbours in the parent's list; null at the head or tail.
	 */
	private PGLayoutMarkerData previous_;
	private PGLayoutMarkerData next_;
	private final WalnutEnvironment environment_;
	private final boolean isFresh_;
	/**
	 * Listeners told when nodeRefIndexInParent_ changes; new ones are pushed on the front.
	 */
	private NodeIndexInParentListenersListNode nodeRefIndexInParentListenerList_ = null;
	/**
	 * Position in the list, counted from 0 at the head; the edit methods keep it in step with the
	 * links.
	 */
	private int nodeRefIndexInParent_;
	private PGLayoutMarkerParent generalParent_;
	private boolean active_ = true;
	private final int uid_;
	/**
	 * Live listeners, newest at the head; listenerListQueue_ holds adds and
	 * listenerListRemoveQueue_ holds removals until checkQueuedListeners merges them.
	 */
	private ListenerList listenerList_ = null;
	private ListenerList listenerListQueue_ = null;
	private ListenerList listenerListRemoveQueue_ = null;
	/**
	 * Depth of event dispatch on this node; while above zero the queues are not merged, so the
	 * list being walked is not changed by a queue merge.
	 */
	private int inEventCount_ = 0;
	private boolean deleted_ = false;
	private String
		idValue_ = "",
		idOutputValue_ = "",
		variableNameValue_ = "",
		variableNameOutputValue_ = "",
		colourValue_ = "",
		colourOutputValue_ = "";
	private double
		xValue_ = 0,
		xOutputValue_ = 0,
		yValue_ = 0,
		yOutputValue_ = 0;	
	/**
	 * Staged and output values start equal, so a new node writes its construction values before
	 * any commit.
	 */
	public PGLayoutMarkerData(WalnutEnvironment environment, boolean isFresh, PGLayoutMarkerParent generalParent, String id, String variableName, String colour, double x, double y) {
		uid_ = environment.allocateUID();
		environment_ = environment;
		generalParent_ = generalParent;
		isFresh_ = isFresh;
		nodeRefIndexInParent_ = 0;
		idValue_ = id;
		idOutputValue_ = id;
		variableNameValue_ = variableName;
		variableNameOutputValue_ = variableName;
		colourValue_ = colour;
		colourOutputValue_ = colour;
		xValue_ = x;
		xOutputValue_ = x;
		yValue_ = y;
		yOutputValue_ = y;
	}
	/**
	 * Copies the source's staged values, not its output values, and fires change events with a
	 * null source for the fields that differ; nothing is committed.
	 */
	public final void copyAllParametersFrom(PGLayoutMarkerData source) {
		setAllValues(source.idValue_, source.variableNameValue_, source.colourValue_, source.xValue_, source.yValue_);
	}
	/**
	 * Each field is set and reported only when it differs, so listeners hear only real changes;
	 * strings are compared with a null-tolerant check, and doubles with !=.
	 */
	public final PGLayoutMarkerData setAllValues(String id, String variableName, String colour, double x, double y) {
		if (!JSONUtil.isStringsMatchNullOk(idValue_,id)) {
			idValue_ = id;
			fireIdChanged(id, null);
		}
		if (!JSONUtil.isStringsMatchNullOk(variableNameValue_,variableName)) {
			variableNameValue_ = variableName;
			fireVariableNameChanged(variableName, null);
		}
		if (!JSONUtil.isStringsMatchNullOk(colourValue_,colour)) {
			colourValue_ = colour;
			fireColourChanged(colour, null);
		}
		if (xValue_!=x) {
			xValue_ = x;
			fireXChanged(x, null);
		}
		if (yValue_!=y) {
			yValue_ = y;
			fireYChanged(y, null);
		}
		return this;
	}
	public final boolean isParameterMatches(PGLayoutMarkerData other) {
		if (!other.idValue_.equals(idValue_)) return false;
		if (!other.variableNameValue_.equals(variableNameValue_)) return false;
		if (!other.colourValue_.equals(colourValue_)) return false;
		if (other.xValue_ != xValue_) return false;
		if (other.yValue_ != yValue_) return false;
		return true;
	}
	public final PGLayoutMarkerData getNext() { return next_; }
	public final int getResidentUID() { return uid_; }
	/**
	 * Fires the active event even when the value is unchanged; it runs under the environment lock.
	 */
	public final void setActive(boolean v, Object source) {
		synchronized (environment_.getLockObject()) {
			active_ = v;
			fireActiveChanged(v, source);
		}
	}
	public final boolean isActive() {
		synchronized (environment_.getLockObject()) {
			return active_;
		}
	}

	/**
	 * With doPrevious set, it recurses to the head first, so children are added in head-to-tail
	 * order ending with this node; inactive nodes add nothing.
	 */
	public final void constructWriterIn(String myTag, ShellDirectWriterNode parent, boolean doPrevious) {
		if (doPrevious && (previous_!=null)) {
			previous_.constructWriterIn(myTag, parent, doPrevious);
		}
		if (active_) {
			ShellDirectWriterNode node = parent.addChild(myTag);
			constructWriter(node);
		}
	}
	/**
	 * Writes the committed output values, not the staged ones.
	 */
	public final void constructWriter(ShellDirectWriterNode node) {
			if (active_) {
			node.setStringParameter("id", idOutputValue_);
			node.setStringParameter("variableName", variableNameOutputValue_);
			node.setStringParameter("colour", colourOutputValue_);
			node.setDoubleParameter("x", xOutputValue_);
			node.setDoubleParameter("y", yOutputValue_);
			node.endNode();
		}
	}
	/**
	 * Counts this node and every node before it, so only a call on the tail gives the full length;
	 * with includeInactive false, inactive nodes add 0.
	 */
	public final int getListLength(boolean includeInactive) {
		if (previous_!=null) {
			if (includeInactive||active_) {
				return previous_.getListLength(includeInactive)+1;
			} else {
				return previous_.getListLength(includeInactive);
			}
		} else {
			if (includeInactive || active_) {
				return 1;			
			} else {
				return 0;
			}
		}
	}
	/**
	 * Links next directly after this, dropping any old next_, then renumbers from next onward;
	 * next at index 7 with this at 2 becomes 3.
	 */
	public final void append(PGLayoutMarkerData next) {
		next.previous_ = this;
		next_ = next;
		next.updateIndexesForward(nodeRefIndexInParent_);
	}
	/**
	 * Sets this node to previousIndex+1 and walks to the tail; an index listener fires only on
	 * nodes whose index changes, but the walk goes to the tail either way.
	 */
	private final void updateIndexesForward(int previousIndex) {
		int newIndex = previousIndex+1;
		if (newIndex != nodeRefIndexInParent_) {
			nodeRefIndexInParent_ = newIndex;
			nodeRefIndexChanged();
		}
		if (next_!=null) {
			next_.updateIndexesForward(nodeRefIndexInParent_);
		}
	}
	/**
	 * Overwrites links, index and parent with no renumbering of others and no events, so the
	 * caller must keep the whole list consistent.
	 */
	public final void systemForceLinks(PGLayoutMarkerData newPrevious, PGLayoutMarkerData newNext, int refIndexInParent, PGLayoutMarkerParent myNewParent) {
		nodeRefIndexInParent_ = refIndexInParent;
		generalParent_ = myNewParent;
		previous_ = newPrevious;
		next_ = newNext;
	}
	/**
	 * Splices newItem between this and the old next, renumbers from newItem onward, then tells the
	 * parent; source is not used here.
	 */
	private final void doAddAfter(PGLayoutMarkerData newItem, Object source) {
		PGLayoutMarkerData oldNext = next_;
		newItem.previous_ = this;
		newItem.next_ = oldNext;
		if (oldNext!=null) oldNext.previous_ = newItem;
		next_ = newItem;
		newItem.updateIndexesForward(nodeRefIndexInParent_);
		generalParent_.nodeAddedAfter(this, newItem);
	}
	/**
	 * newItem takes this node's index and this node is renumbered from it; with this at 2, newItem
	 * becomes 2, this 3, the old next 4 and so on.
	 */
	private final void doAddBefore(PGLayoutMarkerData newItem, Object source) {
		PGLayoutMarkerData oldPrevious = previous_;
		newItem.next_ = this;
		newItem.previous_ = oldPrevious;
		if (oldPrevious!=null) oldPrevious.next_ = newItem;
		previous_ = newItem;
		newItem.nodeRefIndexInParent_ = nodeRefIndexInParent_;
		updateIndexesForward(nodeRefIndexInParent_);
		generalParent_.nodeAddedBefore(this, newItem);
	}
	/**
	 * Builds the node now but leaves it unlinked; the parent hears of it only when doAdd runs.
	 */
	public final DelayedAfterAdder delayedAddAfter(String id, String variableName, String colour, double x, double y) {
		PGLayoutMarkerData newItem = new PGLayoutMarkerData(environment_,true,generalParent_,id, variableName, colour, x, y);
		return new DelayedAfterAdder(this, newItem);
	}
	public final PGLayoutMarkerData addAfter(String id, String variableName, String colour, double x, double y, Object source) {
		PGLayoutMarkerData newItem = new PGLayoutMarkerData(environment_,true,generalParent_,id, variableName, colour, x, y);
		doAddAfter(newItem, source);
		return newItem;
	}
	public final PGLayoutMarkerData addBefore(String id, String variableName, String colour, double x, double y, Object source) {
		PGLayoutMarkerData newItem = new PGLayoutMarkerData(environment_,true,generalParent_,id, variableName, colour, x, y);
		doAddBefore(newItem, source);
		return newItem;
	}
	/**
	 * Swaps this node with its previous one; with this at 3 and previous at 2 they become 2 and 3.
	 * Only the two swapped nodes fire index events, since no other index changes.
	 */
	public final void moveTowardHead() {
		if (previous_!=null) {
			PGLayoutMarkerData oldPrevious = previous_;
			oldPrevious.next_ = next_;
			if (next_!=null) next_.previous_ = oldPrevious;
			next_ = oldPrevious;
			nodeRefIndexInParent_--;
			// previous_ still refers to oldPrevious here; it is reassigned on the next line.
			previous_.nodeRefIndexInParent_++;
			previous_ = oldPrevious.previous_;
			if (previous_!=null) previous_.next_ = this;
			oldPrevious.previous_ = this;
			nodeRefIndexChanged();
			next_.nodeRefIndexChanged();
		}
	}
	private final void nodeRefIndexChanged() {
		if (nodeRefIndexInParentListenerList_!=null) nodeRefIndexInParentListenerList_.doIndexChanged(nodeRefIndexInParent_);		
	}
	/**
	 * Mirror of moveTowardHead: swaps with the next node, and only the two swapped nodes fire
	 * index events.
	 */
	public final void moveTowardTail() {
		if (next_!=null) {
			PGLayoutMarkerData oldNext = next_;
			oldNext.previous_ = previous_;
			if (previous_!=null) previous_.next_ = oldNext;
			previous_ = oldNext;
			nodeRefIndexInParent_++;
			oldNext.nodeRefIndexInParent_--;
			next_ = oldNext.next_;
			if (next_!=null) next_.previous_ = this;
			oldNext.next_ = this;
			nodeRefIndexChanged();
			oldNext.nodeRefIndexChanged();
		}		
	}
	public final int getNodeRefIndexInParent() { return nodeRefIndexInParent_; }
	/**
	 * Each call adds an entry, even for a listener already present.
	 */
	public final void addNodeRefIndexInParentListener(NodeIndexInParentListener l) {
		nodeRefIndexInParentListenerList_ = new NodeIndexInParentListenersListNode(l,nodeRefIndexInParentListenerList_);		
	}	
	public final void removeNodeRefIndexInParentListener(NodeIndexInParentListener l) {
		if (nodeRefIndexInParentListenerList_!=null) nodeRefIndexInParentListenerList_ = nodeRefIndexInParentListenerList_.getRemoved(l);
	}
	/**
	 * Recurses to the tail and links newData there, then numbers newData from the tail's index.
	 */
	public final void appendEnd(PGLayoutMarkerData newData) {
		if (next_!=null) {
			next_.appendEnd(newData);
		} else {
			newData.previous_ = this;
			next_ = newData;
			newData.updateIndexesForward(nodeRefIndexInParent_);
		}
	}
	/**
	 * Links previous in front of this and renumbers this node and everything after it from
	 * previous's index; previous's own next pointer and index are taken as they are.
	 */
	public final void prepend(PGLayoutMarkerData previous) {
		previous.next_ = this;
		previous_ = previous;
		updateIndexesForward(previous.nodeRefIndexInParent_);
	}
	/**
	 * this takes next's current index and next and its followers move up by one; with next at 3,
	 * this becomes 3 and next 4.
	 */
	public final void postpend(PGLayoutMarkerData next) {
		next.previous_ = this;
		next_ = next;
		int index;
		nodeRefIndexInParent_ = index = next.nodeRefIndexInParent_;
		next.updateIndexesForward(index);
	}
	public final PGLayoutMarkerData getPrevious() {
		return previous_;
	}
	/**
	 * Singly linked listener chain in which each entry points to the older ones through previous_;
	 * each dispatch method recurses into previous_ first, so the oldest listener is called first.
	 * The dispatch methods return the chain head to keep, which drops entries whose reference no
	 * longer yields a listener.
	 */
	final static private class ListenerList {
		@SuppressWarnings("unchecked")
		private final ReferenceTool<PGLayoutMarkerListener> listener_;
		private ListenerList previous_;
		@SuppressWarnings("unchecked")
		public ListenerList(PGLayoutMarkerListener listener, boolean isWeakReference, ListenerList previous) {
			listener_ = new ReferenceTool<PGLayoutMarkerListener>(listener, isWeakReference);
			previous_ = previous;
		}
		/**
		 * Appends list after the oldest entry of this chain.
		 */
		private final void attach(ListenerList list) {
			if (previous_==null) {
				previous_ = list;
			} else {
				previous_.attach(list);
			}
		}
		/**
		 * Removes the first entry holding toRemove by identity and also drops entries whose
		 * reference yields null.
		 */
		private final ListenerList getWithRemoved(PGLayoutMarkerListener toRemove) {
			PGLayoutMarkerListener l = listener_.get();
			if (l==null) {
				if (previous_!=null) return previous_.getWithRemoved(toRemove);
				return null;
			}
			if (l==toRemove) return previous_;
			if (previous_!=null) previous_ = previous_.getWithRemoved(toRemove);
			return this;
		}
		/**
		 * A listener that returns an option asking not to be kept is dropped; a null option keeps
		 * it.
		 */
		private final ListenerList doCommit(PGLayoutMarkerData parent, Object sourceMaybeNull) {
			if (previous_!=null) previous_ = previous_.doCommit(parent, sourceMaybeNull);
			PGLayoutMarkerListener l = listener_.get();
			if (l == null) return previous_;
			ListenerOption option = l.pGLayoutMarkerCommitPerformed(parent, sourceMaybeNull);
			if (option!=null) return option.isShouldKeep()?this:previous_;
			return this;
		}
		private final ListenerList doSingleRefLost(PGLayoutMarkerData parent, Object ref) {
			if (previous_!=null) previous_ = previous_.doSingleRefLost(parent, ref);
			PGLayoutMarkerListener l = listener_.get();
			if (l == null) return previous_;
			ListenerOption option = l.pGLayoutMarkerSingleRefLost(parent, ref);
			if (option!=null) return option.isShouldKeep()?this:previous_;
			return this;
		}
		/**
		 * Returns nothing because fireNodeDeleted discards the whole list afterwards.
		 */
		private final void doNodeDeleted(PGLayoutMarkerData parent, Object source) {
			if (previous_!=null) previous_.doNodeDeleted(parent, source);
			PGLayoutMarkerListener l = listener_.get();
			if (l == null) return;
			l.pGLayoutMarkerDeleted(parent, source);
		}
		private final ListenerList doIdChanged(String value, PGLayoutMarkerData parent, Object source) {
			if (previous_!=null) previous_ = previous_.doIdChanged(value, parent, source);
			PGLayoutMarkerListener l = listener_.get();
			if (l == null) return previous_;
			l.idChanged(parent, value, source);
			return this;
		}
		private final ListenerList doVariableNameChanged(String value, PGLayoutMarkerData parent, Object source) {
			if (previous_!=null) previous_ = previous_.doVariableNameChanged(value, parent, source);
			PGLayoutMarkerListener l = listener_.get();
			if (l == null) return previous_;
			l.variableNameChanged(parent, value, source);
			return this;
		}
		private final ListenerList doColourChanged(String value, PGLayoutMarkerData parent, Object source) {
			if (previous_!=null) previous_ = previous_.doColourChanged(value, parent, source);
			PGLayoutMarkerListener l = listener_.get();
			if (l == null) return previous_;
			l.colourChanged(parent, value, source);
			return this;
		}
		private final ListenerList doXChanged(double value, PGLayoutMarkerData parent, Object source) {
			if (previous_!=null) previous_ = previous_.doXChanged(value, parent, source);
			PGLayoutMarkerListener l = listener_.get();
			if (l == null) return previous_;
			l.xChanged(parent, value, source);
			return this;
		}
		private final ListenerList doYChanged(double value, PGLayoutMarkerData parent, Object source) {
			if (previous_!=null) previous_ = previous_.doYChanged(value, parent, source);
			PGLayoutMarkerListener l = listener_.get();
			if (l == null) return previous_;
			l.yChanged(parent, value, source);
			return this;
		}
		private final ListenerList doActiveChanged(PGLayoutMarkerData parent, boolean newValue, Object source) {
			if (previous_!=null) previous_ = previous_.doActiveChanged(parent, newValue, source);
			PGLayoutMarkerListener l = listener_.get();
			if (l == null) return previous_;
			l.pGLayoutMarkerActiveStateChanged(parent, newValue, source);
			return this;
		}
	}
	/**
	 * Walks the chain comparing each referent to l by identity.
	 */
	private final static boolean contains(PGLayoutMarkerListener l, ListenerList list) {
		while (list!=null) {
			if (list.listener_.get()==l) return true;
			list = list.previous_;
		}
		return false;
	}
	/**
	 * The new entry is queued rather than added live. If l is waiting in the removal queue, that
	 * removal is cancelled and its old live entry is dropped, so the queued entry is the one that
	 * remains.
	 */
	public final void addListener(PGLayoutMarkerListener l, boolean isWeakReference) {
		synchronized (environment_.getLockObject()) {
			listenerListQueue_ = new ListenerList(l, isWeakReference, listenerListQueue_); 
			if (contains(l, listenerListRemoveQueue_)) {
				listenerListRemoveQueue_ = listenerListRemoveQueue_.getWithRemoved(l);
				if (listenerList_!=null) listenerList_ = listenerList_.getWithRemoved(l);
			}
		}
	}
	/**
	 * Queues a removal held by weak reference and cancels any add of l that has not been merged
	 * yet.
	 */
	public final void removeListener(PGLayoutMarkerListener l) {
		synchronized (environment_.getLockObject()) {
			listenerListRemoveQueue_ = new ListenerList(l, true, listenerListRemoveQueue_); 
			if (listenerListQueue_!=null) listenerListQueue_ = listenerListQueue_.getWithRemoved(l);
		}
	}
	/**
	 * Removals are applied before additions, so a listener both queued for removal and already
	 * live is gone before new entries join. Added entries go in front of the live ones, with the
	 * queue's oldest entry linked to the old live head.
	 */
	private final void checkQueuedListeners() {		
		if (listenerListRemoveQueue_!=null) {
			for (ListenerList end = listenerListRemoveQueue_; end!=null; end = end.previous_) {
				if (listenerList_==null) break;
				PGLayoutMarkerListener l = end.listener_.get();
				listenerList_ = listenerList_.getWithRemoved(l);
			}
			listenerListRemoveQueue_ = null;
		}
		if (listenerListQueue_!=null) {
			if (listenerList_!=null) listenerListQueue_.attach(listenerList_); 
			listenerList_ = listenerListQueue_;
			listenerListQueue_ = null;
		}
	}
	/**
	 * Inside another event the queues stay unmerged and only a debug line is printed, but the
	 * current live list is still notified.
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
	private final void fireCommitWithSourcePerformed(Object source) {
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
	private final void fireSingleRefLost(Object ref) {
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
	 * Every listener is told, then the live list is cleared, so a deleted node notifies no one
	 * afterwards.
	 */
	private final void fireNodeDeleted(Object source) {
		if (inEventCount_ > 0) {
			Debug.println("Already in event when fire node delete called");
		} else {
			checkQueuedListeners();
		}
		if (listenerList_ != null) {
			inEventCount_++;
			listenerList_.doNodeDeleted(this, source);
			listenerList_ = null;
			inEventCount_--;
		}
	}
	/**
	 * Scans from the end, so it returns the last matching position, or -1 when query is absent or
	 * the array is empty; matching is by identity.
	 */
	public final static int indexIn(PGLayoutMarkerData query, PGLayoutMarkerData[] array) {
		for (int i = array.length-1; i >= 0; i--) if (array[i]==query) return i;
		return -1;
	}
	public final boolean isFresh() { return isFresh_; }
	/**
	 * Takes the environment lock, copies staged values to output, notifies listeners, then tells
	 * the environment of the change.
	 */
	public final void commit() {
		synchronized (environment_.getLockObject()) {
			commitNoLock();
			environment_.notifyOfChange();
		}
	}
	/**
	 * Does not lock or notify the environment; the caller takes care of both.
	 */
	public final void commitNoLock() {
		commitBase();
		fireCommitPerformed();
	}
	private final void commitBase() {
		idOutputValue_ = idValue_;
		variableNameOutputValue_ = variableNameValue_;
		colourOutputValue_ = colourValue_;
		xOutputValue_ = xValue_;
		yOutputValue_ = yValue_;
	}
	public final void commitWithSource(Object source) {
		synchronized (environment_.getLockObject()) {
			commitNoLockWithSource(source);
			environment_.notifyOfChange();
		}
	}
	public final void commitNoLockWithSource(Object source) {
		commitBase();
		fireCommitWithSourcePerformed(source);
	}

	/**
	 * Sets staged and output values together from the parameter source, passing the current staged
	 * value along with each name; no change or commit events fire.
	 */
	public final void rebuildParameters(ShellParameterSource parameters) {
		fullyUpdateIdValue(parameters.requestStringValue("id", idValue_));
		fullyUpdateVariableNameValue(parameters.requestStringValue("variableName", variableNameValue_));
		fullyUpdateColourValue(parameters.requestStringValue("colour", colourValue_));
		fullyUpdateXValue(parameters.requestDoubleValue("x", xValue_));
		fullyUpdateYValue(parameters.requestDoubleValue("y", yValue_));
	}
	public final void deleteThisNode(boolean deleteChildrenFirst) { systemRemoveConnection(true, deleteChildrenFirst); }
	/**
	 * A second call throws, even though the node is already unlinked. The next node is renumbered
	 * from the previous node's index, or from -1 at the head so that it becomes 0. Listeners hear
	 * the deletion before the parent does.
	 */
	public final void systemRemoveConnection(boolean notifyParent, boolean deleteChildrenFirst) {
		if (deleted_) throw new RuntimeException("Deleted twice!");
		deleted_ = true;
		synchronized (environment_.getLockObject()) {
			PGLayoutMarkerData previous, next;
			previous = previous_;
			next = next_;			
			if (previous!=null) previous.next_ = next;
			if (next!=null) {
				next.previous_ = previous;
				next.updateIndexesForward(previous==null?-1:previous.nodeRefIndexInParent_);
			}
			systemRemoveDataMe();
			if (notifyParent&&(generalParent_!=null)) generalParent_.nodeDeleted(this, previous, next);			
		}
	}
	private final void systemRemoveDataMe() {
		fireNodeDeleted(null);
		previous_ = null;
		next_ = null;
	}
	/**
	 * Removes from the head toward this node, clearing links and listeners; neither the parent nor
	 * the index listeners are told.
	 */
	public final void systemRemoveAll() {
		if (previous_!=null) previous_.systemRemoveAll();
		systemRemoveDataMe();
	}
	public final NodeBuilder formNodeBuilder() { return new NodeBuilder(this); }
	/**
	 * Reader hook for this marker; newChild returns null for any child type.
	 */
	public static final class NodeBuilder implements ShellReaderNode {
		private final PGLayoutMarkerData target_;
		public NodeBuilder(PGLayoutMarkerData target) { target_ = target; }
		public final ShellReaderNode newChild(String type, ShellParameterSource parameters) {
			return null;
		}
	}
	    /**
	     * Same dispatch rules as fireCommitPerformed, for the staged id value.
	     */
	    private final void fireIdChanged(String value, Object source) {
		    if (inEventCount_ > 0) {
			    Debug.println(new Object[] {"Already in event when fire ","id"," event called"});
		    } else {
			    checkQueuedListeners();
		    }
		    if (listenerList_!=null) {
		        inEventCount_++;	        
		        listenerList_ = listenerList_.doIdChanged(value, this, source);
		        inEventCount_--;
		    }
		}
	    public final PGLayoutMarkerData setIdValue(String value) {
	    	if (!JSONUtil.isStringsMatchNullOk(idValue_,value)) {
				idValue_ = value;
				fireIdChanged(value, null);
			}
			return this;
	    }
	    /**
	     * Used by rebuildParameters; sets both values with no event.
	     */
	    private final PGLayoutMarkerData fullyUpdateIdValue(String value) {
	    	idValue_ = value;
	    	idOutputValue_ = value;
	    	return this;
	    }
	    public final String getIdValue() { return idValue_; }
	    public final PGLayoutMarkerData setIdValueWithSource(String value, Object source) {
	    	if (!JSONUtil.isStringsMatchNullOk(idValue_,value)) {
				idValue_ = value;
				fireIdChanged(value, source);
			}
			return this;
	    }
	private final void fireVariableNameChanged(String value, Object source) {
	    if (inEventCount_ > 0) {
		    Debug.println(new Object[] {"Already in event when fire ","variableName"," event called"});
	    } else {
		    checkQueuedListeners();
	    }
	    if (listenerList_ != null) {
	        inEventCount_++;	        
	        listenerList_ = listenerList_.doVariableNameChanged(value, this, source);
	        inEventCount_--;
	    }
	}
	public final PGLayoutMarkerData setVariableNameValue(String value) {
		if (!JSONUtil.isStringsMatchNullOk(variableNameValue_,value)) {
			variableNameValue_ = value;
			fireVariableNameChanged(value, null);
		}
		return this;
	}
	private final PGLayoutMarkerData fullyUpdateVariableNameValue(String value) {
		variableNameValue_ = value;
		variableNameOutputValue_ = value;
		return this;
	}
	public final String getVariableNameValue() { return variableNameValue_; }
	public final PGLayoutMarkerData setVariableNameValueWithSource(String value, Object source) {
		if (!JSONUtil.isStringsMatchNullOk(variableNameValue_,value)) {
			variableNameValue_ = value;
			fireVariableNameChanged(value, source);
		}
		return this;
	}
	private final void fireColourChanged(String value, Object source) {
	    if (inEventCount_ > 0) {
		    Debug.println(new Object[] {"Already in event when fire ","colour"," event called"});
	    } else {
		    checkQueuedListeners();
	    }
	    if (listenerList_ != null) {
	        inEventCount_++;	        
	        listenerList_ = listenerList_.doColourChanged(value, this, source);
	        inEventCount_--;
	    }
	}
	public final PGLayoutMarkerData setColourValue(String value) {
		if (!JSONUtil.isStringsMatchNullOk(colourValue_,value)) {
			colourValue_ = value;
			fireColourChanged(value, null);
		}
		return this;
	}
	private final PGLayoutMarkerData fullyUpdateColourValue(String value) {
		colourValue_ = value;
		colourOutputValue_ = value;
		return this;
	}
	public final String getColourValue() { return colourValue_; }
	public final PGLayoutMarkerData setColourValueWithSource(String value, Object source) {
		if (!JSONUtil.isStringsMatchNullOk(colourValue_,value)) {
			colourValue_ = value;
			fireColourChanged(value, source);
		}
		return this;
	}
	private final void fireXChanged(double value, Object source) {
	    if (inEventCount_ > 0) {
		    Debug.println(new Object[] {"Already in event when fire ","x"," event called"});
	    } else {
		    checkQueuedListeners();
	    }
	    if (listenerList_ != null) {
	        inEventCount_++;	        
	        listenerList_ = listenerList_.doXChanged(value, this, source);
	        inEventCount_--;
	    }
	}
	/**
	 * Unlike setAllValues, this always fires, even when the value is unchanged.
	 */
	public final PGLayoutMarkerData setXValue(double value) {
		xValue_ = value;
		fireXChanged(value, null);
		return this;
	}
	private final PGLayoutMarkerData fullyUpdateXValue(double value) {
		xValue_ = value;
		xOutputValue_ = value;
		return this;
	}
	public final double getXValue() { return xValue_; }
	public final PGLayoutMarkerData setXValueWithSource(double value, Object source) {
		xValue_ = value;
		fireXChanged(value, source);
		return this;
	}
	private final void fireYChanged(double value, Object source) {
	    if (inEventCount_ > 0) {
		    Debug.println(new Object[] {"Already in event when fire ","y"," event called"});
	    } else {
		    checkQueuedListeners();
	    }
	    if (listenerList_ != null) {
	        inEventCount_++;	        
	        listenerList_ = listenerList_.doYChanged(value, this, source);
	        inEventCount_--;
	    }
	}
	/**
	 * Always fires as well, with no comparison against the old value.
	 */
	public final PGLayoutMarkerData setYValue(double value) {
		yValue_ = value;
		fireYChanged(value, null);
		return this;
	}
	private final PGLayoutMarkerData fullyUpdateYValue(double value) {
		yValue_ = value;
		yOutputValue_ = value;
		return this;
	}
	public final double getYValue() { return yValue_; }
	public final PGLayoutMarkerData setYValueWithSource(double value, Object source) {
		yValue_ = value;
		fireYChanged(value, source);
		return this;
	}
	/**
	 * Called from setActive while the environment lock is held.
	 */
	private final void fireActiveChanged(boolean newValue, Object source) {
	    if (inEventCount_ > 0) {
		    Debug.println("Already in event when fire active called");
	    } else {
		    checkQueuedListeners();
	    }
	    if (listenerList_ != null) {
	        inEventCount_++;
	        listenerList_ = listenerList_.doActiveChanged(this, newValue, source);
	        inEventCount_--;
	    }
	}
	
	
    /**
     * Callback that receives a marker's data and returns a boolean.
     */
    public interface PGLayoutMarkerReceiver {
        public boolean useData(PGLayoutMarkerData data);
    }


	/**
	 * Callbacks from the edit methods; nodeDeleted gets the neighbours the node had before it was
	 * unlinked.
	 */
	public static interface PGLayoutMarkerParent {
		public void nodeDeleted(PGLayoutMarkerData node, PGLayoutMarkerData previous, PGLayoutMarkerData next);
		public void nodeAddedAfter(PGLayoutMarkerData existing, PGLayoutMarkerData added);
		public void nodeAddedBefore(PGLayoutMarkerData existing, PGLayoutMarkerData added);
	}

	/**
	 * Holds a node built by delayedAddAfter; doAdd links it after toAddAfter_ and tells the
	 * parent. Nothing stops doAdd from being called more than once.
	 */
	public static final class DelayedAfterAdder {
		private final PGLayoutMarkerData newItem_;
		private final PGLayoutMarkerData toAddAfter_;
		public DelayedAfterAdder(PGLayoutMarkerData toAddAfter, PGLayoutMarkerData newItem) {
			newItem_ = newItem;
			toAddAfter_ = toAddAfter;
		}
		public final void doAdd(Object source) {
			toAddAfter_.doAddAfter(newItem_, source);
		}
		public final PGLayoutMarkerData getNewItem() { return newItem_; }
	}
	 
}
