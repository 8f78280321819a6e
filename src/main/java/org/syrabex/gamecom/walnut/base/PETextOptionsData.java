package org.syrabex.gamecom.walnut.base;

import org.syrabex.onion.walnut.base.OFontDetailsData;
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

/**
 * A compound of the text value, whether to use bold and whether to use italics
 */
public final class PETextOptionsData {
	/**
	 * A receiver for producer thread to consumer thread message passing
	 */
	public static interface PETextOptionsReceiver {
		/**
		 * @param data Used only during this function call; must be copied or persisted
		 */
		public boolean useData(PETextOptionsData data);
	}
	/**
	 * A parent for node population and repopulation
	 */
	public static interface PETextOptionsParent {
		/**
		 * Called when a node is deleted
		 */
		public void nodeDeleted(PETextOptionsData node, PETextOptionsData previous, PETextOptionsData next);
		/**
		 * Called when a node is added that is not atop the list
		 */
		public void nodeAddedAfter(PETextOptionsData node, PETextOptionsData newNode);
		/**
		 * Called when a node is added that is not atop the list
		 */
		public void nodeAddedBefore(PETextOptionsData node, PETextOptionsData newNode);
	}
	/**
	 * Rebuilds child nodes of a target from reader data
	 */
	public static final class NodeBuilder implements ShellReaderNode {
		/**
		 * The node to rebuild with the information we gather
		 */
		private final PETextOptionsData target_;
		/**
		 * Default constructor
		 */
		public NodeBuilder(PETextOptionsData target) {
			target_ = target;
		}
		/**
		 * @see shell.base.ShellReaderNode#newChild(java.lang.String, shell.base.ShellParameterSource)
		 */
		@Override
		public final ShellReaderNode newChild(String name,
				ShellParameterSource parameters) {
			// Only a fontDetails child is understood. Its parameters are applied before its
			// builder is returned for its own children; any other name returns null.
			if (name.equals("fontDetails")) {
				target_.getFontDetails().rebuildParameters(parameters);
				return new OFontDetailsData.NodeBuilder(target_.getFontDetails());
			}
			return null;
		}
	}
	/**
	 * A struct returned by delayedAdd functions
	 */
	public static final class DelayedAfterAdder {
		/**
		 * The node we have allocated; should be added directly after toAddAfter_
		 */
		private final PETextOptionsData newItem_;
		/**
		 * The item new item will be added after
		 */
		private final PETextOptionsData toAddAfter_;
		/**
		 * Default constructor
		 */
		public DelayedAfterAdder(PETextOptionsData toAddAfter, PETextOptionsData newItem) {
			newItem_ = newItem;
			toAddAfter_ = toAddAfter;
		}
		/**
		 * Performs the actual add
		 */
		public final void doAdd(Object source) {
			// Links the new node after toAddAfter_, renumbers it and the nodes after it, and tells
			// the parent.
			toAddAfter_.doAddAfter(newItem_, source);
		}
		/**
		 * @return The newly created node
		 */
		public final PETextOptionsData getNewItem() {
			return newItem_;
		}
	}
	/**
	 * A linked chain of listeners, each held by a weak or hard reference
	 */
	private static final class ListenerList {
		/**
		 * The listener, held weakly or strongly
		 */
		private final ReferenceTool<PETextOptionsListener> listener_;
		/**
		 * Previous listener in list
		 */
		private ListenerList previous_;
		/**
		 * Default constructor
		 * @param previous Previous listener
		 * @param isWeakReference True to hold the listener by a weak reference; false for a hard reference
		 */
		public ListenerList(PETextOptionsListener listener, boolean isWeakReference, ListenerList previous) {
			listener_ = new ReferenceTool<PETextOptionsListener>(listener,isWeakReference);
			previous_ = previous;
		}
		/**
		 * Connect to the given list
		 */
		private final void attach(ListenerList list) {
			if (previous_ == null) {
				previous_ = list;
			} else {
				previous_.attach(list);
			}
		}
		/**
		 * Remove any instances of the given listener from this chain
		 */
		private final ListenerList getWithRemoved(PETextOptionsListener toRemove) {
			// Cleared weak entries are dropped as they are met. The first entry whose listener is
			// toRemove is cut out by returning previous_, so entries further down are not
			// searched. Because the null check comes first, a null toRemove only prunes cleared
			// entries.
			PETextOptionsListener l = listener_.get();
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
		 * Sink an commit event down the list
		 */
		private final ListenerList doCommit(PETextOptionsData parent, Object sourceMaybeNull) {
			// Recurses to the tail before handling this entry, so the earliest registered listener
			// is told first and the newest last. The returned chain leaves out cleared weak
			// entries and any listener whose option says not to keep it. A null option keeps the
			// listener.
			if (previous_ != null) {
				previous_ = previous_.doCommit(parent,sourceMaybeNull);
			}
			PETextOptionsListener l = listener_.get();
			if (l == null) {
				return previous_;
			} else {
				ListenerOption option = l.pETextOptionsCommitPerformed(parent,sourceMaybeNull);
				if (option == null || option.isShouldKeep()) {
					return this;
				} else {
					return previous_;
				}
			}
		}
		/**
		 * Sink a single reference lost event down the list
		 */
		private final ListenerList doSingleRefLost(PETextOptionsData parent, Object ref) {
			if (previous_ != null) {
				previous_ = previous_.doSingleRefLost(parent,ref);
			}
			PETextOptionsListener l = listener_.get();
			if (l == null) {
				return previous_;
			} else {
				ListenerOption option = l.pETextOptionsSingleRefLost(parent,ref);
				if (option == null || option.isShouldKeep()) {
					return this;
				} else {
					return previous_;
				}
			}
		}
		/**
		 * Sink a node deleted event down the list
		 */
		private final void doNodeDeleted(PETextOptionsData parent, Object source) {
			// Unlike the other sinks this prunes nothing; fireNodeDeleted drops the whole chain
			// afterwards.
			if (previous_ != null) {
				previous_.doNodeDeleted(parent,source);
			}
			PETextOptionsListener l = listener_.get();
			if (l != null) {
				l.pETextOptionsDeleted(parent,source);
			}
		}
		/**
		 * Sink a textChanged down the list
		 */
		private final ListenerList doTextChanged(String value, PETextOptionsData parent, Object source) {
			// Every live listener is kept here; only cleared weak entries are pruned.
			if (previous_ != null) {
				previous_ = previous_.doTextChanged(value, parent, source);
			}
			PETextOptionsListener l = listener_.get();
			if (l == null) {
				return previous_;
			} else {
				l.textChanged(parent, value, source);
			}
			return this;
		}
		/**
		 * Sink a isBoldChanged down the list
		 */
		private final ListenerList doIsBoldChanged(boolean value, PETextOptionsData parent, Object source) {
			if (previous_ != null) {
				previous_ = previous_.doIsBoldChanged(value, parent, source);
			}
			PETextOptionsListener l = listener_.get();
			if (l == null) {
				return previous_;
			} else {
				l.isBoldChanged(parent, value, source);
			}
			return this;
		}
		/**
		 * Sink a isItalicsChanged down the list
		 */
		private final ListenerList doIsItalicsChanged(boolean value, PETextOptionsData parent, Object source) {
			if (previous_ != null) {
				previous_ = previous_.doIsItalicsChanged(value, parent, source);
			}
			PETextOptionsListener l = listener_.get();
			if (l == null) {
				return previous_;
			} else {
				l.isItalicsChanged(parent, value, source);
			}
			return this;
		}
	}
	/**
	 * Previous item in list (if any)
	 */
	private PETextOptionsData previous_;
	/**
	 * Next item in list (if any)
	 */
	private PETextOptionsData next_;
	/**
	 * The single lock we share between all instances
	 */
	private final WalnutEnvironment environment_;
	/**
	 * True if initialized by the "new" operator; false otherwise
	 */
	private final boolean isFresh_;
	/**
	 * Listener list to tell other objects about our index change
	 */
	private NodeIndexInParentListenersListNode nodeRefIndexInParentListenerList_;
	/**
	 * Index we are at in our parent node
	 */
	private int nodeRefIndexInParent_;
	/**
	 * Parent this node reports to
	 */
	private PETextOptionsParent generalParent_;
	/**
	 * Whether this node is active
	 */
	private boolean active_;
	/**
	 * This object's unique identifier
	 */
	private final int uid_;
	/**
	 * Listeners to which we fire
	 */
	private ListenerList listenerList_;
	/**
	 * List to be added to listener list
	 */
	private ListenerList listenerListQueue_;
	/**
	 * List to be removed from listener list
	 */
	private ListenerList listenerListRemoveQueue_;
	/**
	 * Use to protect against recursive firing
	 */
	private int inEventCount_;
	/**
	 * Used to prevent double delete
	 */
	private boolean deleted_;
	/**
	 * Details of the font to be used
	 */
	private final FontDetailsParentImpl parentForFontDetails_;
	/**
	 * Details of the font to be used
	 */
	private OFontDetailsData fontDetailsNode_;
	/**
	 * See textValue and resident values
	 */
	private String textValue_ = "text";
	/**
	 * Output value: what commit last copied from the resident value, and what constructWriter
	 * writes. Setters change only the resident value.
	 */
	private String textOutputValue_;
	/**
	 * See isBoldValue and resident values
	 */
	private boolean isBoldValue_ = false;
	private boolean isBoldOutputValue_;
	/**
	 * See isItalicsValue and resident values
	 */
	private boolean isItalicsValue_ = false;
	private boolean isItalicsOutputValue_;
	/**
	 * Default constructor
	 */
	public PETextOptionsData(WalnutEnvironment environment, boolean isFresh, PETextOptionsParent generalParent, String text,boolean isBold,boolean isItalics) {
		active_ = true;
		inEventCount_ = 0;
		listenerList_ = null;
		listenerListQueue_ = null;
		listenerListRemoveQueue_ = null;
		uid_ = environment.allocateUID();
		nodeRefIndexInParentListenerList_ = null;
		deleted_ = false;
		environment_ = environment;
		generalParent_ = generalParent;
		isFresh_ = isFresh;
		nodeRefIndexInParent_ = 0;
		parentForFontDetails_ = new FontDetailsParentImpl(this);
		// Resident and output values start equal, so a new node begins committed. The field
		// initializers are overwritten here.
		textValue_ = text;
		textOutputValue_ = text;
		isBoldValue_ = isBold;
		isBoldOutputValue_ = isBold;
		isItalicsValue_ = isItalics;
		isItalicsOutputValue_ = isItalics;
	}

