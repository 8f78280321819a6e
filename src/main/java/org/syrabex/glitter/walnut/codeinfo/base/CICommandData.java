/*
 * Keeps one command entry of a tree-shaped document. It holds four string fields (title, type,
 * description, quick), each as a staged value plus a committed output value. It sits in a doubly
 * linked sibling chain with a zero-based position index and owns two CISpecificData child chains,
 * for examples and options. Setters change staged values and notify listeners, commit copies
 * staged values to output, and constructWriter emits output values and children as tags "e" and
 * "o", which NodeBuilder reads back. Listener additions and removals are queued and merged only
 * when an event fires outside another event.
 */
package org.syrabex.glitter.walnut.codeinfo.base;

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

public final class CICommandData {
	/**
	 * Sibling links. The chain runs head to tail through next_, while getListLength,
	 * systemRemoveAll and constructWriterIn walk backwards through previous_.
	 */
	private CICommandData previous_;
	private CICommandData next_;
	private final WalnutEnvironment environment_;
	private final boolean isFresh_;
	/**
	 * Head of the index listeners, with a new node pushed on each add; while it is null, index
	 * changes are not reported to anyone.
	 */
	private NodeIndexInParentListenersListNode nodeRefIndexInParentListenerList_ = null;
	/**
	 * Zero-based position among siblings, kept equal to the previous sibling's index plus one by
	 * updateIndexesForward; a new node starts at 0.
	 */
	private int nodeRefIndexInParent_;
	private CICommandParent generalParent_;
	private boolean active_ = true;
	private final int uid_;
	/**
	 * Listener lists are singly linked through previous_, newest first. Events go to
	 * listenerList_, the queue holds pending additions and the remove queue holds pending
	 * removals; checkQueuedListeners merges both before an outermost event.
	 */
	private ListenerList listenerList_ = null;
	private ListenerList listenerListQueue_ = null;
	private ListenerList listenerListRemoveQueue_ = null;
	/**
	 * Depth of events now being dispatched; while above zero, queued listener changes stay pending
	 * so the list being walked is not replaced.
	 */
	private int inEventCount_ = 0;
	/**
	 * Set by the first systemRemoveConnection; a second call throws.
	 */
	private boolean deleted_ = false;
	/**
	 * Parent callbacks handed to example children, so their adds and deletes can move
	 * examplesMultiStart_ and examplesMultiEnd_.
	 */
	private final ExamplesParentImpl parentForExamples_;
	/**
	 * Tail and head of the example chain; both are null when it is empty and the same child when
	 * it has one.
	 */
	private CISpecificData examplesMultiEnd_;
	private CISpecificData examplesMultiStart_;
	private final OptionsParentImpl parentForOptions_;
	private CISpecificData optionsMultiEnd_;
	private CISpecificData optionsMultiStart_;
	/**
	 * Each field has a staged value, changed by the setters, and an output value, which only
	 * commit and the fullyUpdate methods write and which constructWriter emits.
	 */
	private String titleValue_ = "";
	private String titleOutputValue_ = "";
	private String typeValue_ = "";
	private String typeOutputValue_ = "";
	private String descriptionValue_ = "";
	private String descriptionOutputValue_ = "";
	private String quickValue_ = "";
	private String quickOutputValue_ = "";

	/**
	 * Staged and output values both start from the arguments, so a new node writes its initial
	 * values without a commit. The UID comes from the environment, and both child lists start
	 * empty.
	 */
	public CICommandData(WalnutEnvironment environment, boolean isFresh, CICommandParent generalParent, String title, String type, String description, String quick)
	{
		uid_ = environment.allocateUID();
		environment_ = environment;
		generalParent_ = generalParent;
		isFresh_ = isFresh;
		nodeRefIndexInParent_ = 0;
		// The two parent adapters capture this node so children can update its head and tail
		// fields.
		parentForExamples_ = new ExamplesParentImpl(this);
		parentForOptions_ = new OptionsParentImpl(this);
		examplesMultiEnd_ = null;
		examplesMultiStart_ = null;
		optionsMultiEnd_ = null;
		optionsMultiStart_ = null;
		titleValue_ = title;
		titleOutputValue_ = title;
		typeValue_ = type;
		typeOutputValue_ = type;
		descriptionValue_ = description;
		descriptionOutputValue_ = description;
		quickValue_ = quick;
		quickOutputValue_ = quick;
	}

	/**
	 * Copies only the staged values, firing a changed event for each field that differs; this
	 * node's output values stay as they were until the next commit.
	 */
	public final void copyAllParametersFrom(CICommandData source)
	{
		setAllValues(source.titleValue_, source.typeValue_, source.descriptionValue_, source.quickValue_);
	}

	/**
	 * Each field is set, and its event fired with a null source, only when JSONUtil reports a
	 * mismatch, so passing the current values fires nothing. Fields are handled in the order
	 * title, type, description, quick.
	 */
	public final CICommandData setAllValues(String title, String type, String description, String quick)
	{
		if (!JSONUtil.isStringsMatchNullOk(titleValue_, title))
		{
			titleValue_ = title;
			fireTitleChanged(title, null);
		}
		if (!JSONUtil.isStringsMatchNullOk(typeValue_, type))
		{
			typeValue_ = type;
			fireTypeChanged(type, null);
		}
		if (!JSONUtil.isStringsMatchNullOk(descriptionValue_, description))
		{
			descriptionValue_ = description;
			fireDescriptionChanged(description, null);
		}
		if (!JSONUtil.isStringsMatchNullOk(quickValue_, quick))
		{
			quickValue_ = quick;
			fireQuickChanged(quick, null);
		}
		return this;
	}

	/**
	 * Compares staged values, not output values, with String.equals, so uncommitted edits count
	 * toward the match.
	 */
	public final boolean isParameterMatches(CICommandData other)
	{
		if (!other.titleValue_.equals(titleValue_))
			return false;
		if (!other.typeValue_.equals(typeValue_))
			return false;
		if (!other.descriptionValue_.equals(descriptionValue_))
			return false;
		if (!other.quickValue_.equals(quickValue_))
			return false;
		return true;
	}

	public final CICommandData getNext()
	{
		return next_;
	}

	public final int getResidentUID()
	{
		return uid_;
	}

