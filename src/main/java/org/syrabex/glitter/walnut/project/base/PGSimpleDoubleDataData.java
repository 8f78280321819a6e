/*
 * A node in a doubly linked list of name/double pairs, where each node keeps an edited copy and a
 * committed output copy of both attributes. Setters change only the edited copy and fire change
 * events, commit copies edited into output and fires a commit event, and the writer methods emit
 * only output values. Listeners sit in a chain of ListenerList cells; additions and removals are
 * queued and merged just before an event that is not fired from inside another event. Link
 * operations keep each node's index one above its predecessor's, notifying index listeners and,
 * for inserts and deletes, the parent.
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


public final class PGSimpleDoubleDataData
{
	//	Inner classes
	
	public static interface PGSimpleDoubleDataReceiver
	{
		public boolean useData(PGSimpleDoubleDataData target);
	}
	
	/**
	 * Parent callbacks: nodeDeleted gets the removed node and its former predecessor and
	 * successor, and the add callbacks get the anchor node and the inserted node.
	 */
	public static interface PGSimpleDoubleDataParent
	{
		public void nodeDeleted(PGSimpleDoubleDataData target, PGSimpleDoubleDataData toSendAlertTo, PGSimpleDoubleDataData changed);
		public void nodeAddedAfter(PGSimpleDoubleDataData after, PGSimpleDoubleDataData toAdd);
		public void nodeAddedBefore(PGSimpleDoubleDataData before, PGSimpleDoubleDataData toAdd);
	}
	
	/**
	 * Builds the new node up front but links it after the anchor only when doAdd runs, which also
	 * notifies the parent.
	 */
	public static final class DelayedAfterAdder
	{
		private final PGSimpleDoubleDataData newItem_;
		private final PGSimpleDoubleDataData toAddAfter_;
		
		
		public DelayedAfterAdder(PGSimpleDoubleDataData toAddAfter, PGSimpleDoubleDataData newItem)
		{
			newItem_ = newItem;
			toAddAfter_ = toAddAfter;
		}
		
		public final void doAdd(Object sourceMaybeNull)
		{
			toAddAfter_.doAddAfter(newItem_, sourceMaybeNull);
		}
		
		public final PGSimpleDoubleDataData getNewItem()
		{
			return newItem_;
		}
	}
	
	/**
	 * One cell per listener, held strongly or weakly through ReferenceTool and linked to older
	 * cells by previous_, so the head is the newest. Dispatch recurses to the tail first, so older
	 * listeners hear events first, and each method returns the new head after pruning cells.
	 */
	private static final class ListenerList
	{
		private final ReferenceTool<PGSimpleDoubleDataListener> listener_;
		private ListenerList previous_;
		
		
		public ListenerList(PGSimpleDoubleDataListener listener, boolean isWeakReference, ListenerList previous)
		{
			listener_ = new ReferenceTool<PGSimpleDoubleDataListener>(listener, isWeakReference);
			previous_ = previous;
		}
		
		
		/**
		 * Walks to the tail and hangs list there, so the whole chain being attached ends up after
		 * this one; recursion depth equals chain length.
		 */
		private final void attach(ListenerList list)
		{
			if (previous_ == null)
				previous_ = list;
			else
				previous_.attach(list);
		}
		
		/**
		 * Drops only the first cell whose listener is toRemove, plus any cleared cells met before
		 * it. For chain A, B(cleared), C, removing C keeps A, drops B and returns A linked to
		 * whatever followed C. A null toRemove thus only prunes cleared cells.
		 */
		private final ListenerList getWithRemoved(PGSimpleDoubleDataListener toRemove)
		{
			PGSimpleDoubleDataListener l = listener_.get();
			if (l == null) {
				if (previous_ != null)
					return previous_.getWithRemoved(toRemove);
				else
					return null;
			}
			if (l == toRemove) {
				return previous_;
			}
			else {
				if (previous_ != null)
					previous_ = previous_.getWithRemoved(toRemove);
				return this;
			}
		}
		
		/**
		 * A null option keeps the listener; an option whose isShouldKeep is false unregisters it
		 * by returning the rest of the chain.
		 */
		private final ListenerList doCommit(PGSimpleDoubleDataData parent, Object sourceMaybeNull)
		{
			if (previous_ != null)
				previous_ = previous_.doCommit(parent, sourceMaybeNull);
			PGSimpleDoubleDataListener l = listener_.get();
			if (l == null)
				return previous_;
			ListenerOption option = l.pGSimpleDoubleDataCommitPerformed(parent, sourceMaybeNull);
			if (option == null || option.isShouldKeep())
				return this;
			else
				return previous_;
		}
		
		private final ListenerList doSingleRefLost(PGSimpleDoubleDataData parent, Object ref)
		{
			if (previous_ != null)
				previous_ = previous_.doSingleRefLost(parent, ref);
			PGSimpleDoubleDataListener l = listener_.get();
			if (l == null)
				return previous_;
			ListenerOption option = l.pGSimpleDoubleDataSingleRefLost(parent, ref);
			if (option == null || option.isShouldKeep())
				return this;
			else
				return previous_;
		}
		
		/**
		 * Does not rebuild the chain, because fireNodeDeleted discards the whole list right after.
		 */
		private final void doNodeDeleted(PGSimpleDoubleDataData parent, Object source)
		{
			if (previous_ != null)
				previous_.doNodeDeleted(parent, source);
			PGSimpleDoubleDataListener l = listener_.get();
			if (l != null)
				l.pGSimpleDoubleDataDeleted(parent, source);
		}
		
		
		/**
		 * Name and value events cannot unregister a listener; only cleared references are pruned
		 * here.
		 */
		private final ListenerList doNameChanged(String value, PGSimpleDoubleDataData parent, Object source)
		{
			if (previous_ != null)
				previous_ = previous_.doNameChanged(value, parent, source);
			PGSimpleDoubleDataListener l = listener_.get();
			if (l == null)
				return previous_;
			l.nameChanged(parent, value, source);
			return this;
		}
		
		private final ListenerList doValueChanged(double value, PGSimpleDoubleDataData parent, Object source)
		{
			if (previous_ != null)
				previous_ = previous_.doValueChanged(value, parent, source);
			PGSimpleDoubleDataListener l = listener_.get();
			if (l == null)
				return previous_;
			l.valueChanged(parent, value, source);
			return this;
		}
	}
	
	/**
	 * newChild returns null for every name, so reading builds no child nodes under this one.
	 */
	public static final class NodeBuilder implements ShellReaderNode
	{
		private final PGSimpleDoubleDataData target_;
		
		
		public NodeBuilder(PGSimpleDoubleDataData target)
		{
			target_ = target;
		}
		
		
		public final ShellReaderNode newChild(String nameMaybeNull, ShellParameterSource source)
		{
			return null;
		}
	}
	
	
	/**
	 * A node with previous_ null is the head of its list.
	 */
	private PGSimpleDoubleDataData previous_;
	private PGSimpleDoubleDataData next_;
	private final WalnutEnvironment environment_;
	private final boolean isFresh_;
	
	// Collection User Variable Definitions
	
	private NodeIndexInParentListenersListNode nodeRefIndexInParentListenerList_ = null;
	/**
	 * Position in the parent's list; updateIndexesForward keeps it one above the predecessor's.
	 */
	private int nodeRefIndexInParent_;
	private PGSimpleDoubleDataParent generalParent_;
	
	//	Node Creator Framework Items
	
	private boolean active_ = true;
	private final int uid_;
	private ListenerList listenerList_ = null;
	/**
	 * Pending additions, kept out of listenerList_ until checkQueuedListeners merges them, so a
	 * listener added mid-dispatch is not called during that walk.
	 */
	private ListenerList listenerListQueue_ = null;
	/**
	 * Pending removals; cells only need the listener's identity, so removeListener stores them
	 * weakly.
	 */
	private ListenerList listenerListRemoveQueue_ = null;
	/**
	 * Depth of event dispatch; queued listener changes are merged only when it is zero.
	 */
	private int inEventCount_ = 0;
	private boolean deleted_ = false;
	
	//	Defined Attributes
	
	private String nameValue_ = "";
	/**
	 * The edited values (nameValue_, valueValue_) change through setters; the output values change
	 * only on commit, on construction or through rebuildParameters, and are the only ones written
	 * out.
	 */
	private String nameOutputValue_ = "";
	private double valueValue_ = 0.d;
	private double valueOutputValue_ = 0.d;
	
	
	/**
	 * Edited and output values start equal, so a new node writes its initial values without a
	 * commit; the index is 0 until the node is linked.
	 */
	public PGSimpleDoubleDataData(WalnutEnvironment environment, boolean isFresh, PGSimpleDoubleDataParent generalParent, String name, double value)
	{
		uid_ = environment.allocateUID();
		environment_ = environment;
		generalParent_ = generalParent;
		isFresh_ = isFresh;
		nodeRefIndexInParent_ = 0;
		nameValue_ = name;
		nameOutputValue_ = name;
		valueValue_ = value;
		valueOutputValue_ = value;
	}
	
	
	/**
	 * Copies the source's edited values, not its output values, and fires change events only for
	 * fields that differ.
	 */
	public final void copyAllParametersFrom(PGSimpleDoubleDataData source)
	{
		setAllValues(source.nameValue_, source.valueValue_);
	}
	
	/**
	 * Name is compared with a null-tolerant match; value with !=, so a NaN differs from itself and
	 * setting NaN over NaN fires every time.
	 */
	public final PGSimpleDoubleDataData setAllValues(String name, double value)
	{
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
	 * Compares edited values only; calls equals on the other node's name, so that name must not be
	 * null.
	 */
	public final boolean isParameterMatches(PGSimpleDoubleDataData other)
	{
		if (!other.nameValue_.equals(nameValue_))
			return false;
		if (other.valueValue_ != valueValue_)
			return false;
		return true;
	}
	
	public final PGSimpleDoubleDataData getNext()
	{
		return next_;
	}
	
	public final int getResidentUID()
	{
		return uid_;
	}
	
	/**
	 * Inactive nodes are skipped by the writers and by getListLength unless inactive ones are
	 * included.
	 */
	public final void setActive(boolean v)
	{
		synchronized (environment_.getLockObject()) {
			active_ = v;
		}
	}
	
	public final boolean isActive()
	{
		synchronized (environment_.getLockObject()) {
			return active_;
		}
	}
	
	/**
	 * With doPrevious, recursion reaches the head first, so calling this on the tail writes the
	 * whole list in head-to-tail order; inactive nodes add no child.
	 */
	public final void constructWriterIn(String myTag, ShellDirectWriterNode parent, boolean doPrevious)
	{
		if (doPrevious) {
			if (previous_ != null)
				previous_.constructWriterIn(myTag, parent, doPrevious);
		}
		if (active_) {
			ShellDirectWriterNode node = parent.addChild(myTag);
			constructWriter(node);
		}
	}
	
	public final void constructWriter(ShellDirectWriterNode node)
	{
		if (active_) {
			//	Name / Value-Parameter Writing
			node.setStringParameter("name", nameOutputValue_);
			node.setDoubleParameter("value", valueOutputValue_);
			
			//	Close Node
			node.endNode();
		}
	}


	/**
	 * Counts this node and all predecessors, not successors: for A, B, C with B inactive,
	 * C.getListLength(false) is 2 and C.getListLength(true) is 3.
	 */
	public final int getListLength(boolean includeInactive)
	{
		if (previous_ != null) {
			if (includeInactive || active_)
				return previous_.getListLength(includeInactive) + 1;
			else
				return previous_.getListLength(includeInactive);
		}
		if (includeInactive || active_)
			return 1;
		else
			return 0;
	}

	/**
	 * Sets only the two links between this and next, leaving next's old predecessor and this
	 * node's old successor pointing as before, then renumbers from next onward.
	 */
	public final void append(PGSimpleDoubleDataData next)
	{
		next.previous_ = this;
		next_ = next;
		next.updateIndexesForward(nodeRefIndexInParent_);
	}
	
	/**
	 * Example: previousIndex 4 gives this node 5 and its successor 6; index listeners hear only
	 * about changed indexes, but the walk always continues to the tail.
	 */
	private final void updateIndexesForward(int previousIndex)
	{
		int newIndex = previousIndex + 1;
		if (newIndex != nodeRefIndexInParent_) {
			nodeRefIndexInParent_ = newIndex;
			nodeRefIndexChanged();
		}
		if (next_ != null) {
			next_.updateIndexesForward(nodeRefIndexInParent_);
		}
	}


	/**
	 * Overwrites links, index and parent with no renumbering and no events, so the caller must
	 * supply consistent values.
	 */
	public final void systemForceLinks(PGSimpleDoubleDataData newPrevious, PGSimpleDoubleDataData newNext, int refIndexInParent, PGSimpleDoubleDataParent myNewParent)
	{
		nodeRefIndexInParent_ = refIndexInParent;
		generalParent_ = myNewParent;
		previous_ = newPrevious;
		next_ = newNext;
	}
	
	/**
	 * Splices newItem between this and the old successor, renumbers from newItem onward, then
	 * notifies generalParent_, which must not be null here.
	 */
	private final void doAddAfter(PGSimpleDoubleDataData newItem, Object sourceMaybeNull)
	{
		PGSimpleDoubleDataData oldNext = next_;
		newItem.previous_ = this;
		newItem.next_ = oldNext;
		if (oldNext != null)
			oldNext.previous_ = newItem;
		next_ = newItem;
		newItem.updateIndexesForward(nodeRefIndexInParent_);
		generalParent_.nodeAddedAfter(this, newItem);
	}


	/**
	 * newItem takes this node's index, then this node and its successors are renumbered from it:
	 * with this at 3, newItem becomes 3, this 4 and the next node 5.
	 */
	private final void doAddBefore(PGSimpleDoubleDataData newItem, Object sourceMaybeNull)
	{
		PGSimpleDoubleDataData oldPrevious = previous_;
		newItem.next_ = this;
		newItem.previous_ = oldPrevious;
		if (oldPrevious != null)
			oldPrevious.next_ = newItem;
		previous_ = newItem;
		newItem.nodeRefIndexInParent_ = nodeRefIndexInParent_;
		updateIndexesForward(nodeRefIndexInParent_);
		generalParent_.nodeAddedBefore(this, newItem);
	}
	
	
	/**
	 * The new node is fresh, shares this node's environment and parent, and is not in the list
	 * until DelayedAfterAdder.doAdd.
	 */
	public final DelayedAfterAdder delayedAddAfter(String name, double value)
	{
		PGSimpleDoubleDataData newItem = new PGSimpleDoubleDataData(environment_, true, generalParent_, name, value);
		DelayedAfterAdder adder = new DelayedAfterAdder(this, newItem);
		return adder;
	}
	
	public final PGSimpleDoubleDataData addAfter(String name, double value, Object sourceMaybeNull)
	{
		PGSimpleDoubleDataData newItem = new PGSimpleDoubleDataData(environment_, true, generalParent_, name, value);
		doAddAfter(newItem, sourceMaybeNull);
		return newItem;
	}
	
	public final PGSimpleDoubleDataData addBefore(String name, double value, Object sourceMaybeNull)
	{
		PGSimpleDoubleDataData newItem = new PGSimpleDoubleDataData(environment_, true, generalParent_, name, value);
		doAddBefore(newItem, sourceMaybeNull);
		return newItem;
	}
	
	/**
	 * Swaps this node with its predecessor, and each of the two indexes moves by one: A at 1 and B
	 * at 2 become B at 1 and A at 2.
	 */
	public final void moveTowardHead()
	{
		if (previous_ != null) {
			PGSimpleDoubleDataData oldPrevious = previous_;
			oldPrevious.next_ = next_;
			if (next_ != null) {
				next_.previous_ = oldPrevious;
			}
			next_ = oldPrevious;
			--nodeRefIndexInParent_;
			// previous_ still refers to the old predecessor here; the increment must come before
			// the next line replaces previous_.
			++previous_.nodeRefIndexInParent_;
			previous_ = oldPrevious.previous_;
			if (previous_ != null) {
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
			nodeRefIndexInParentListenerList_.doIndexChanged(nodeRefIndexInParent_);
	}
	
	/**
	 * Mirror of moveTowardHead, swapping this node with its successor; only the two swapped nodes
	 * change index.
	 */
	public final void moveTowardTail()
	{
		if (next_ != null) {
			PGSimpleDoubleDataData oldNext = next_;
			oldNext.previous_ = previous_;
			if (previous_ != null) {
				previous_.next_ = oldNext;
			}
			previous_ = oldNext;
			++nodeRefIndexInParent_;
			--oldNext.nodeRefIndexInParent_;
			next_ = oldNext.next_;
			if (next_ != null) {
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
	
	/**
	 * The new listener goes in front of the existing index listeners.
	 */
	public final void addNodeRefIndexInParentListener(NodeIndexInParentListener l)
	{
		nodeRefIndexInParentListenerList_ = new NodeIndexInParentListenersListNode(l, nodeRefIndexInParentListenerList_);
	}
	
	public final void removeNodeRefIndexInParentListener(NodeIndexInParentListener l)
	{
		if (nodeRefIndexInParentListenerList_ != null)
			nodeRefIndexInParentListenerList_ = nodeRefIndexInParentListenerList_.getRemoved(l);
	}
	
	/**
	 * Recurses to the tail, so the depth is the number of nodes after this one.
	 */
	public final void appendEnd(PGSimpleDoubleDataData newData)
	{
		if (next_ != null)
			next_.appendEnd(newData);
		else {
			newData.previous_ = this;
			next_ = newData;
			newData.updateIndexesForward(nodeRefIndexInParent_);
		}
	}
	
	/**
	 * Links previous before this node and renumbers this node and its successors from previous's
	 * index, without touching previous's old successor or this node's old predecessor.
	 */
	public final void prepend(PGSimpleDoubleDataData previous)
	{
		previous.next_ = this;
		previous_ = previous;
		updateIndexesForward(previous.nodeRefIndexInParent_);
	}
	
	/**
	 * This node takes next's current index and next and its successors shift up by one: next at 0
	 * makes this 0 and next 1.
	 */
	public final void postpend(PGSimpleDoubleDataData next)
	{
		next.previous_ = this;
		next_ = next;
		int index = next.nodeRefIndexInParent_;
		nodeRefIndexInParent_ = index;
		next.updateIndexesForward(index);
	}
	
	public final PGSimpleDoubleDataData getPrevious()
	{
		return previous_;
	}
	
	/**
	 * Compares referents by identity, so a cleared weak cell matches a null listener.
	 */
	private static final boolean contains(PGSimpleDoubleDataListener l, ListenerList list)
	{
		while (list != null) {
			if (list.listener_.get() == l)
				return true;
			list = list.previous_;
		}
		return false;
	}
	
	/**
	 * Adding the same listener twice with no removal in between registers it twice. If a removal
	 * of it is pending, that removal is cancelled and its live entry dropped now, so after the
	 * next merge it appears once, with the new reference strength.
	 */
	public final void addListener(PGSimpleDoubleDataListener l, boolean isWeakReference)
	{
		synchronized (environment_.getLockObject()) {
			listenerListQueue_ = new ListenerList(l, isWeakReference, listenerListQueue_);
			if (contains(l, listenerListRemoveQueue_)) {
				listenerListRemoveQueue_ = listenerListRemoveQueue_.getWithRemoved(l);
				if (listenerList_ != null)
					listenerList_ = listenerList_.getWithRemoved(l);
			}
		}
	}
	
	/**
	 * The listener stays in listenerList_ until the next merge; any of its pending additions are
	 * cancelled at once.
	 */
	public final void removeListener(PGSimpleDoubleDataListener l)
	{
		synchronized (environment_.getLockObject()) {
			listenerListRemoveQueue_ = new ListenerList(l, true, listenerListRemoveQueue_);
			if (listenerListQueue_ != null)
				listenerListQueue_ = listenerListQueue_.getWithRemoved(l);
		}
	}
	
	/**
	 * Removals run before additions. The addition queue's tail is attached to the live list, so
	 * newer listeners sit at the head and hear events after older ones. Once the live list is
	 * empty, the remaining removals are discarded.
	 */
	private final void checkQueuedListeners()
	{
		if (listenerListRemoveQueue_ != null) {
			ListenerList end = listenerListRemoveQueue_;
			while (end != null && listenerList_ != null) {
				PGSimpleDoubleDataListener l = end.listener_.get();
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
	 * Inside another event it logs and skips the merge but still dispatches to the current list;
	 * commit listeners may unregister through their returned option.
	 */
	private final void fireCommitPerformed()
	{
		if (inEventCount_ > 0) {
			Debug.println("Already in event when fire commit called");
		}
		else {
			checkQueuedListeners();
		}
		if (listenerList_ != null) {
			++inEventCount_;
			listenerList_ = listenerList_.doCommit(this, null);
			--inEventCount_;
		}
	}
	
	private final void fireCommitWithSourcePerformed(Object sourceMaybeNull)
	{
		if (inEventCount_ > 0) {
			Debug.println("Already in event when fire commit called");
		}
		else {
			checkQueuedListeners();
		}
		if (listenerList_ != null) {
			++inEventCount_;
			listenerList_ = listenerList_.doCommit(this, sourceMaybeNull);
			--inEventCount_;
		}
	}
	
	/**
	 * Same pattern as the commit events; listeners may unregister through the option they return.
	 */
	private final void fireSingleRefLost(Object doubleRefMaybeNull)
	{
		if (inEventCount_ > 0) {
			Debug.println("Already in event when fire single ref lost event called");
		}
		else {
			checkQueuedListeners();
		}
		if (listenerList_ != null) {
			++inEventCount_;
			listenerList_ = listenerList_.doSingleRefLost(this, doubleRefMaybeNull);
			--inEventCount_;
		}
	}
	
	/**
	 * Drops all listeners after notifying them, so a deleted node sends no later events to them.
	 */
	private final void fireNodeDeleted(Object sourceMaybeNull)
	{
		if (inEventCount_ > 0) {
			Debug.println("Already in event when fire node delete called");
		}
		else {
			checkQueuedListeners();
		}
		if (listenerList_ != null) {
			++inEventCount_;
			listenerList_.doNodeDeleted(this, sourceMaybeNull);
			listenerList_ = null;
			--inEventCount_;
		}
	}
	
	/**
	 * Scans from the end, so it returns the last position holding this exact reference, or -1 when
	 * absent or when the array is empty.
	 */
	public final static int indexIn(PGSimpleDoubleDataData query, PGSimpleDoubleDataData[] array)
	{
		for (int i = array.length - 1; i >= 0; --i) {
			if (array[i] == query)
				return i;
		}
		return -1;
	}
	
	public final boolean isFresh()
	{
		return isFresh_;
	}
	
	/**
	 * Holds the environment lock across the copy, the listener events and the environment
	 * notification; commitNoLock is for callers already holding the lock.
	 */
	public final void commit()
	{
		synchronized (environment_.getLockObject()) {
			commitNoLock();
			environment_.notifyOfChange();
		}
	}
	
	public final void commitNoLock()
	{
		commitBase();
		fireCommitPerformed();
	}
	
	private final void commitBase()
	{
		nameOutputValue_ = nameValue_;
		valueOutputValue_ = valueValue_;
	}
	
	public final void commitWithSource(Object sourceMaybeNull)
	{
		synchronized (environment_.getLockObject()) {
			commitNoLockWithSource(sourceMaybeNull);
			environment_.notifyOfChange();
		}
	}
	
	public final void commitNoLockWithSource(Object sourceMaybeNull)
	{
		commitBase();
		fireCommitWithSourcePerformed(sourceMaybeNull);
	}
	
	/**
	 * Reads both attributes from the source, with the current edited values as defaults, and sets
	 * edited and output copies together with no change or commit events.
	 */
	public final void rebuildParameters(ShellParameterSource source)
	{
		fullyUpdateNameValue(source.requestStringValue("name", nameValue_));
		fullyUpdateValueValue(source.requestDoubleValue("value", valueValue_));
	}
	
	public final void deleteThisNode(boolean deleteChildrenFirst)
	{
		systemRemoveConnection(true, deleteChildrenFirst);
	}
	
	/**
	 * deleted_ is set before the lock is taken, and a second call throws. Successors are
	 * renumbered from the predecessor's index, or from -1 at the head: deleting B from A0, B1, C2
	 * leaves C at 1. Then listeners get the deleted event, the links are cleared and the parent
	 * hears of the old neighbours.
	 */
	public final void systemRemoveConnection(boolean notifyParent, boolean deleteChildrenFirst)
	{
		if (deleted_)
			throw new RuntimeException("Deleted twice!");
		
		deleted_ = true;
		synchronized (environment_.getLockObject()) {
			PGSimpleDoubleDataData previous = previous_;
			PGSimpleDoubleDataData next = next_;
			if (previous != null)
				previous.next_ = next;
			if (next != null) {
				next.previous_ = previous;
				next.updateIndexesForward(previous == null ? -1 : previous.nodeRefIndexInParent_);
			}
			systemRemoveDataMe();
			if (notifyParent && generalParent_ != null) {
				generalParent_.nodeDeleted(this, previous, next);
			}
		}
	}
	
	private final void systemRemoveDataMe()
	{
		fireNodeDeleted(null);
		previous_ = null;
		next_ = null;
	}
	
	/**
	 * Clears this node and every predecessor, head first, each firing its deleted event; unlike
	 * systemRemoveConnection it does not mark nodes deleted, renumber them or tell the parent.
	 */
	public final void systemRemoveAll()
	{
		if (previous_ != null)
			previous_.systemRemoveAll();
		systemRemoveDataMe();
	}
	
	public final NodeBuilder formNodeBuilder()
	{
		return new NodeBuilder(this);
	}
	
	private final void fireNameChanged(String nameValueMaybeNull, Object sourceMaybeNull)
	{
		if (inEventCount_ > 0) {
			Debug.println("Already in event when fire ", "name", " event called");
		}
		else {
			checkQueuedListeners();
		}
		if (listenerList_ != null) {
			++inEventCount_;
			listenerList_ = listenerList_.doNameChanged(nameValueMaybeNull, this, sourceMaybeNull);
			--inEventCount_;
		}
	}
	/**
	 * Fires only when the value differs under a null-tolerant match; the output copy is unchanged
	 * until commit.
	 */
	public final PGSimpleDoubleDataData setNameValue(String value)
	{
		if (!JSONUtil.isStringsMatchNullOk(nameValue_, value)) {
			nameValue_ = value;
			fireNameChanged(value, null);
		}
		return this;
	}
	/**
	 * Sets both copies with no events, as used by rebuildParameters.
	 */
	private final PGSimpleDoubleDataData fullyUpdateNameValue(String value)
	{
		nameValue_ = value;
		nameOutputValue_ = value;
		return this;
	}
	public final String getNameValue()
	{
		return nameValue_;
	}
	public final PGSimpleDoubleDataData setNameValueWithSource(String value, Object sourceMaybeNull)
	{
		if (!JSONUtil.isStringsMatchNullOk(nameValue_, value)) {
			nameValue_ = value;
			fireNameChanged(value, sourceMaybeNull);
		}
		return this;
	}
	private final void fireValueChanged(double valueValueMaybeNull, Object sourceMaybeNull)
	{
		if (inEventCount_ > 0) {
			Debug.println("Already in event when fire ", "value", " event called");
		}
		else {
			checkQueuedListeners();
		}
		if (listenerList_ != null) {
			++inEventCount_;
			listenerList_ = listenerList_.doValueChanged(valueValueMaybeNull, this, sourceMaybeNull);
			--inEventCount_;
		}
	}
	/**
	 * Unlike setNameValue and setAllValues, it fires a change event on every call, even when the
	 * value is unchanged.
	 */
	public final PGSimpleDoubleDataData setValueValue(double value)
	{
		{
			valueValue_ = value;
			fireValueChanged(value, null);
		}
		return this;
	}
	private final PGSimpleDoubleDataData fullyUpdateValueValue(double value)
	{
		valueValue_ = value;
		valueOutputValue_ = value;
		return this;
	}
	public final double getValueValue()
	{
		return valueValue_;
	}
	/**
	 * Like setValueValue it fires on every call, passing the given source to listeners.
	 */
	public final PGSimpleDoubleDataData setValueValueWithSource(double value, Object sourceMaybeNull)
	{
		{			valueValue_ = value;
			fireValueChanged(value, sourceMaybeNull);
		}
		return this;
	}
}