	/**
	 * Copy all the parameter data from source into this
	 * @see isParameterMatches
	 */
	public final void copyAllParametersFrom(PETextOptionsData source) {
		setAllValues(source.textValue_, source.isBoldValue_, source.isItalicsValue_);
	}

	/**
	 * Changes all values for this instance
	 */
	public final PETextOptionsData setAllValues(String text, boolean isBold, boolean isItalics) {
		// Each field fires its own event with a null source, and only when that field changes.
		// Nothing is committed.
		if (!JSONUtil.isStringsMatchNullOk(textValue_,text)) {
			textValue_ = text;
			fireTextChanged(text,null);
		}
		if (isBoldValue_ != isBold) {
			isBoldValue_ = isBold;
			fireIsBoldChanged(isBold, null);
		}
		if (isItalicsValue_ != isItalics) {
			isItalicsValue_ = isItalics;
			fireIsItalicsChanged(isItalics, null);
		}
		return this;
	}

	/**
	 * @return True if all the parameter data within this object is equal to the data within other
	 * @see copyAllParametersFrom
	 */
	public final boolean isParameterMatches(PETextOptionsData other) {
		// Compares resident values only and ignores font details. Text is compared with equals, so
		// other's text must be non-null, whereas setAllValues accepts null.
		if (!other.textValue_.equals(textValue_)) {
			return false;
		} else if (other.isBoldValue_ != isBoldValue_) {
			return false;
		} else if (other.isItalicsValue_ != isItalicsValue_) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * @return The item after this one (if any)
	 */
	public final PETextOptionsData getNext() {
		return next_;
	}

	/**
	 * @return A unique identifier for this particular object instance
	 */
	public final int getResidentUID() {
		return uid_;
	}

	/**
	 * Turns on or off whether this node is considered to exist
	 */
	public final void setActive(boolean v) {
		synchronized (environment_.getLockObject()) {
			active_ = v;
		}
	}

	/**
	 * @return whether this node is considered active
	 */
	public final boolean isActive() {
		synchronized (environment_.getLockObject()) {
			return active_;
		}
	}

	/**
	 * Constructs the data out of this item into the given parent
	 * @param doPrevious True to construct data for previous items in list
	 */
	public final void constructWriterIn(String myTag, ShellDirectWriterNode parent, boolean doPrevious) {
		// Recursing first writes the head first, so children come out in list order. Inactive
		// nodes add no child.
		if (doPrevious && previous_ != null) {
			previous_.constructWriterIn(myTag,parent,doPrevious);
		}
		if (active_) {
			ShellDirectWriterNode node = parent.addChild(myTag);
			constructWriter(node);
		}
	}

	/**
	 * Construct this item directly into the given node
	 */
	public final void constructWriter(ShellDirectWriterNode node) {
		// An inactive node writes nothing, not even endNode. Output values are written, so
		// uncommitted changes are left out.
		if (active_) {
			node.setStringParameter("text", textOutputValue_);
			node.setBooleanParameter("isBold", isBoldOutputValue_);
			node.setBooleanParameter("isItalics", isItalicsOutputValue_);
			if (fontDetailsNode_ != null) {
				// false writes only this font details node, not any list before it.
				fontDetailsNode_.constructWriterIn("fontDetails", node, false);
			}
			node.endNode();
		}
	}

	/**
	 * @return Number of items from this back to the head of the list (i.e., this plus all previous items)
	 * @param includeInactive Use true to include inactive nodes in the count
	 */
	public final int getListLength(boolean includeInactive) {
		// Counts back toward the head. For three nodes with the middle one inactive, calling on
		// the tail gives 2, or 3 with includeInactive.
		if (previous_ != null) {
			if (includeInactive || active_) {
				return 1 + previous_.getListLength(includeInactive);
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
	 * Adds the given item directly next in the list (add after this)
	 * @param next The item we should become directly previous to
	 */
	public final void append(PETextOptionsData next) {
		// Overwrites next_ without relinking the old next. next and the nodes after it are
		// renumbered from this node's index.
		next.previous_ = this;
		next_ = next;
		next.updateIndexesForward(nodeRefIndexInParent_);
	}

	/**
	 * Sets all ref indexes in the next nodes to a correct value going forward
	 * @param previousIndex The nodeIndex variable of the node immediately before this one
	 */
	private final void updateIndexesForward(int previousIndex) {
		// Renumbers from previousIndex + 1 through to the tail, telling index listeners only for
		// nodes whose index really changes. For example, previousIndex 1 gives this node 2, the
		// next 3, and so on.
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
	 * Used to force links into place when a subnode transfers to a new parent; do not call unless you know exactly what you are doing; this is expected to be called only when newParent transfers control of this node to myNewParent
	 */
	public final void systemForceLinks(PETextOptionsData newPrevious, PETextOptionsData newNext, int refIndexInParent, PETextOptionsParent myNewParent) {
		nodeRefIndexInParent_ = refIndexInParent;
		generalParent_ = myNewParent;
		previous_ = newPrevious;
		next_ = newNext;
	}

	/**
	 * Adds the given node directly after this one in a for-certain situation
	 * @see addAfter
	 */
	private final void doAddAfter(PETextOptionsData newItem, Object source) {
		PETextOptionsData oldNext = next_;
		newItem.previous_ = this;
		newItem.next_ = oldNext;
		if (oldNext != null) {
			oldNext.previous_ = newItem;
		}
		next_ = newItem;
		// newItem and every node after it are renumbered from this node's index before the parent
		// is told.
		newItem.updateIndexesForward(nodeRefIndexInParent_);
		generalParent_.nodeAddedAfter(this, newItem);
	}

	/**
	 * Adds the given node directly before this one in a for-certain situation
	 * @see addBefore
	 */
	private final void doAddBefore(PETextOptionsData newItem, Object source) {
		PETextOptionsData oldPrevious = previous_;
		newItem.next_ = this;
		newItem.previous_ = oldPrevious;
		if (oldPrevious != null) {
			oldPrevious.next_ = newItem;
		}
		previous_ = newItem;
		// The new node takes this node's index and everything from this node on moves up one. For
		// example, this node at 3 gives newItem 3 and this node 4.
		newItem.nodeRefIndexInParent_ = nodeRefIndexInParent_;
		updateIndexesForward(nodeRefIndexInParent_);
		generalParent_.nodeAddedBefore(this, newItem);
	}

	/**
	 * Creates a new node to be added directly after this one once doAdd is called on the result
	 */
	public final DelayedAfterAdder delayedAddAfter(String text,boolean isBold,boolean isItalics) {
		// The node is built but not linked in until doAdd is called on the result. It already
		// reports to this node's parent.
		PETextOptionsData newItem = new PETextOptionsData(environment_,true,generalParent_, text,isBold,isItalics);
		return new DelayedAfterAdder(this,newItem);
	}

	/**
	 * Adds a node just after me
	 */
	public final PETextOptionsData addAfter(String text,boolean isBold,boolean isItalics, Object source) {
		PETextOptionsData newItem = new PETextOptionsData(environment_,true,generalParent_, text,isBold,isItalics);
		doAddAfter(newItem,source);
		return newItem;
	}

	/**
	 * Adds a node just before me
	 */
	public final PETextOptionsData addBefore(String text,boolean isBold,boolean isItalics, Object source) {
		PETextOptionsData newItem = new PETextOptionsData(environment_,true,generalParent_, text,isBold,isItalics);
		doAddBefore(newItem,source);
		return newItem;
	}

	/**
	 * Shuffles this node one closer to the head of the list
	 */
	public final void moveTowardHead() {
		if (previous_ != null) {
			PETextOptionsData oldPrevious = previous_;
			oldPrevious.next_ = next_;
			if (next_ != null) {
				next_.previous_ = oldPrevious;
			}
			next_ = oldPrevious;
			// Swaps indexes with the old previous: this node at 5 and it at 4 become 4 and 5.
			// previous_ still points at oldPrevious here, so this increment must stay before the
			// reassignment below.
			--nodeRefIndexInParent_;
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

	/**
	 * Tells all node ref index listeners that the node ref index changed
	 */
	private final void nodeRefIndexChanged() {
		if (nodeRefIndexInParentListenerList_ != null) {
			nodeRefIndexInParentListenerList_.doIndexChanged(nodeRefIndexInParent_);
		}
	}

	/**
	 * Shuffles this node one closer to the tail of the list
	 */
	public final void moveTowardTail() {
		if (next_ != null) {
			PETextOptionsData oldNext = next_;
			oldNext.previous_ = previous_;
			if (previous_ != null) {
				previous_.next_ = oldNext;
			}
			previous_ = oldNext;
			// Swaps indexes with the old next: this node at 2 and it at 3 become 3 and 2.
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

	/**
	 * @return The index of this node within the parent, starting from 0
	 */
	public final int getNodeRefIndexInParent() {
		return nodeRefIndexInParent_;
	}

	/**
	 * Register a NodeRefIndexInParent listener
	 */
	public final void addNodeRefIndexInParentListener(NodeIndexInParentListener l) {
		// Pushed at the head of the list; no duplicate check is made here.
		nodeRefIndexInParentListenerList_ = new NodeIndexInParentListenersListNode(l,nodeRefIndexInParentListenerList_);
	}

	/**
	 * Remove a NodeRefIndexInParent listener
	 */
	public final void removeNodeRefIndexInParentListener(NodeIndexInParentListener l) {
		if (nodeRefIndexInParentListenerList_ != null) {
			nodeRefIndexInParentListenerList_ = nodeRefIndexInParentListenerList_.getRemoved(l);
		}
	}

	/**
	 * Used to add an item to the very end of a list
	 * @param newData The item to link to the very tail of this list
	 */
	public final void appendEnd(PETextOptionsData newData) {
		if (next_ != null) {
			next_.appendEnd(newData);
		} else {
			newData.previous_ = this;
			next_ = newData;
			newData.updateIndexesForward(nodeRefIndexInParent_);
		}
	}

	/**
	 * Adds the given item directly before this one in the list (add before me)
	 * @param previous The item we should become directly next to
	 */
	public final void prepend(PETextOptionsData previous) {
		previous.next_ = this;
		previous_ = previous;
		// Renumbers this node and all nodes after it to follow previous's index.
		updateIndexesForward(previous.nodeRefIndexInParent_);
	}

	/**
	 * Uses the passed in next as the base value
	 */
	public final void postpend(PETextOptionsData next) {
		next.previous_ = this;
		next_ = next;
		// This node takes next's index and next is renumbered after it. For example, next at 0
		// gives this node 0 and next 1.
		int index = next.nodeRefIndexInParent_;
		nodeRefIndexInParent_ = index;
		next.updateIndexesForward(index);
	}

	/**
	 * @return The previous child
	 */
	public final PETextOptionsData getPrevious() {
		return previous_;
	}

	/**
	 * @return True iff query is a child of list
	 */
	private final static boolean contains(PETextOptionsListener query, ListenerList list) {
		while (list != null) {
			if (list.listener_.get() == query) {
				return true;
			}
			list = list.previous_;
		}
		return false;
	}

	/**
	 * Registers for event notifications from this object
	 * @param l The listener to register
	 * @param isWeakReference True to store a weak-reference; false to store a stong reference
	 */
	public final void addListener(PETextOptionsListener l,boolean isWeakReference) {
		// Adds are queued and joined to the live chain at the next top-level fire, so a listener
		// added during an event is not called by that event. If l is pending removal, that removal
		// is cancelled and l's current live entry is dropped, so the queued entry replaces it
		// instead of duplicating it.
		synchronized (environment_.getLockObject()) {
			listenerListQueue_ = new ListenerList(l,isWeakReference,listenerListQueue_);
			if (contains(l,listenerListRemoveQueue_)) {
				listenerListRemoveQueue_ = listenerListRemoveQueue_.getWithRemoved(l);
				if (listenerList_ != null) {
					listenerList_ = listenerList_.getWithRemoved(l);
				}
			}
		}
	}

	/**
	 * Removes from receiving event notifications from this object
	 * @param l The listener to remove
	 */
	public final void removeListener(PETextOptionsListener l) {
		synchronized (environment_.getLockObject()) {
			// The removal is queued too, held weakly so the queue keeps no listener alive. A
			// matching pending add is discarded at once.
			listenerListRemoveQueue_ = new ListenerList(l,true,listenerListRemoveQueue_);
			if (listenerListQueue_ != null) {
				listenerListQueue_ = listenerListQueue_.getWithRemoved(l);
			}
		}
	}

	/**
	 * Register or deregister any listeners that should be registered/deregistered
	 */
	private final void checkQueuedListeners() {
		// Removals are applied to the live chain first, then the add queue is joined in front of
		// it. The loop stops early once the live chain is empty. A removal entry whose weak
		// listener was cleared passes null, which only prunes cleared entries.
		if (listenerListRemoveQueue_ != null) {
			ListenerList end = listenerListRemoveQueue_;
			while (end != null && listenerList_ != null) {
				PETextOptionsListener l = end.listener_.get();
				listenerList_ = listenerList_.getWithRemoved(l);
				end = end.previous_;
			}
			listenerListRemoveQueue_ = null;
		}
		// Queued adds become the head of the chain, so they fire after every listener already
		// registered.
		if (listenerListQueue_ != null) {
			if (listenerList_ != null) {
				listenerListQueue_.attach(listenerList_);
			}
			listenerList_ = listenerListQueue_;
			listenerListQueue_ = null;
		}
	}

	/**
	 * Calls out the the last commit only
	 */
	private final void fireCommitPerformed() {
		// A nested fire from inside a listener skips applying the queues, so the chain being
		// walked is not reshaped underneath it, but it still fires.
		if (inEventCount_ > 0) {
			Debug.println("Already in event when fire commit called");
		} else {
			checkQueuedListeners();
		}
		if (listenerList_ != null) {
			++inEventCount_;
			listenerList_ = listenerList_.doCommit(this,null);
			--inEventCount_;
		}
	}

	/**
	 * Calls out the the last commit only
	 */
	private final void fireCommitWithSourcePerformed(Object source) {
		if (inEventCount_ > 0) {
			Debug.println("Already in event when fire commit called");
		} else {
			checkQueuedListeners();
		}
		if (listenerList_ != null) {
			++inEventCount_;
			listenerList_ = listenerList_.doCommit(this,source);
			--inEventCount_;
		}
	}

	/**
	 * Performs a singleRefLost event
	 */
	private final void fireSingleRefLost(Object ref) {
		if (inEventCount_ > 0) {
			Debug.println("Already in event when fire single ref lost event called");
		} else {
			checkQueuedListeners();
		}
		if (listenerList_ != null) {
			++inEventCount_;
			listenerList_ = listenerList_.doSingleRefLost(this,ref);
			--inEventCount_;
		}
	}

	/**
	 * Performs a nodeDeleted event
	 */
	private final void fireNodeDeleted(Object source) {
		if (inEventCount_ > 0) {
			Debug.println("Already in event when fire node delete called");
		} else {
			checkQueuedListeners();
		}
		if (listenerList_ != null) {
			++inEventCount_;
			// Every listener is told, then the chain is cleared whatever they return. Later events
			// reach only listeners added after this.
			listenerList_.doNodeDeleted(this,source);
			listenerList_ = null;
			--inEventCount_;
		}
	}

	/**
	 * @return The last index in array that array[i]==query, or -1
	 */
	public final static int indexIn(PETextOptionsData query,PETextOptionsData[] array) {
		// Scans from the end and compares by identity, so with duplicate references the last index
		// is returned.
		for (int i=array.length-1;i>=0;--i) {
			if (array[i] == query) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * @return True if this was allocated with the "new" operator; false if this was pooled
	 */
	public final boolean isFresh() {
		return isFresh_;
	}

	/**
	 * Updates the outputable value with the new value
	 */
	public final void commit() {
		synchronized (environment_.getLockObject()) {
			// The NoLock variants expect the caller to hold the environment lock and do not call
			// notifyOfChange.
			commitNoLock();
			environment_.notifyOfChange();
		}
	}

	/**
	 * Updates the outputable value with the new value
	 */
	public final void commitNoLock() {
		commitBase();
		fireCommitPerformed();
	}

	private final void commitBase() {
		// Until this runs, setter changes do not reach anything constructWriter writes.
		textOutputValue_ = textValue_;
		isBoldOutputValue_ = isBoldValue_;
		isItalicsOutputValue_ = isItalicsValue_;
	}

	/**
	 * Updates the outputable value with the new value
	 */
	public final void commitWithSource(Object source) {
		synchronized (environment_.getLockObject()) {
			commitNoLockWithSource(source);
			environment_.notifyOfChange();
		}
	}

	/**
	 * Updates the outputable value with the new value
	 */
	public final void commitNoLockWithSource(Object source) {
		commitBase();
		fireCommitWithSourcePerformed(source);
	}

	/**
	 * Rebuilds itself with the data it can find within a parameter structure
	 */
	public final void rebuildParameters(ShellParameterSource parameters) {
		// Sets resident and output values together and fires no change events. A missing parameter
		// keeps the current resident value.
		fullyUpdateTextValue(parameters.requestStringValue("text", textValue_));
		fullyUpdateIsBoldValue(parameters.requestBooleanValue("isBold", isBoldValue_));
		fullyUpdateIsItalicsValue(parameters.requestBooleanValue("isItalics", isItalicsValue_));
	}

	/**
	 * Deletes this node, relinking its previous and next nodes and notifying the parent
	 */
	public final void deleteThisNode(boolean deleteChildrenFirst) {
		systemRemoveConnection(true,deleteChildrenFirst);
	}

	/**
	 * Removes all the connections between this and other items; use this in lieu of setting next_ and previous_ IF YOU KNOW WHAT YOU ARE DOING!
	 */
	public final void systemRemoveConnection(boolean notifyParent,boolean deleteChildrenFirst) {
		// The flag is set before the lock is taken, and a second call on the same node throws.
		if (deleted_) {
			throw new RuntimeException("Deleted twice!");
		} else {
			deleted_ = true;
		}
		synchronized (environment_.getLockObject()) {
			PETextOptionsData previous = previous_;
			PETextOptionsData next = next_;
			if (previous != null) {
				previous.next_ = next;
			}
			if (next != null) {
				next.previous_ = previous;
				// With no previous node this was the head, so -1 makes the next node index 0.
				next.updateIndexesForward(previous == null ? -1 : previous.nodeRefIndexInParent_);
			}
			if (deleteChildrenFirst && fontDetailsNode_ != null) {
				// notifyParent is false here, so FontDetailsParentImpl.nodeDeleted does not run;
				// systemRemoveDataMe clears the field instead.
				fontDetailsNode_.systemRemoveConnection(false,deleteChildrenFirst);
			}
			systemRemoveDataMe();
			if (notifyParent && generalParent_ != null) {
				// Passes the neighbours captured before the links were cleared.
				generalParent_.nodeDeleted(this, previous, next);
			}
		}
	}
	private final void systemRemoveDataMe() {
		if (fontDetailsNode_ != null) {
			fontDetailsNode_.systemRemoveAll();
		}
		fontDetailsNode_ = null;
		// Listeners are told while previous_ and next_ still hold the old links; they are cleared
		// just after.
		fireNodeDeleted(null);
		previous_ = null;
		next_ = null;
	}

	/**
	 * Recursively kills all data and disconnects the objects within this list
	 */
	public final void systemRemoveAll() {
		// Clears from the head forward up to this node. Nodes after this one are untouched, and
		// deleted_ is not set.
		if (previous_ != null) {
			previous_.systemRemoveAll();
		}
		systemRemoveDataMe();
	}

	/**
	 * @return A NodeBuilder to be used when populating pooled data
	 */
	public final NodeBuilder formNodeBuilder() {
		return new NodeBuilder(this);
	}

	/**
	 * @return True if this element is set
	 */
	public final boolean isFontDetailsSet() {
		if (fontDetailsNode_ != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Empties that value
	 */
	public final void clearFontDetails(boolean deleteChildrenFirst) {
		if (fontDetailsNode_ != null) {
			// notifyParent is true, so FontDetailsParentImpl.nodeDeleted clears fontDetailsNode_
			// and notifies the environment of the change.
			fontDetailsNode_.systemRemoveConnection(true,deleteChildrenFirst);
		}
	}

	/**
	 * Parent of the font details node; clears the reference when that node is deleted
	 */
	private static final class FontDetailsParentImpl implements OFontDetailsData.OFontDetailsParent {
		/**
		 * Our containing data
		 */
		private final PETextOptionsData baseData_;
		/**
		 * Default constructor
		 */
		public FontDetailsParentImpl(PETextOptionsData baseData) {
			baseData_ = baseData;
		}
		/* (non-Javadoc)
		 * @see org.syrabex.onion.walnut.base.OFontDetailsData.OFontDetailsParent#nodeDeleted(org.syrabex.onion.walnut.base.OFontDetailsData, org.syrabex.onion.walnut.base.OFontDetailsData, org.syrabex.onion.walnut.base.OFontDetailsData)
		 */
		@Override
		public final void nodeDeleted(OFontDetailsData node,
				OFontDetailsData previous, OFontDetailsData next) {
			// Reached when the font details node deletes itself with notifyParent true, as
			// clearFontDetails does.
			baseData_.fontDetailsNode_ = null;
			baseData_.environment_.notifyOfChange();
		}
		/* (non-Javadoc)
		 * @see org.syrabex.onion.walnut.base.OFontDetailsData.OFontDetailsParent#nodeAddedAfter(org.syrabex.onion.walnut.base.OFontDetailsData, org.syrabex.onion.walnut.base.OFontDetailsData)
		 */
		@Override
		public final void nodeAddedAfter(OFontDetailsData node,
				OFontDetailsData newNode) {
		}
		/* (non-Javadoc)
		 * @see org.syrabex.onion.walnut.base.OFontDetailsData.OFontDetailsParent#nodeAddedBefore(org.syrabex.onion.walnut.base.OFontDetailsData, org.syrabex.onion.walnut.base.OFontDetailsData)
		 */
		@Override
		public final void nodeAddedBefore(OFontDetailsData node,
				OFontDetailsData newNode) {
		}
	}
	/**
	 * The method for forming a new value to be filled by the caller
	 * @return The child node
	 * @see functions with similar names
	 */
	public final OFontDetailsData getFontDetails() {
		// Created with defaults on first call, so merely calling this, as NodeBuilder does, makes
		// isFontDetailsSet return true.
		if (fontDetailsNode_ == null) {
			fontDetailsNode_ = new OFontDetailsData(environment_,true,parentForFontDetails_,12,"system");
		}
		return fontDetailsNode_;
	}
	/**
	 * Calls out the the last textChanged only
	 */
	private final void fireTextChanged(String value, Object source) {
		if (inEventCount_ > 0) {
			Debug.println("Already in event when fire ","text"," event called");
		} else {
			checkQueuedListeners();
		}
		if (listenerList_ != null) {
			++inEventCount_;
			listenerList_ = listenerList_.doTextChanged(value,this,source);
			--inEventCount_;
		}
	}
	/**
	 * A description of the text to be used
	 */
	public final PETextOptionsData setTextValue(String value) {
		if (!JSONUtil.isStringsMatchNullOk(textValue_, value)) {
			textValue_ = value;
			fireTextChanged(value,null);
		}
		return this;
	}
	/**
	 * Used to set both resident and output values
	 */
	private final PETextOptionsData fullyUpdateTextValue(String value) {
		textValue_ = value;
		textOutputValue_ = value;
		return this;
	}
	/**
	 * A description of the text to be used
	 */
	public final String getTextValue() {
		return textValue_;
	}

	/**
	 * A description of the text to be used
	 */
	public final PETextOptionsData setTextValueWithSource(String value, Object source) {
		if (!JSONUtil.isStringsMatchNullOk(textValue_, value)) {
			textValue_ = value;
			fireTextChanged(value,source);
		}
		return this;
	}
	/**
	 * Calls out the the last isBoldChanged only
	 */
	private final void fireIsBoldChanged(boolean value, Object source) {
		if (inEventCount_ > 0) {
			Debug.println("Already in event when fire ","isBold"," event called");
		} else {
			checkQueuedListeners();
		}
		if (listenerList_ != null) {
			++inEventCount_;
			listenerList_ = listenerList_.doIsBoldChanged(value,this,source);
			--inEventCount_;
		}
	}
	/**
	 * Whether or not to use bold for this
	 */
	public final PETextOptionsData setIsBoldValue(boolean value) {
		// Fires even when the value is unchanged. setIsBoldValueWithSource and setAllValues fire
		// only on a change.
		isBoldValue_ = value;
		fireIsBoldChanged(value,null);
		return this;
	}
	/**
	 * Used to set both resident and output values
	 */
	private final PETextOptionsData fullyUpdateIsBoldValue(boolean value) {
		isBoldValue_ = value;
		isBoldOutputValue_ = value;
		return this;
	}
	/**
	 * Whether or not to use bold for this
	 */
	public final boolean getIsBoldValue() {
		return isBoldValue_;
	}

	/**
	 * Whether or not to use bold for this
	 */
	public final PETextOptionsData setIsBoldValueWithSource(boolean value, Object source) {
		if (value != isBoldValue_) {
			isBoldValue_ = value;
			fireIsBoldChanged(value,source);
		}
		return this;
	}
	/**
	 * Calls out the the last isItalicsChanged only
	 */
	private final void fireIsItalicsChanged(boolean value, Object source) {
		if (inEventCount_ > 0) {
			Debug.println("Already in event when fire ","isItalics"," event called");
		} else {
			checkQueuedListeners();
		}
		if (listenerList_ != null) {
			++inEventCount_;
			listenerList_ = listenerList_.doIsItalicsChanged(value,this,source);
			--inEventCount_;
		}
	}
	/**
	 * Whether or not to use italics for this
	 */
	public final PETextOptionsData setIsItalicsValue(boolean value) {
		// Fires even when the value is unchanged. setIsItalicsValueWithSource and setAllValues
		// fire only on a change.
		isItalicsValue_ = value;
		fireIsItalicsChanged(value,null);
		return this;
	}
	/**
	 * Used to set both resident and output values
	 */
	private final PETextOptionsData fullyUpdateIsItalicsValue(boolean value) {
		isItalicsValue_ = value;
		isItalicsOutputValue_ = value;
		return this;
	}
	/**
	 * Whether or not to use italics for this
	 */
	public final boolean getIsItalicsValue() {
		return isItalicsValue_;
	}

	/**
	 * Whether or not to use italics for this
	 */
	public final PETextOptionsData setIsItalicsValueWithSource(boolean value, Object source) {
		if (value != isItalicsValue_) {
			isItalicsValue_ = value;
			fireIsItalicsChanged(value,source);
		}
		return this;
	}
}