	/**
	 * The flag is read and written under the environment lock here, while constructWriter and the
	 * list walks read the field directly.
	 */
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
	 * With doPrevious set, recurses to the head first, so siblings are emitted head to tail even
	 * though the call starts here. Inactive nodes add no tag, but the recursion still passes
	 * through them. Example: a chain A, B, C called on C writes A, B, C.
	 */
	public final void constructWriterIn(String myTag, ShellDirectWriterNode parent, boolean doPrevious)
	{
		if (doPrevious && (previous_ != null))
			previous_.constructWriterIn(myTag, parent, doPrevious);
		if (active_)
		{
			ShellDirectWriterNode node = parent.addChild(myTag);
			constructWriter(node);
		}
	}

	/**
	 * Writes the committed output values, not the staged ones, then the children. Each child
	 * list's tail goes to constructWriterIn with doPrevious set, examples under "e" before options
	 * under "o". An inactive node writes nothing to the node it was given.
	 */
	public final void constructWriter(ShellDirectWriterNode node)
	{
		if (active_)
		{
			node.setStringParameter("title", titleOutputValue_);
			node.setStringParameter("type", typeOutputValue_);
			node.setStringParameter("description", descriptionOutputValue_);
			node.setStringParameter("quick", quickOutputValue_);
			if (examplesMultiEnd_ != null)
				examplesMultiEnd_.constructWriterIn("e", node, true);
			if (optionsMultiEnd_ != null)
				optionsMultiEnd_.constructWriterIn("o", node, true);
			node.endNode();
		}
	}

	/**
	 * Counts this node and every node before it, not those after, so calling it on the tail gives
	 * the chain length. Example: A active, B inactive, C active, called on C with includeInactive
	 * false, gives 2.
	 */
	public final int getListLength(boolean includeInactive)
	{
		if (previous_ != null)
		{
			if (includeInactive || active_)
				return 1 + previous_.getListLength(includeInactive);
			else
				return previous_.getListLength(includeInactive);
		}
		else
		{
			if (includeInactive || active_)
				return 1;
			else
				return 0;
		}
	}

	/**
	 * Links next directly after this node and renumbers from it, without telling the parent and
	 * without keeping any node that was after this one; addAfter is the variant that splices and
	 * notifies.
	 */
	public final void append(CICommandData next)
	{
		next.previous_ = this;
		next_ = next;
		next.updateIndexesForward(nodeRefIndexInParent_);
	}

	/**
	 * Sets this node to previousIndex plus one and carries on to the tail; listeners hear only of
	 * nodes whose index really changed. Example: after index 3, nodes holding 5 and 6 become 4 and
	 * 5.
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
			next_.updateIndexesForward(nodeRefIndexInParent_);
	}

	/**
	 * Overwrites links, index and parent exactly as given, with no renumbering and no index
	 * events.
	 */
	public final void systemForceLinks(CICommandData newPrevious, CICommandData newNext, int refIndexInParent, CICommandParent myNewParent)
	{
		nodeRefIndexInParent_ = refIndexInParent;
		generalParent_ = myNewParent;
		previous_ = newPrevious;
		next_ = newNext;
	}

	/**
	 * Splices newItem between this node and its old next, numbers newItem one past this node and
	 * pushes the rest forward. It then tells the parent so the parent can move its tail pointer.
	 */
	private final void doAddAfter(CICommandData newItem, Object source)
	{
		CICommandData oldNext = next_;
		newItem.previous_ = this;
		newItem.next_ = oldNext;
		if (oldNext != null)
			oldNext.previous_ = newItem;
		next_ = newItem;
		newItem.updateIndexesForward(nodeRefIndexInParent_);
		generalParent_.nodeAddedAfter(this, newItem);
	}

	/**
	 * Splices newItem in front of this node: newItem takes this node's old index, and this node
	 * and all after it shift up by one. Example: inserting before index 2 gives the new item 2 and
	 * this node 3.
	 */
	private final void doAddBefore(CICommandData newItem, Object source)
	{
		CICommandData oldPrevious = previous_;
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
	 * Creates the node now, so it already has its UID, but links it only when
	 * DelayedAfterAdder.doAdd runs.
	 */
	public final DelayedAfterAdder delayedAddAfter(String title, String type, String description, String quick)
	{
		CICommandData newItem = new CICommandData(environment_, true, generalParent_, title, type, description, quick);
		return new DelayedAfterAdder(this, newItem);
	}

	/**
	 * The new node shares this node's environment and parent and is marked fresh.
	 */
	public final CICommandData addAfter(String title, String type, String description, String quick, Object source)
	{
		CICommandData newItem = new CICommandData(environment_, true, generalParent_, title, type, description, quick);
		doAddAfter(newItem, source);
		return newItem;
	}

	public final CICommandData addBefore(String title, String type, String description, String quick, Object source)
	{
		CICommandData newItem = new CICommandData(environment_, true, generalParent_, title, type, description, quick);
		doAddBefore(newItem, source);
		return newItem;
	}

	/**
	 * Swaps this node with its previous sibling and swaps their indexes; only the two swapped
	 * nodes fire index events. Example: A0, B1, C2 with B moved gives B0, A1, C2.
	 */
	public final void moveTowardHead()
	{
		if (previous_ != null)
		{
			CICommandData oldPrevious = previous_;
			oldPrevious.next_ = next_;
			if (next_ != null)
				next_.previous_ = oldPrevious;
			next_ = oldPrevious;
			// previous_ still points at the old previous sibling here, so the increment lands on
			// it; the link itself moves two lines later.
			nodeRefIndexInParent_--;
			previous_.nodeRefIndexInParent_++;
			previous_ = oldPrevious.previous_;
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
	 * Mirror of moveTowardHead: swaps with the next sibling, moving this node's index up one and
	 * that sibling's down one.
	 */
	public final void moveTowardTail()
	{
		if (next_ != null)
		{
			CICommandData oldNext = next_;
			oldNext.previous_ = previous_;
			if (previous_ != null)
				previous_.next_ = oldNext;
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
	 * Each add pushes a new head node holding l in front of the old list.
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
	 * Walks recursively to the tail and attaches newData there, numbering it one past the tail.
	 */
	public final void appendEnd(CICommandData newData)
	{
		if (next_ != null)
			next_.appendEnd(newData);
		else
		{
			newData.previous_ = this;
			next_ = newData;
			newData.updateIndexesForward(nodeRefIndexInParent_);
		}
	}

	/**
	 * Links previous in front of this node; this node then takes previous's index plus one, and
	 * all later nodes are renumbered.
	 */
	public final void prepend(CICommandData previous)
	{
		previous.next_ = this;
		previous_ = previous;
		updateIndexesForward(previous.nodeRefIndexInParent_);
	}

	/**
	 * Links next behind this node, gives this node next's old index and shifts next and those
	 * after it up by one. Example: with a head at 0, the new node takes 0 and the old head becomes
	 * 1; the insertFront methods use this to put a child at the start.
	 */
	public final void postpend(CICommandData next)
	{
		next.previous_ = this;
		next_ = next;
		int index = next.nodeRefIndexInParent_;
		nodeRefIndexInParent_ = index;
		next.updateIndexesForward(index);
	}

	public final CICommandData getPrevious()
	{
		return previous_;
	}

	/**
	 * Identity search along the previous_ links; an entry whose reference was cleared never
	 * matches a non-null l.
	 */
	private final static boolean contains(CICommandListener l, ListenerList list)
	{
		while (list != null)
		{
			if (list.listener_.get() == l)
				return true;
			list = list.previous_;
		}
		return false;
	}

	/**
	 * Additions are queued, not applied, so an event being dispatched does not see the list
	 * change. If the same listener is waiting to be removed, that removal is dropped and any
	 * current entry leaves the active list, so after the next merge it appears once, from the
	 * queue.
	 */
	public final void addListener(CICommandListener l, boolean isWeakReference)
	{
		synchronized (environment_.getLockObject())
		{
			listenerListQueue_ = new ListenerList(l, isWeakReference, listenerListQueue_);
			if (contains(l, listenerListRemoveQueue_))
			{
				listenerListRemoveQueue_ = listenerListRemoveQueue_.getWithRemoved(l);
				if (listenerList_ != null)
					listenerList_ = listenerList_.getWithRemoved(l);
			}
		}
	}

	/**
	 * Queues a removal entry holding a weak reference and drops l from pending additions, so an
	 * add followed by a remove before the next event cancels out.
	 */
	public final void removeListener(CICommandListener l)
	{
		synchronized (environment_.getLockObject())
		{
			listenerListRemoveQueue_ = new ListenerList(l, true, listenerListRemoveQueue_);
			if (listenerListQueue_ != null)
				listenerListQueue_ = listenerListQueue_.getWithRemoved(l);
		}
	}

	// Applies pending removals first, then moves queued additions into the active list
	private final void checkQueuedListeners()
	{
		// Each pending removal is applied to the active list, and the loop stops early once that
		// list is empty.
		if (listenerListRemoveQueue_ != null)
		{
			ListenerList end = listenerListRemoveQueue_;
			while ((end != null) && (listenerList_ != null))
			{
				CICommandListener l = end.listener_.get();
				listenerList_ = listenerList_.getWithRemoved(l);
				end = end.previous_;
			}
			listenerListRemoveQueue_ = null;
		}
		if (listenerListQueue_ != null)
		{
			// Queued additions go in front of the active ones: attach hooks the active list onto
			// the queue's last node.
			if (listenerList_ != null)
				listenerListQueue_.attach(listenerList_);
			listenerList_ = listenerListQueue_;
			listenerListQueue_ = null;
		}
	}

	/**
	 * Outside any event it first merges the listener queues; inside one it only logs and
	 * dispatches to the list as it stands. Listeners that ask not to be kept, or whose references
	 * were cleared, drop out of the returned list.
	 */
	private final void fireCommitPerformed()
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
			listenerList_ = listenerList_.doCommit(this, null);
			inEventCount_--;
		}
	}

	/**
	 * Same as fireCommitPerformed but passes source through to each listener.
	 */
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

	/**
	 * Reports a lost reference to listeners, with the same queue handling and pruning as the
	 * commit events.
	 */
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

	/**
	 * Tells every listener of the deletion and then sets the list to null, so no listener is kept
	 * past deletion.
	 */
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
			listenerList_ = null;
			inEventCount_--;
		}
	}

	/**
	 * Identity search from the end, so with duplicates the last position is returned; -1 when
	 * absent.
	 */
	public static final int indexIn(CICommandData query, CICommandData[] array)
	{
		for (int i = array.length - 1; i >= 0; i--)
		{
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
	 * Commits under the environment lock and then calls notifyOfChange; commitNoLock does the same
	 * work without locking or notifying.
	 */
	public final void commit()
	{
		synchronized (environment_.getLockObject())
		{
			commitNoLock();
			environment_.notifyOfChange();
		}
	}

	public final void commitNoLock()
	{
		commitBase();
		fireCommitPerformed();
	}

	/**
	 * Copies each staged value to its output field, which makes it the value constructWriter
	 * writes.
	 */
	private final void commitBase()
	{
		titleOutputValue_ = titleValue_;
		typeOutputValue_ = typeValue_;
		descriptionOutputValue_ = descriptionValue_;
		quickOutputValue_ = quickValue_;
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
	 * Sets both staged and output values straight from the parameter source, without firing change
	 * events; each request passes the key and the current staged value.
	 */
	public final void rebuildParameters(ShellParameterSource parameters)
	{
		fullyUpdateTitleValue(parameters.requestStringValue("title", titleValue_));
		fullyUpdateTypeValue(parameters.requestStringValue("type", typeValue_));
		fullyUpdateDescriptionValue(parameters.requestStringValue("description", descriptionValue_));
		fullyUpdateQuickValue(parameters.requestStringValue("quick", quickValue_));
	}

	public final void deleteThisNode(boolean deleteChildrenFirst)
	{
		systemRemoveConnection(true, deleteChildrenFirst);
	}

	/**
	 * Unlinks this node, closes the gap in the numbering, optionally deletes children one by one,
	 * then clears any remaining child chains and fires the delete event, and finally tells the
	 * parent the old neighbours. Example: deleting B1 from A0, B1, C2 leaves C at 1; deleting the
	 * head starts from -1, so the new head gets 0.
	 */
	public final void systemRemoveConnection(boolean notifyParent, boolean deleteChildrenFirst)
	{
		// A node can be removed only once; the flag is set before any unlinking.
		if (deleted_)
			throw new RuntimeException("Deleted twice!");
		deleted_ = true;
		synchronized (environment_.getLockObject())
		{
			CICommandData previous = previous_;
			CICommandData next = next_;
			if (previous != null)
				previous.next_ = next;
			if (next != null)
			{
				next.previous_ = previous;
				int startIndex;
				if (previous == null)
					startIndex = -1;
				else
					startIndex = previous.nodeRefIndexInParent_;
				next.updateIndexesForward(startIndex);
			}
			// With deleteChildrenFirst, each child gets its own removal walk and the start and end
			// fields are cleared, so systemRemoveDataMe then finds no children left.
			if (deleteChildrenFirst)
			{
				systemBaseRemoveAllExamples(deleteChildrenFirst);
				systemBaseRemoveAllOptions(deleteChildrenFirst);
			}
			systemRemoveDataMe();
			if (notifyParent && (generalParent_ != null))
				generalParent_.nodeDeleted(this, previous, next);
		}
	}

	/**
	 * Clears both child chains through systemRemoveAll on their tails and fires the node-deleted
	 * event with a null source; only after that are this node's own links dropped.
	 */
	private final void systemRemoveDataMe()
	{
		if (examplesMultiEnd_ != null)
		{
			examplesMultiEnd_.systemRemoveAll();
			examplesMultiEnd_ = null;
			examplesMultiStart_ = null;
		}
		if (optionsMultiEnd_ != null)
		{
			optionsMultiEnd_.systemRemoveAll();
			optionsMultiEnd_ = null;
			optionsMultiStart_ = null;
		}
		fireNodeDeleted(null);
		previous_ = null;
		next_ = null;
	}

	/**
	 * Recurses to the head first, so the chain from the head up to this node is cleared in
	 * head-first order; nodes after this one are left alone.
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

	/**
	 * Linear search by UID from the head; null when no example has it.
	 */
	public final CISpecificData getExamplesByResidentUID(int uid)
	{
		CISpecificData current = examplesMultiStart_;
		while (current != null)
		{
			if (current.getResidentUID() == uid)
				return current;
			current = current.getNext();
		}
		return null;
	}

	public final CISpecificData getExamplesFirst()
	{
		return examplesMultiStart_;
	}

	public final CISpecificData getExamplesLast()
	{
		return examplesMultiEnd_;
	}

	/**
	 * Position counted among active children only, unless includeInactive is set; the child itself
	 * is found even when inactive. Example: A active, B inactive, C active gives C index 1 when
	 * inactive ones are skipped.
	 */
	public final int indexOfExamples(CISpecificData child, boolean includeInactive)
	{
		CISpecificData current = examplesMultiStart_;
		int currentIndex = 0;
		while (current != null)
		{
			if (current == child)
				return currentIndex;
			if (includeInactive || current.isActive())
				currentIndex = currentIndex + 1;
			current = current.getNext();
		}
		return -1;
	}

	/**
	 * Counts every child, inactive ones included, so its index follows getExamples(true) rather
	 * than indexOfExamples with includeInactive false.
	 */
	public final CISpecificData getExamplesQuiet(int requestIndex)
	{
		CISpecificData current = examplesMultiStart_;
		int currentIndex = 0;
		while (current != null)
		{
			if (currentIndex == requestIndex)
				return current;
			currentIndex = currentIndex + 1;
			current = current.getNext();
		}
		return null;
	}

	/**
	 * Stops as soon as the receiver returns false.
	 */
	public final void iterateExamples(CISpecificData.CISpecificReceiver receiver)
	{
		CISpecificData current = examplesMultiStart_;
		while (current != null)
		{
			if (!receiver.useData(current))
				return;
			current = current.getNext();
		}
	}

	/**
	 * Walks from the tail, reading each previous link before the child is removed, and removes
	 * with notifyParent false. The start and end fields are cleared here rather than through
	 * parent callbacks. Returns how many children there were, active or not.
	 */
	private final int systemBaseRemoveAllExamples(boolean deleteChildrenFirst)
	{
		int count = 0;
		CISpecificData child = examplesMultiEnd_;
		while (child != null)
		{
			CISpecificData previous;
			count = count + 1;
			previous = child.getPrevious();
			child.systemRemoveConnection(false, deleteChildrenFirst);
			child = previous;
		}
		examplesMultiEnd_ = null;
		examplesMultiStart_ = null;
		return count;
	}

	/**
	 * Appends at the tail: prepend links the old tail in front of newChild and numbers newChild
	 * after it, and the first child also becomes the head.
	 */
	private final void doAddExamplesImpl(CISpecificData newChild)
	{
		if (examplesMultiEnd_ != null)
			newChild.prepend(examplesMultiEnd_);
		examplesMultiEnd_ = newChild;
		if (examplesMultiStart_ == null)
			examplesMultiStart_ = newChild;
	}

	/**
	 * Builds the child now, bound to the examples parent adapter, but attaches it only when
	 * ExamplesNodeAdder.doAddChild runs.
	 */
	public final ExamplesNodeAdder delayedAddExamples()
	{
		CISpecificData newChild = new CISpecificData(environment_, true, parentForExamples_, "");
		return new ExamplesNodeAdder(newChild, this);
	}

	public final int getExamplesCount(boolean includeInactive)
	{
		int count = 0;
		CISpecificData child = examplesMultiEnd_;
		while (child != null)
		{
			if (includeInactive || child.isActive())
				count++;
			child = child.getPrevious();
		}
		return count;
	}

	/**
	 * Sizes the array with a first count, then fills it from the tail backwards so it ends up head
	 * to tail. Example: A, B inactive, C with includeInactive false gives [A, C].
	 */
	public final CISpecificData[] getExamples(boolean includeInactive)
	{
		int childCount = getExamplesCount(includeInactive);
		CISpecificData[] result = new CISpecificData[childCount];
		CISpecificData child = examplesMultiEnd_;
		int currentIndex = childCount - 1;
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
	 * newToOldLookup[i] names the current position of the child that should move to position i.
	 * All children, inactive ones too, are relinked and renumbered from 0. Example: children A, B,
	 * C with lookup {2, 0, 1} become C, A, B. The lookup must be at least as long as the child
	 * list.
	 */
	public final void examplesRearrange(int[] newToOldLookup)
	{
		CISpecificData[] children = getExamples(true);
		int length = children.length;
		if (length != 0)
		{
			CISpecificData current = null;
			CISpecificData previous = null;
			CISpecificData next;
			CISpecificData newListEnd = null;
			CISpecificData newListStart = null;
			next = children[newToOldLookup[0]];
			newListStart = next;
			int currentIndex = 0;
			int nextIndex;
			for (nextIndex = 1; nextIndex < length; nextIndex++)
			{
				previous = current;
				current = next;
				next = children[newToOldLookup[nextIndex]];
				current.systemForceLinks(previous, next, currentIndex, parentForExamples_);
				currentIndex = nextIndex;
			}
			// The loop leaves the last child in next, which becomes the tail with no next link;
			// with one child the loop is skipped and that child is linked alone at index 0.
			next.systemForceLinks(current, null, currentIndex, parentForExamples_);
			newListEnd = next;
			examplesMultiStart_ = newListStart;
			examplesMultiEnd_ = newListEnd;
		}
	}

	/**
	 * Replaces the chain with the array's order, numbering from 0; an empty array leaves both
	 * start and end null.
	 */
	public final void setExamplesTo(CISpecificData[] newOrder)
	{
		CISpecificData current = null;
		CISpecificData previous = null;
		CISpecificData next;
		CISpecificData newListEnd = null;
		CISpecificData newListStart = null;
		int length = newOrder.length;
		if (length > 0)
		{
			next = newOrder[0];
			newListStart = next;
			int currentIndex = 0;
			int nextIndex;
			for (nextIndex = 1; nextIndex < length; nextIndex++)
			{
				previous = current;
				current = next;
				next = newOrder[nextIndex];
				current.systemForceLinks(previous, next, currentIndex, parentForExamples_);
				currentIndex = nextIndex;
			}
			next.systemForceLinks(current, null, currentIndex, parentForExamples_);
			newListEnd = next;
		}
		examplesMultiStart_ = newListStart;
		examplesMultiEnd_ = newListEnd;
	}

	public final CISpecificData addExamples()
	{
		CISpecificData newChild = new CISpecificData(environment_, true, parentForExamples_, "");
		doAddExamplesImpl(newChild);
		return newChild;
	}

	/**
	 * Puts the new child at the head through postpend; it also becomes the tail when the list was
	 * empty.
	 */
	public final CISpecificData insertFrontExamples()
	{
		CISpecificData newChild = new CISpecificData(environment_, true, parentForExamples_, "");
		doAddExamplesImpl_1(newChild);
		return newChild;
	}

	private final void doAddExamplesImpl_1(CISpecificData newChild)
	{
		if (examplesMultiStart_ != null)
			newChild.postpend(examplesMultiStart_);
		examplesMultiStart_ = newChild;
		if (examplesMultiEnd_ == null)
			examplesMultiEnd_ = newChild;
	}

	/**
	 * Locked wrapper around systemBaseRemoveAllExamples that also calls notifyOfChange and returns
	 * the number removed.
	 */
	public final int removeAllExamples(boolean deleteChildrenFirst)
	{
		synchronized (environment_.getLockObject())
		{
			int count;
			count = systemBaseRemoveAllExamples(deleteChildrenFirst);
			environment_.notifyOfChange();
			return count;
		}
	}

	/**
	 * Searches from the tail by identity and removes the first match with notifyParent true,
	 * unlike the remove-all loop; returns false when toRemove is not a child here.
	 */
	public final boolean removeExamples(CISpecificData toRemove, boolean deleteChildrenFirst)
	{
		synchronized (environment_.getLockObject())
		{
			boolean success = false;
			CISpecificData current = examplesMultiEnd_;
			CISpecificData previous;
			while (current != null)
			{
				previous = current.getPrevious();
				if (current == toRemove)
				{
					current.systemRemoveConnection(true, deleteChildrenFirst);
					success = true;
					return success;
				}
				current = previous;
			}
			return success;
		}
	}

	/**
	 * The options methods mirror the examples ones, working on optionsMultiStart_,
	 * optionsMultiEnd_ and the options parent adapter.
	 */
	public final CISpecificData getOptionsByResidentUID(int uid)
	{
		CISpecificData current = optionsMultiStart_;
		while (current != null)
		{
			if (current.getResidentUID() == uid)
				return current;
			current = current.getNext();
		}
		return null;
	}

	public final CISpecificData getOptionsFirst()
	{
		return optionsMultiStart_;
	}

	public final CISpecificData getOptionsLast()
	{
		return optionsMultiEnd_;
	}

	public final int indexOfOptions(CISpecificData child, boolean includeInactive)
	{
		CISpecificData current = optionsMultiStart_;
		int currentIndex = 0;
		while (current != null)
		{
			if (current == child)
				return currentIndex;
			if (includeInactive || current.isActive())
				currentIndex = currentIndex + 1;
			current = current.getNext();
		}
		return -1;
	}

	public final CISpecificData getOptionsQuiet(int requestIndex)
	{
		CISpecificData current = optionsMultiStart_;
		int currentIndex = 0;
		while (current != null)
		{
			if (currentIndex == requestIndex)
				return current;
			currentIndex = currentIndex + 1;
			current = current.getNext();
		}
		return null;
	}

	public final void iterateOptions(CISpecificData.CISpecificReceiver receiver)
	{
		CISpecificData current = optionsMultiStart_;
		while (current != null)
		{
			if (!receiver.useData(current))
				return;
			current = current.getNext();
		}
	}

	/**
	 * Removes from the tail with notifyParent false and clears the options start and end fields
	 * itself.
	 */
	private final int systemBaseRemoveAllOptions(boolean deleteChildrenFirst)
	{
		int count = 0;
		CISpecificData child = optionsMultiEnd_;
		while (child != null)
		{
			CISpecificData previous;
			count = count + 1;
			previous = child.getPrevious();
			child.systemRemoveConnection(false, deleteChildrenFirst);
			child = previous;
		}
		optionsMultiEnd_ = null;
		optionsMultiStart_ = null;
		return count;
	}

	private final void doAddOptionsImpl(CISpecificData newChild)
	{
		if (optionsMultiEnd_ != null)
			newChild.prepend(optionsMultiEnd_);
		optionsMultiEnd_ = newChild;
		if (optionsMultiStart_ == null)
			optionsMultiStart_ = newChild;
	}

	public final OptionsNodeAdder delayedAddOptions()
	{
		CISpecificData newChild = new CISpecificData(environment_, true, parentForOptions_, "");
		return new OptionsNodeAdder(newChild, this);
	}

	public final int getOptionsCount(boolean includeInactive)
	{
		int count = 0;
		CISpecificData child = optionsMultiEnd_;
		while (child != null)
		{
			if (includeInactive || child.isActive())
				count++;
			child = child.getPrevious();
		}
		return count;
	}

	public final CISpecificData[] getOptions(boolean includeInactive)
	{
		int childCount = getOptionsCount(includeInactive);
		CISpecificData[] result = new CISpecificData[childCount];
		CISpecificData child = optionsMultiEnd_;
		int currentIndex = childCount - 1;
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
	 * Same lookup rule as examplesRearrange: newToOldLookup[i] is the current position of the
	 * option that moves to position i.
	 */
	public final void optionsRearrange(int[] newToOldLookup)
	{
		CISpecificData[] children = getOptions(true);
		int length = children.length;
		if (length != 0)
		{
			CISpecificData current = null;
			CISpecificData previous = null;
			CISpecificData next;
			CISpecificData newListEnd = null;
			CISpecificData newListStart = null;
			next = children[newToOldLookup[0]];
			newListStart = next;
			int currentIndex = 0;
			int nextIndex;
			for (nextIndex = 1; nextIndex < length; nextIndex++)
			{
				previous = current;
				current = next;
				next = children[newToOldLookup[nextIndex]];
				current.systemForceLinks(previous, next, currentIndex, parentForOptions_);
				currentIndex = nextIndex;
			}
			next.systemForceLinks(current, null, currentIndex, parentForOptions_);
			newListEnd = next;
			optionsMultiStart_ = newListStart;
			optionsMultiEnd_ = newListEnd;
		}
	}

	public final void setOptionsTo(CISpecificData[] newOrder)
	{
		CISpecificData current = null;
		CISpecificData previous = null;
		CISpecificData next;
		CISpecificData newListEnd = null;
		CISpecificData newListStart = null;
		int length = newOrder.length;
		if (length > 0)
		{
			next = newOrder[0];
			newListStart = next;
			int currentIndex = 0;
			int nextIndex;
			for (nextIndex = 1; nextIndex < length; nextIndex++)
			{
				previous = current;
				current = next;
				next = newOrder[nextIndex];
				current.systemForceLinks(previous, next, currentIndex, parentForOptions_);
				currentIndex = nextIndex;
			}
			next.systemForceLinks(current, null, currentIndex, parentForOptions_);
			newListEnd = next;
		}
		optionsMultiStart_ = newListStart;
		optionsMultiEnd_ = newListEnd;
	}

	public final CISpecificData addOptions()
	{
		CISpecificData newChild = new CISpecificData(environment_, true, parentForOptions_, "");
		doAddOptionsImpl(newChild);
		return newChild;
	}

	public final CISpecificData insertFrontOptions()
	{
		CISpecificData newChild = new CISpecificData(environment_, true, parentForOptions_, "");
		doAddOptionsImpl_1(newChild);
		return newChild;
	}

	private final void doAddOptionsImpl_1(CISpecificData newChild)
	{
		if (optionsMultiStart_ != null)
			newChild.postpend(optionsMultiStart_);
		optionsMultiStart_ = newChild;
		if (optionsMultiEnd_ == null)
			optionsMultiEnd_ = newChild;
	}

	public final int removeAllOptions(boolean deleteChildrenFirst)
	{
		synchronized (environment_.getLockObject())
		{
			int count;
			count = systemBaseRemoveAllOptions(deleteChildrenFirst);
			environment_.notifyOfChange();
			return count;
		}
	}

	/**
	 * Identity search from the tail; the first match is removed with parent notification.
	 */
	public final boolean removeOptions(CISpecificData toRemove, boolean deleteChildrenFirst)
	{
		synchronized (environment_.getLockObject())
		{
			boolean success = false;
			CISpecificData current = optionsMultiEnd_;
			CISpecificData previous;
			while (current != null)
			{
				previous = current.getPrevious();
				if (current == toRemove)
				{
					current.systemRemoveConnection(true, deleteChildrenFirst);
					success = true;
					return success;
				}
				current = previous;
			}
			return success;
		}
	}

	/**
	 * Field change events use the same queue handling as commit events; listeners with cleared
	 * references are pruned, but none can ask to be dropped here.
	 */
	private final void fireTitleChanged(String value, Object source)
	{
		if (inEventCount_ > 0)
		{
			Debug.println(new Object[] {"Already in event when fire ", "title", " event called"});
		}
		else
			checkQueuedListeners();
		if (listenerList_ != null)
		{
			inEventCount_++;
			listenerList_ = listenerList_.doTitleChanged(value, this, source);
			inEventCount_--;
		}
	}

	/**
	 * Changes only the staged value, and the output stays until commit. Example: setting the same
	 * title again fires nothing.
	 */
	public final CICommandData setTitleValue(String value)
	{
		if (!JSONUtil.isStringsMatchNullOk(titleValue_, value))
		{
			titleValue_ = value;
			fireTitleChanged(value, null);
		}
		return this;
	}

	/**
	 * Sets staged and output together without an event; rebuildParameters uses it when loading.
	 */
	private final CICommandData fullyUpdateTitleValue(String value)
	{
		titleValue_ = value;
		titleOutputValue_ = value;
		return this;
	}

	public final String getTitleValue()
	{
		return titleValue_;
	}

	/**
	 * Same as setTitleValue, but passes source on to listeners.
	 */
	public final CICommandData setTitleValueWithSource(String value, Object source)
	{
		if (!JSONUtil.isStringsMatchNullOk(titleValue_, value))
		{
			titleValue_ = value;
			fireTitleChanged(value, source);
		}
		return this;
	}

	private final void fireTypeChanged(String value, Object source)
	{
		if (inEventCount_ > 0)
		{
			Debug.println(new Object[] {"Already in event when fire ", "type", " event called"});
		}
		else
			checkQueuedListeners();
		if (listenerList_ != null)
		{
			inEventCount_++;
			listenerList_ = listenerList_.doTypeChanged(value, this, source);
			inEventCount_--;
		}
	}

	/**
	 * Type, description and quick follow the title pattern: setters touch the staged value and
	 * fire, while fullyUpdate sets both values without firing.
	 */
	public final CICommandData setTypeValue(String value)
	{
		if (!JSONUtil.isStringsMatchNullOk(typeValue_, value))
		{
			typeValue_ = value;
			fireTypeChanged(value, null);
		}
		return this;
	}

	private final CICommandData fullyUpdateTypeValue(String value)
	{
		typeValue_ = value;
		typeOutputValue_ = value;
		return this;
	}

	public final String getTypeValue()
	{
		return typeValue_;
	}

	public final CICommandData setTypeValueWithSource(String value, Object source)
	{
		if (!JSONUtil.isStringsMatchNullOk(typeValue_, value))
		{
			typeValue_ = value;
			fireTypeChanged(value, source);
		}
		return this;
	}

	private final void fireDescriptionChanged(String value, Object source)
	{
		if (inEventCount_ > 0)
		{
			Debug.println(new Object[] {"Already in event when fire ", "description", " event called"});
		}
		else
			checkQueuedListeners();
		if (listenerList_ != null)
		{
			inEventCount_++;
			listenerList_ = listenerList_.doDescriptionChanged(value, this, source);
			inEventCount_--;
		}
	}

	public final CICommandData setDescriptionValue(String value)
	{
		if (!JSONUtil.isStringsMatchNullOk(descriptionValue_, value))
		{
			descriptionValue_ = value;
			fireDescriptionChanged(value, null);
		}
		return this;
	}

	private final CICommandData fullyUpdateDescriptionValue(String value)
	{
		descriptionValue_ = value;
		descriptionOutputValue_ = value;
		return this;
	}

	public final String getDescriptionValue()
	{
		return descriptionValue_;
	}

	public final CICommandData setDescriptionValueWithSource(String value, Object source)
	{
		if (!JSONUtil.isStringsMatchNullOk(descriptionValue_, value))
		{
			descriptionValue_ = value;
			fireDescriptionChanged(value, source);
		}
		return this;
	}

	private final void fireQuickChanged(String value, Object source)
	{
		if (inEventCount_ > 0)
		{
			Debug.println(new Object[] {"Already in event when fire ", "quick", " event called"});
		}
		else
			checkQueuedListeners();
		if (listenerList_ != null)
		{
			inEventCount_++;
			listenerList_ = listenerList_.doQuickChanged(value, this, source);
			inEventCount_--;
		}
	}

	public final CICommandData setQuickValue(String value)
	{
		if (!JSONUtil.isStringsMatchNullOk(quickValue_, value))
		{
			quickValue_ = value;
			fireQuickChanged(value, null);
		}
		return this;
	}

	private final CICommandData fullyUpdateQuickValue(String value)
	{
		quickValue_ = value;
		quickOutputValue_ = value;
		return this;
	}

	public final String getQuickValue()
	{
		return quickValue_;
	}

	public final CICommandData setQuickValueWithSource(String value, Object source)
	{
		if (!JSONUtil.isStringsMatchNullOk(quickValue_, value))
		{
			quickValue_ = value;
			fireQuickChanged(value, source);
		}
		return this;
	}

	/**
	 * Singly linked listener node, newest at the head, each holding a strong or weak reference
	 * through ReferenceTool.
	 */
	private static final class ListenerList {
		private final ReferenceTool<CICommandListener> listener_;
		private ListenerList previous_;

		public ListenerList(CICommandListener listener, boolean isWeakReference, ListenerList previous)
		{
			listener_ = new ReferenceTool<CICommandListener>(listener, isWeakReference);
			previous_ = previous;
		}

		/**
		 * Appends list after the last node of this chain.
		 */
		private final void attach(ListenerList list)
		{
			if (previous_ == null)
				previous_ = list;
			else
				previous_.attach(list);
		}

		/**
		 * Returns the chain without the first entry for toRemove, dropping any cleared entries met
		 * before that match; later duplicates of toRemove stay.
		 */
		private final ListenerList getWithRemoved(CICommandListener toRemove)
		{
			CICommandListener l = listener_.get();
			if (l == null)
			{
				if (previous_ != null)
					return previous_.getWithRemoved(toRemove);
				else
					return null;
			}
			else if (l == toRemove)
				return previous_;
			else
			{
				if (previous_ != null)
					previous_ = previous_.getWithRemoved(toRemove);
				return this;
			}
		}

		/**
		 * Recurses to the tail before calling this node's listener, so the oldest listener hears
		 * first and the newest last. A listener stays when it returns null or an option saying to
		 * keep it; otherwise, or when its reference is cleared, its node is skipped in the
		 * returned chain.
		 */
		private final ListenerList doCommit(CICommandData parent, Object sourceMaybeNull)
		{
			if (previous_ != null)
				previous_ = previous_.doCommit(parent, sourceMaybeNull);
			CICommandListener l = listener_.get();
			if (l == null)
				return previous_;
			ListenerOption option = l.cICommandCommitPerformed(parent, sourceMaybeNull);
			if ((option == null) || option.isShouldKeep())
				return this;
			else
				return previous_;
		}

		private final ListenerList doSingleRefLost(CICommandData parent, Object ref)
		{
			if (previous_ != null)
				previous_ = previous_.doSingleRefLost(parent, ref);
			CICommandListener l = listener_.get();
			if (l == null)
				return previous_;
			ListenerOption option = l.cICommandSingleRefLost(parent, ref);
			if ((option == null) || option.isShouldKeep())
				return this;
			else
				return previous_;
		}

		/**
		 * Notifies oldest first like the others, but returns nothing, because the caller discards
		 * the list afterwards.
		 */
		private final void doNodeDeleted(CICommandData parent, Object source)
		{
			if (previous_ != null)
				previous_.doNodeDeleted(parent, source);
			CICommandListener l = listener_.get();
			if (l != null)
				l.cICommandDeleted(parent, source);
		}

		/**
		 * Unlike the commit event, a change listener is always kept unless its reference was
		 * cleared.
		 */
		private final ListenerList doTitleChanged(String value, CICommandData parent, Object source)
		{
			if (previous_ != null)
				previous_ = previous_.doTitleChanged(value, parent, source);
			CICommandListener l = listener_.get();
			if (l == null)
				return previous_;
			l.titleChanged(parent, value, source);
			return this;
		}

		private final ListenerList doTypeChanged(String value, CICommandData parent, Object source)
		{
			if (previous_ != null)
				previous_ = previous_.doTypeChanged(value, parent, source);
			CICommandListener l = listener_.get();
			if (l == null)
				return previous_;
			l.typeChanged(parent, value, source);
			return this;
		}

		private final ListenerList doDescriptionChanged(String value, CICommandData parent, Object source)
		{
			if (previous_ != null)
				previous_ = previous_.doDescriptionChanged(value, parent, source);
			CICommandListener l = listener_.get();
			if (l == null)
				return previous_;
			l.descriptionChanged(parent, value, source);
			return this;
		}

		private final ListenerList doQuickChanged(String value, CICommandData parent, Object source)
		{
			if (previous_ != null)
				previous_ = previous_.doQuickChanged(value, parent, source);
			CICommandListener l = listener_.get();
			if (l == null)
				return previous_;
			l.quickChanged(parent, value, source);
			return this;
		}
	}

	/**
	 * Two-step add for an example: getNewChild lets the caller fill the child before doAddChild
	 * appends it at the tail, and a second doAddChild throws.
	 */
	public static final class ExamplesNodeAdder {
		private final CISpecificData newChild_;
		private final CICommandData parent_;
		private boolean added_ = false;

		public ExamplesNodeAdder(CISpecificData newChild, CICommandData parent)
		{
			newChild_ = newChild;
			parent_ = parent;
		}

		public final CISpecificData getNewChild()
		{
			return newChild_;
		}

		public final void doAddChild()
		{
			if (added_)
				throw new RuntimeException("Repeated adding!");
			added_ = true;
			parent_.doAddExamplesImpl(newChild_);
		}
	}

	/**
	 * Holds a node made by delayedAddAfter and splices it after the target when doAdd runs.
	 */
	public static final class DelayedAfterAdder {
		private final CICommandData newItem_;
		private final CICommandData toAddAfter_;

		public DelayedAfterAdder(CICommandData toAddAfter, CICommandData newItem)
		{
			newItem_ = newItem;
			toAddAfter_ = toAddAfter;
		}

		public final void doAdd(Object source)
		{
			toAddAfter_.doAddAfter(newItem_, source);
		}

		public final CICommandData getNewItem()
		{
			return newItem_;
		}
	}

	/**
	 * Reading side of constructWriter. Each "e" child tag appends an example and each "o" tag an
	 * option, loads its parameters and returns a builder for that child's nested tags; other tag
	 * names give null.
	 */
	public static final class NodeBuilder implements ShellReaderNode {
		private final CICommandData target_;

		public NodeBuilder(CICommandData target)
		{
			target_ = target;
		}

		@Override
		public final ShellReaderNode newChild(String name, ShellParameterSource parameters)
		{
			if (name.equals("e"))
			{
				CISpecificData newData;
				newData = target_.addExamples();
				newData.rebuildParameters(parameters);
				return new CISpecificData.NodeBuilder(newData);
			}
			else if (name.equals("o"))
			{
				CISpecificData newData;
				newData = target_.addOptions();
				newData.rebuildParameters(parameters);
				return new CISpecificData.NodeBuilder(newData);
			}
			else
				return null;
		}
	}

	public interface CICommandReceiver {
		public boolean useData(CICommandData data);
	}

	/**
	 * Keeps this node's example head and tail fields right when an example child is deleted or
	 * gets a sibling beside it, then calls notifyOfChange.
	 */
	private static final class ExamplesParentImpl implements CISpecificData.CISpecificParent {
		private final CICommandData baseData_;

		public ExamplesParentImpl(CICommandData baseData)
		{
			baseData_ = baseData;
		}

		/**
		 * A deleted tail hands the tail to its previous sibling and a deleted head hands the head
		 * to its next, so deleting the only child leaves both null.
		 */
		@Override
		public final void nodeDeleted(CISpecificData node, CISpecificData previous, CISpecificData next)
		{
			if (baseData_.examplesMultiEnd_ == node)
				baseData_.examplesMultiEnd_ = previous;
			if (baseData_.examplesMultiStart_ == node)
				baseData_.examplesMultiStart_ = next;
			baseData_.environment_.notifyOfChange();
		}

		/**
		 * Moves the tail when adding after it; a null node means the list was empty, so the new
		 * node becomes the head.
		 */
		@Override
		public final void nodeAddedAfter(CISpecificData node, CISpecificData newNode)
		{
			if (baseData_.examplesMultiEnd_ == node)
				baseData_.examplesMultiEnd_ = newNode;
			if (node == null)
				baseData_.examplesMultiStart_ = newNode;
			baseData_.environment_.notifyOfChange();
		}

		/**
		 * Moves the head when adding before it; with a null node the new node also becomes the
		 * tail.
		 */
		@Override
		public final void nodeAddedBefore(CISpecificData node, CISpecificData newNode)
		{
			if (baseData_.examplesMultiStart_ == node)
				baseData_.examplesMultiStart_ = newNode;
			if (node == null)
				baseData_.examplesMultiEnd_ = newNode;
			baseData_.environment_.notifyOfChange();
		}
	}

	/**
	 * Same as ExamplesParentImpl, but for the options chain.
	 */
	private static final class OptionsParentImpl implements CISpecificData.CISpecificParent {
		private final CICommandData baseData_;

		public OptionsParentImpl(CICommandData baseData)
		{
			baseData_ = baseData;
		}

		@Override
		public final void nodeDeleted(CISpecificData node, CISpecificData previous, CISpecificData next)
		{
			if (baseData_.optionsMultiEnd_ == node)
				baseData_.optionsMultiEnd_ = previous;
			if (baseData_.optionsMultiStart_ == node)
				baseData_.optionsMultiStart_ = next;
			baseData_.environment_.notifyOfChange();
		}

		@Override
		public final void nodeAddedAfter(CISpecificData node, CISpecificData newNode)
		{
			if (baseData_.optionsMultiEnd_ == node)
				baseData_.optionsMultiEnd_ = newNode;
			if (node == null)
				baseData_.optionsMultiStart_ = newNode;
			baseData_.environment_.notifyOfChange();
		}

		@Override
		public final void nodeAddedBefore(CISpecificData node, CISpecificData newNode)
		{
			if (baseData_.optionsMultiStart_ == node)
				baseData_.optionsMultiStart_ = newNode;
			if (node == null)
				baseData_.optionsMultiEnd_ = newNode;
			baseData_.environment_.notifyOfChange();
		}
	}

	/**
	 * Options counterpart of ExamplesNodeAdder; a second doAddChild throws.
	 */
	public static final class OptionsNodeAdder {
		private final CISpecificData newChild_;
		private final CICommandData parent_;
		private boolean added_ = false;

		public OptionsNodeAdder(CISpecificData newChild, CICommandData parent)
		{
			newChild_ = newChild;
			parent_ = parent;
		}

		public final CISpecificData getNewChild()
		{
			return newChild_;
		}

		public final void doAddChild()
		{
			if (added_)
				throw new RuntimeException("Repeated adding!");
			added_ = true;
			parent_.doAddOptionsImpl(newChild_);
		}
	}

	/**
	 * Callbacks this node makes on its own parent: nodeDeleted after deletion, with the old
	 * neighbours, and the added callbacks after addAfter or addBefore, with the new node.
	 */
	public interface CICommandParent {
		public void nodeDeleted(CICommandData node, CICommandData previous, CICommandData next);
		public void nodeAddedAfter(CICommandData node, CICommandData newNode);
		public void nodeAddedBefore(CICommandData node, CICommandData newNode);
	}

}
