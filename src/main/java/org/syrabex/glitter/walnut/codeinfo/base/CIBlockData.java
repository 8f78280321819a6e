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

@SuppressWarnings("unused")
public final class CIBlockData
{
	
	/* methods, members and classes */
	
	/*
	 * Static implementations
	 */
	
	public static final class DelayedAfterAdder
	{
		private final CIBlockData newItem_;
		private final CIBlockData toAddAfter_;
		
		public DelayedAfterAdder(CIBlockData toAddAfter, CIBlockData newItem)
		{
			newItem_ = newItem;
			toAddAfter_ = toAddAfter;
		}
		
		public final void
		doAdd(Object source)
		{
			toAddAfter_.doAddAfter(newItem_, source);
		}
		
		public final CIBlockData
		getNewItem()
		{
			return (newItem_);
		}
	}
	
	/**
	 * Singly linked through previous_, with the newest entry at the head.
	 */
	private static final class ListenerList
	{
		private final ReferenceTool<CIBlockListener> listener_;
		private ListenerList previous_;
		
		public ListenerList(CIBlockListener listener, boolean isWeakReference, ListenerList previous)
		{
			listener_ = new ReferenceTool<CIBlockListener>(listener, isWeakReference);
			previous_ = previous;
		}
		
		private final void
		attach(ListenerList list)
		{
			if (previous_ == null)
				previous_ = list;
			else
				previous_.attach(list);
		}
		
		/**
		 * Drops any cleared references met on the way, and removes only the newest entry matching
		 * toRemove; older duplicates stay. Returns the new head, which may be null.
		 */
		private final ListenerList
		getWithRemoved(CIBlockListener toRemove)
		{
			CIBlockListener l = listener_.get();
			
			if (l == null)
			{
				if (previous_ != null)
					return (previous_.getWithRemoved(toRemove));
				else
					return (null);
			}
			
			// is this the one?
			if (l == toRemove)
			{
				// drop this entry by returning the rest of the list
				return (previous_);
			}
			else
			{
				// nope, pass on, and if an update occurs, return updated version
				if (previous_ != null)
					previous_ = previous_.getWithRemoved(toRemove);
				return (this);
			}
		}
		
		/**
		 * Recurses into the older entries before notifying this one, so listeners are called
		 * oldest first. Each call returns the surviving list; an entry is dropped when its
		 * reference is cleared or its listener returns an option that is not keep.
		 */
		private final ListenerList
		doCommit(CIBlockData parent, Object sourceMaybeNull)
		{
			if (previous_ != null)
				previous_ = previous_.doCommit(parent, sourceMaybeNull);
			CIBlockListener l = listener_.get();
			
			if (l == null)
				return (previous_);
			ListenerOption option = l.cIBlockCommitPerformed(parent, sourceMaybeNull);
			// if option is null, we assume this should stick around
			if (option == null || option.isShouldKeep())
				return (this);
			else
				return (previous_);
		}
		
		private final ListenerList
		doSingleRefLost(CIBlockData parent, Object ref)
		{
			if (previous_ != null)
				previous_ = previous_.doSingleRefLost(parent, ref);
			CIBlockListener l = listener_.get();
			
			if (l == null)
				return (previous_);
			ListenerOption option = l.cIBlockSingleRefLost(parent, ref);
			// if option is null, we assume this should stick around
			if (option == null || option.isShouldKeep())
				return (this);
			else
				return (previous_);
		}
		
		private final void
		doNodeDeleted(CIBlockData parent, Object source)
		{
			if (previous_ != null)
				previous_.doNodeDeleted(parent, source);
			CIBlockListener l = listener_.get();
			
			if (l != null)
				l.cIBlockDeleted(parent, source);
		}
		
		private final ListenerList
		doBlockNameChanged(String value, CIBlockData parent, Object source)
		{
			if (previous_ != null)
				previous_ = previous_.doBlockNameChanged(value, parent, source);
			CIBlockListener l = listener_.get();
			
			if (l == null)
				return (previous_);
			l.blockNameChanged(parent, value, source);
			return (this);
		}
		
		private final ListenerList
		doColourChanged(String value, CIBlockData parent, Object source)
		{
			if (previous_ != null)
				previous_ = previous_.doColourChanged(value, parent, source);
			CIBlockListener l = listener_.get();
			
			if (l == null)
				return (previous_);
			l.colourChanged(parent, value, source);
			return (this);
		}
	}
	
	/**
	*A means of receiving a set of CIBlockData objects
	*/

	public static interface CIBlockReceiver
	{
		/*
		* Receives one item; return false to stop the iteration
		*/
		public boolean
		useData(CIBlockData data);
	}
	
	public static final class NodeBuilder implements ShellReaderNode
	{
		private final CIBlockData target_;
		
		public NodeBuilder(CIBlockData target)
		{
			target_ = target;
		}
		
		@Override
		public final ShellReaderNode
		newChild(String name, ShellParameterSource parameters)
		{
			// Only "command" children are recognised; any other name returns null. Each one is
			// appended at the end with its parameters loaded without events.
			if (name.equals("command"))
			{
				CICommandData newData;
				
				newData = target_.addCommands();
				newData.rebuildParameters(parameters);
				return (new CICommandData.NodeBuilder(newData));
			}
			return (null);
		}
	}
	
	public static interface CIBlockParent
	{	
		/**
		* Tell the parent that a CIBlockData object has been deleted or disconnected
		*@param deleted CIBlockData that's being removed
		*@param previous CIBlockData prior to that being removed, or null if that's the first
		*@param next CIBlockData after that being removed, or null if that's the end
		*/
		
		public void
		nodeDeleted(CIBlockData deleted, CIBlockData previous, CIBlockData next);
		
		/**
		* Tell the parent that a CIBlockData object has been added
		*@param previous CIBlockData the new node was added after
		*@param added CIBlockData has just been added
		*/
		
		public void
		nodeAddedAfter(CIBlockData previous, CIBlockData added);
		
		/**
		* Tell the parent that a CIBlockData object has been added
		*@param next CIBlockData the new node was added before
		*@param added CIBlockData has just been added
		*/
		
		public void
		nodeAddedBefore(CIBlockData next, CIBlockData added);
	}
	
	private static final class CommandsParentImpl implements CICommandData.CICommandParent
	{
		private final CIBlockData baseData_;
		
		public CommandsParentImpl(CIBlockData baseData)
		{
			baseData_ = baseData;
		}
		
		@Override
		public final void
		nodeDeleted(CICommandData node, CICommandData previous, CICommandData next)
		{
			// these are private, but we can assume we'll have no conflict
			
			if (baseData_.commandsMultiEnd_ == node)
				baseData_.commandsMultiEnd_ = previous;
			if (baseData_.commandsMultiStart_ == node)
				baseData_.commandsMultiStart_ = next;
			baseData_.environment_.notifyOfChange();
		}
		
		@Override
		public final void
		nodeAddedAfter(CICommandData node, CICommandData newNode)
		{
			// these are private, but we can assume we'll have no conflict
			
			if (baseData_.commandsMultiEnd_ == node)
				baseData_.commandsMultiEnd_ = newNode;
			// A null predecessor means the new node was inserted at the head, so the start pointer
			// must move.
			if (node == null)
				baseData_.commandsMultiStart_ = newNode;
			baseData_.environment_.notifyOfChange();
		}
		
		@Override
		public final void
		nodeAddedBefore(CICommandData node, CICommandData newNode)
		{
			// these are private, but we can assume we'll have no conflict
			
			if (baseData_.commandsMultiStart_ == node)
				baseData_.commandsMultiStart_ = newNode;
			// A null successor means the new node was inserted at the tail.
			if (node == null)
				baseData_.commandsMultiEnd_ = newNode;
			baseData_.environment_.notifyOfChange();
		}
	}
	
	public static final class CommandsNodeAdder
	{
		private final CICommandData newChild_;
		private final CIBlockData parent_;
		private boolean added_ = false;
		
		public CommandsNodeAdder(CICommandData newChild, CIBlockData parent)
		{
			newChild_ = newChild;
			parent_ = parent;
		}
		
		public final CICommandData getNewChild()
		{
			return (newChild_);
		}
		
		public final void
		doAddChild()
		{
			// Guards against linking the same child twice.
			if (added_)
				throw (new RuntimeException("Repeated adding!"));
			added_ = true;
			parent_.doAddCommandsImpl(newChild_);
		}
	}
	
	/* members */
	
/**
* The parent handler given to the command children of this node
*/
		
	private final CommandsParentImpl parentForCommands_;
	
	/**
* References to the next and previous CIBlockData objects in the containing list, or null at either end
*@see CIBlockData
*/
	private CIBlockData next_, previous_;
	
	/**
	* The listeners notified when this node's index in its parent changes
	*@see CIBlockData
	*/
	
	private NodeIndexInParentListenersListNode nodeRefIndexInParentListenerList_ = null;
	private int nodeRefIndexInParent_;
	private CIBlockParent generalParent_;
	private boolean active_ = true;
	private final int uid_;
	
	/**
	* A reference to the environment this data belongs to
	*/
	
	private final WalnutEnvironment environment_;
	
	/**
* A reference to the active listeners
*@see CIBlockListener
*/
	private ListenerList listenerList_ = null, listenerListQueue_ = null, listenerListRemoveQueue_ = null;
	
	/**
* A count to decide whether or not a modification to the listenerList_ can be immediately performed: if > 0, an event is being propagated by it
*@see listenerList_
*@see listenerListRemoveQueue_
*/
	private int inEventCount_ = 0;
	
	/**
	* Set once this node has been deleted
	*/

	private boolean deleted_ = false;
	
	/**
	* A flag to indicate this is fresh
	*/
	
	private final boolean isFresh_;
	
	/**
	 * End and start of the command children list; both are null together when there are no
	 * children.
	 */
	private CICommandData commandsMultiEnd_, commandsMultiStart_;
	
	/**
	* The name of the block
	*/
	
	private String blockNameValue_ = "", blockNameOutputValue_ = "";
	
	/**
	* The colour of the block
	*/
	
	private String colourValue_ = "", colourOutputValue_ = "";
	
	/* methods */
	
	/*
	 * Constructor
	 */
	
	public
	CIBlockData(WalnutEnvironment environment, boolean isFresh, CIBlockParent generalParent, String blockName, String colour)
	{
		// The UID is taken at construction, so a delayed adder consumes one even if it is never
		// added.
		uid_ = environment.allocateUID();
		environment_ = environment;
		generalParent_ = generalParent;
		isFresh_ = isFresh;
		nodeRefIndexInParent_ = 0;
		parentForCommands_ = new CommandsParentImpl(this);
		commandsMultiEnd_ = null;
		commandsMultiStart_ = null;
		
		/*
		* set initial parameter values
		*/
		
		blockNameValue_ = blockName;
		blockNameOutputValue_ = blockName;
		colourValue_ = colour;
		colourOutputValue_ = colour;
	}
	
	/*
	 * Parameter merge support
	 */
	
/**
* Copy all parameters from input
*<BR>
*Does not copy UID, iterators, structure, and auxiliary data, e.g. lock objects
*/

	public final void
	copyAllParametersFrom(CIBlockData source)
	{
		setAllValues(source.blockNameValue_, source.colourValue_);
	}
	
	/**
	* Set all parameter values
	*@param blockName the new block name
	*@param colour the new colour
	*@return this object for chaining
	*/
	
	public final CIBlockData
	setAllValues(String blockName, String colour)
	{
		
		// Each field fires only if it changed, with a null source. Output values stay unchanged
		// until commit.
		if (!JSONUtil.isStringsMatchNullOk(blockNameValue_, blockName))
		{
			blockNameValue_ = blockName;
			fireBlockNameChanged(blockName, null);
		}
	
		if (!JSONUtil.isStringsMatchNullOk(colourValue_, colour))
		{
			colourValue_ = colour;
			fireColourChanged(colour, null);
		}
		return (this);
	}
	
	/**
	* Tests to see if the parameter values match those of another CIBlockData
	*/
	
	public final boolean
	isParameterMatches(CIBlockData other)
	{
		// The other node's values must be non-null here; equals is used, unlike the null-tolerant
		// setters.
		if (!other.blockNameValue_.equals(blockNameValue_))
			return (false);
		if (!other.colourValue_.equals(colourValue_))
			return (false);
		return (true);
	}
	
/**
* Gets the next element in the list of CIBlockData objects
*@return The next CIBlockData object in the list
*@see CIBlockData
*@see getPrevious()
*/
		
	public final CIBlockData
	getNext()
	{
		return (next_);
	}
	
	/**
	* Get the UID of this instance
	*/
	
	public final int getResidentUID() {return (uid_);}
	
	/**
	* Set the active state of this object
	*/
	
	public final void
	setActive(boolean v)
	{
		synchronized (environment_.getLockObject())
		{
			active_ = v;
		}
	}
	
	/**
	* Get the active state of this object
	*/
	
	public final boolean
	isActive()
	{
		synchronized (environment_.getLockObject())
		{
			return (active_);
		}
	}
	
	/**
	* Add writer nodes tagged myTag for this element, and optionally for the ones before it
	*/
	
	public final void
	constructWriterIn(String myTag, ShellDirectWriterNode parent, boolean doPrevious)
	{
		// Recursing first writes the earlier nodes, so calling on the tail with doPrevious writes
		// the whole list head to tail. Inactive nodes are skipped.
		if ((doPrevious) && (previous_ != null))
			previous_.constructWriterIn(myTag, parent, doPrevious);
		if (active_)
		{
			ShellDirectWriterNode node = parent.addChild(myTag);
			constructWriter(node);
		}
	}
	
	/**
	* Write the parameters and children of this element into the given writer node
	*/
	
	public final void
	constructWriter(ShellDirectWriterNode node)
	{
		if (active_)
		{
		
			// construct parameters
		
			node.setStringParameter("name", blockNameOutputValue_);
		
			node.setStringParameter("colour", colourOutputValue_);
		
			// construct children
		
			if (commandsMultiEnd_ != null)
				commandsMultiEnd_.constructWriterIn("command", node, true);

			node.endNode();
		}
	}
	
	/**
	* Get the length of this list of CIBlockData objects
	*/
	
	public final int
	getListLength(boolean includeInactive)
	{
		// Counts this node and those before it, not after, so call it on the tail for the full
		// list. Recursion depth equals that count.
		if (previous_ != null)
		{
			if ((!includeInactive) && (!active_))
				return (previous_.getListLength(includeInactive));
			return (previous_.getListLength(includeInactive)+1);
		}
		else
		{
			if ((!includeInactive) && (!active_))
				return (0);
			return (1);
		}
	}
	
/**
* Connects two CIBlockData objects in an ordered list, [this is before next]
*@param next Connected CIBlockData object
*@see CIBlockData
*/
	
	public final void
	append(CIBlockData next)
	{
		// Only the two touched links are set; this node's old successor and next's old predecessor
		// are not unlinked.
		next.previous_ = this;
		next_ = next;
		next.updateIndexesForward(nodeRefIndexInParent_);
	}
	
	/*
	 * private method
	 */
	
	private final void
	updateIndexesForward(int previousIndex)
	{
		// Listeners fire only for nodes whose index actually changes, but the walk always runs to
		// the tail. For example, previousIndex 4 gives this node 5, the next 6, and so on.
		int newIndex = previousIndex+1;
		
		if (newIndex != nodeRefIndexInParent_)
		{
			nodeRefIndexInParent_ = newIndex;
			nodeRefIndexChanged();
		}
		if (next_ != null)
			next_.updateIndexesForward(nodeRefIndexInParent_);
	}
	
	/*
	 * system functions
	 */
	
	public final void
	systemForceLinks(CIBlockData newPrevious, CIBlockData newNext, int refIndexInParent, CIBlockParent myNewParent)
	{
		// Sets links and index verbatim: nothing is renumbered and no listeners fire. The caller
		// must keep neighbours consistent.
		nodeRefIndexInParent_ = refIndexInParent;
		generalParent_ = myNewParent;
		previous_ = newPrevious;
		next_ = newNext;
	}
	
	/**
	* Performs the actual addafter operation, from the internal and external interface
	*This does NOT perform the notify of change call
	*/
	
	private final void
	doAddAfter(CIBlockData newItem, Object source)
	{
		CIBlockData oldNext = next_;
		
		newItem.previous_ =  this;
		newItem.next_ =  oldNext;
		if (oldNext != null)
			oldNext.previous_ = newItem;
		next_ =  newItem;
		// The new item gets this index + 1, and every later node shifts up by one. The parent
		// hears of it only after the links are complete.
		newItem.updateIndexesForward(nodeRefIndexInParent_);
		generalParent_.nodeAddedAfter(this, newItem);
	}
	
	/**
	* Performs the actual addBefore operation, from the internal and external interface
	*This does NOT perform the notify of change call
	*/
	
	private final void
	doAddBefore(CIBlockData newItem, Object source)
	{
		CIBlockData oldPrevious = previous_;
		
		newItem.next_ =  this;
		newItem.previous_ =  oldPrevious;
		if (oldPrevious != null)
			oldPrevious.next_ = newItem;
		previous_ =  newItem;
		// The new item takes this node's index, then this node and all after it shift up by one.
		// For example, with this at 3 the new item gets 3 and this becomes 4.
		newItem.nodeRefIndexInParent_ = nodeRefIndexInParent_;
		updateIndexesForward(nodeRefIndexInParent_);
		generalParent_.nodeAddedBefore(this, newItem);
	}
	
	/**
	* Prepares an operation to add a node in a way that is repeatable
	*/
	
	public final DelayedAfterAdder
	delayedAddAfter(String blockName, String colour)
	{
		// The new node is built now but linked only when doAdd runs.
		CIBlockData newItem = new CIBlockData(environment_, true, generalParent_, blockName, colour);
		
		return (new DelayedAfterAdder(this, newItem));
	}
	
/**
* Adds an element to this list as a next item
*@return created element for chaining
*/
	
	public final CIBlockData
	addAfter(String blockName, String colour, Object source)
	{
		CIBlockData newItem = new CIBlockData(environment_, true, generalParent_, blockName, colour);
		
		doAddAfter(newItem, source);
		return (newItem);
	}
	
	/**
	* Adds an element to this list as a previous item
	*@return created element for chaining
	*/
		
	public final CIBlockData
	addBefore(String blockName, String colour, Object source)
	{
		CIBlockData newItem = new CIBlockData(environment_, true, generalParent_, blockName, colour);
		
		doAddBefore(newItem, source);
		return (newItem);
	}
	
	public final void
	moveTowardHead()
	{
		if (previous_ != null)
		{
			// Swaps with the predecessor; only these two nodes change index and notify. Nothing
			// happens at the head.
			CIBlockData oldPrevious = previous_;
			
			oldPrevious.next_ = next_;
			if (next_ != null)
				next_.previous_ = oldPrevious;
			next_ = oldPrevious;
			nodeRefIndexInParent_--;
			// previous_ still points at oldPrevious here, because it is only reassigned on the
			// next line; swapping these two lines would bump the wrong node's index.
			previous_.nodeRefIndexInParent_++;
			previous_ = oldPrevious.previous_;
			if (previous_ != null)
				previous_.next_ = this;
			oldPrevious.previous_ = this;
			
			nodeRefIndexChanged();
			next_.nodeRefIndexChanged();
		}
	}
	
	private final void
	nodeRefIndexChanged()
	{
		if (nodeRefIndexInParentListenerList_ != null)
			nodeRefIndexInParentListenerList_.doIndexChanged(nodeRefIndexInParent_);
	}
	
	public final void
	moveTowardTail()
	{
		// Swaps with the successor; nothing happens at the tail.
		if (next_ != null)
		{
			CIBlockData oldNext = next_;
		
			// us to next
			oldNext.previous_ = previous_;
			if (previous_ != null)
				previous_.next_ = oldNext;
			previous_ = oldNext;
			nodeRefIndexInParent_++;
		
			// next to us
			oldNext.nodeRefIndexInParent_--;
			next_ = oldNext.next_;
			if (next_ != null)
				next_.previous_ = this;
			oldNext.next_ = this;
			
			nodeRefIndexChanged();
			oldNext.nodeRefIndexChanged();
		}
	}
	
	public final int getNodeRefIndexInParent()
	{
		return (nodeRefIndexInParent_);
	}
	
	/**
	* Add a listener that will be notified when this node's index changes in its parent
	*/
	
	public final void
	addNodeRefIndexInParentListener(NodeIndexInParentListener l)
	{
		nodeRefIndexInParentListenerList_ = new NodeIndexInParentListenersListNode(l, nodeRefIndexInParentListenerList_);
	}
	
	/**
	* Remove a listener that would have been notified when this node's index changes in its parent
	*/
	
	public final void
	removeNodeRefIndexInParentListener(NodeIndexInParentListener l)
	{
		if (nodeRefIndexInParentListenerList_ != null)
			nodeRefIndexInParentListenerList_ = nodeRefIndexInParentListenerList_.getRemoved(l);
	}
	
	/**
	* Seeks to the end of the list and links the specified element after the last element. Note that the element must not be in any other list.
	*@param newData element newly appended to end of list
	*@see getNext()
	*/
	
	public final void
	appendEnd(CIBlockData newData)
	{
		// Recursive walk to the tail; depth grows with list length.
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
	* Connects an element in front of this one. Note that the element must not be in any other list
	*@param previous new CIBlockData element to be connected before this
	*@see CIBlockData
	*/
	
	public final void
	prepend(CIBlockData previous)
	{
		previous.next_ =  this;
		previous_ =  previous;
		// This node gets the new predecessor's index + 1. The predecessor's own previous link is
		// left as it was.
		updateIndexesForward(previous.nodeRefIndexInParent_);
	}
	
	public final void
	postpend(CIBlockData next)
	{
		next.previous_ =  this;
		next_ =  next;
		// This node takes next's index and next and its followers shift up. For example, next at 0
		// makes this 0 and next 1.
		int index = next.nodeRefIndexInParent_;
		nodeRefIndexInParent_ = index;
		next.updateIndexesForward(index);
	}
	
	/**
	* Gets the previous element in the list of CIBlockData objects
	*@return The previous CIBlockData object in the list
	*@see CIBlockData
	*@see getNext()
	*/
		
	public final CIBlockData
	getPrevious()
	{
		return (previous_);
	}
	
/**
* See whether the specified listener exists in a list
*@param l a possibly attached listener
*@see addListener(CIBlockListener, boolean)
*/
	
	private final static boolean
	contains(CIBlockListener l, ListenerList list)
	{
		while (list != null)
		{
			// Compares by reference; a cleared weak entry reads as null.
			if (list.listener_.get() == l)
				return (true);
			list = list.previous_;
		}
		return (false);
	}
	
/**
* Adds a listener to this object
*@param l a listener to be attached
*@see CIBlockListener
*/
	
	public final void
	addListener(CIBlockListener l, boolean isWeakReference)
	{
		synchronized (environment_.getLockObject())
		{
			listenerListQueue_ = new ListenerList(l, isWeakReference, listenerListQueue_);
			
			// if on the remove queue put no longer
			if (contains(l, listenerListRemoveQueue_))
			{
				listenerListRemoveQueue_ = listenerListRemoveQueue_.getWithRemoved(l);
				// but is it also on the actuals?
				if (listenerList_ != null)
					listenerList_ = listenerList_.getWithRemoved(l);
			}
		}
	}
	
/**
* Removes a listener from this object
*@param l a possibly attached listener
*@see CIBlockListener
*/
	
	public final void
	removeListener(CIBlockListener l)
	{
		synchronized (environment_.getLockObject())
		{
			// The removal entry is held weakly, so the queue alone never keeps a listener
			// reachable.
			listenerListRemoveQueue_ = new ListenerList(l, true, listenerListRemoveQueue_);
			
			// can remove the one from the add queue
			if (listenerListQueue_ != null)
				listenerListQueue_ = listenerListQueue_.getWithRemoved(l);
		}
	}
	
	/**
	 * Removals are applied before additions, so a listener that was removed and then re-added ends
	 * up attached once. This runs only when no event is propagating, so the list is never changed
	 * while it is being walked.
	 */
	private final void
	checkQueuedListeners()
	{
		if (listenerListRemoveQueue_ != null)
		{
			ListenerList end;
			
			end = listenerListRemoveQueue_;
			while (end != null)
			{
				// only need to do all this if some listeners remain
				if (listenerList_ == null)
					break;
				CIBlockListener l = end.listener_.get();
				listenerList_ = listenerList_.getWithRemoved(l);
				end = end.previous_;
			}
			listenerListRemoveQueue_ = null;
		}
		
		// removes done, so now can add
		if (listenerListQueue_ != null)
		{
			// Queued (newer) listeners go to the head and the existing ones follow, which keeps
			// oldest-first delivery.
			if (listenerList_ != null)
				listenerListQueue_.attach(listenerList_);
			listenerList_ = listenerListQueue_;
			listenerListQueue_ = null;
		}
	}
	
/**
* Fires a commit performed event
*@see CIBlockListener
*/

	private final void
	fireCommitPerformed()
	{
		// During a nested event, queued adds and removes are deferred; the event is still
		// delivered to the current live list.
		if (inEventCount_ > 0)
			Debug.println("Already in event when fire commit called");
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
* Fires a commit performed event
*@see CIBlockListener
*/

	private final void
	fireCommitWithSourcePerformed(Object source)
	{
		if (inEventCount_ > 0)
			Debug.println("Already in event when fire commit called");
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
* Fires a single reference lost event
*@see CIBlockListener
*/

	private final void
	fireSingleRefLost(Object ref)
	{
		if (inEventCount_ > 0)
			Debug.println("Already in event when fire single ref lost event called");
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
* Fires a node delete event
*@see CIBlockListener
*/

	private final void
	fireNodeDeleted(Object ref)
	{
		if (inEventCount_ > 0)
			Debug.println("Already in event when fire node delete called");
		else
			checkQueuedListeners();
		if (listenerList_ != null)
		{
			inEventCount_++;
			// Every live listener is told, then all are dropped regardless of what they return,
			// since the node is gone.
			listenerList_.doNodeDeleted(this, ref);
			listenerList_ = null;
			inEventCount_--;
		}
	}
	
/**
* Finds the last position of a CIBlockData object in an array
*@param query object to search for: note that the objects compared are compared using reference equivalence
*@param array array to search
*@return -1 if search fails, otherwise returns index position in array
*/

	public final static int
	indexIn(CIBlockData query, CIBlockData array[])
	{
		int i;
	
		// Searches from the end, so the last occurrence wins.
		for (i = array.length-1;i >= 0;i--)
		{
			if (array[i] == query)
				return (i);
		}
		return (-1);
	}
	
	/**
	* Tells the caller whether this object was created fresh
	*@return true if created fresh
	*/
	
	public final boolean
	isFresh()
	{
		return (isFresh_);
	}
	
	/**
	* commit changes from cooked data to real data
	*/
	
	public final void
	commit()
	{
		synchronized (environment_.getLockObject())
		{
			commitNoLock();
			environment_.notifyOfChange();
		}
	}
	
	/**
	 * The caller must already hold the environment lock; no change notification is sent.
	 */
	public final void
	commitNoLock()
	{
		commitBase();
		fireCommitPerformed();
	}
	
	/**
	* update essential commit data
	*/
	
	private final void
	commitBase()
	{
		// Publishes the edited values as the ones the writer uses.
		blockNameOutputValue_ = blockNameValue_;
		colourOutputValue_ = colourValue_;
	}
	
	public final void
	commitWithSource(Object source)
	{
		synchronized (environment_.getLockObject())
		{
			commitNoLockWithSource(source);
			environment_.notifyOfChange();
		}
	}
	
	public final void
	commitNoLockWithSource(Object source)
	{
		commitBase();
		fireCommitWithSourcePerformed(source);
	}
	
	/**
	* Update values from the parameters and transfer them to output, without firing events
	*/
	
	public final void
	rebuildParameters(ShellParameterSource parameters)
	{
		
		// A missing parameter keeps the current value. Both edited and output values are set, and
		// no events fire.
		fullyUpdateBlockNameValue(parameters.requestStringValue("name", blockNameValue_));
		fullyUpdateColourValue(parameters.requestStringValue("colour", colourValue_));
	}
	
/**
* Requests that the node separates itself from the parent element, connects the predecessor and successor elements, and removes any internal listeners that it may have
*@see CIBlockData
*/

	public final void
	deleteThisNode(boolean deleteChildrenFirst)
	{
		systemRemoveConnection(true, deleteChildrenFirst);
	}
	
/**
* Removes the connection to the owning parent
*/
	
	public final void
	systemRemoveConnection(boolean notifyParent, boolean deleteChildrenFirst)
	{
		// The flag is set before taking the lock; a second delete throws instead of unlinking
		// neighbours twice.
		if (deleted_)
			throw (new RuntimeException("Deleted twice!"));
		deleted_ = true;
		synchronized (environment_.getLockObject())
		{
			CIBlockData previous = previous_;
			CIBlockData next = next_;
		
			if (previous != null)
				previous.next_ = next;
			if (next != null)
			{
				next.previous_ = previous;
				// Following nodes are renumbered from the predecessor's index, or from -1 when
				// this was the head, so the new head gets 0.
				next.updateIndexesForward(previous == null ? -1 : previous.nodeRefIndexInParent_);
			}
			if (deleteChildrenFirst)
				systemBaseRemoveAllCommands(deleteChildrenFirst);
			systemRemoveDataMe();
			// The parent is told last, after links and listeners are torn down, and it is given
			// the old neighbours.
			if ((notifyParent) && (generalParent_ != null))
				generalParent_.nodeDeleted(this, previous, next);
		}
	}
	
	/*
	 * Used by both system and real delete routines to remove things
	 * Assumes that the system is locked out
	 */
	
	private final void
	systemRemoveDataMe()
	{
		if (commandsMultiEnd_ != null)
		{
			commandsMultiEnd_.systemRemoveAll();
			commandsMultiEnd_ = null;
			commandsMultiStart_ = null;
		}
		// After this, the node has no listeners left; they are dropped by fireNodeDeleted.
		fireNodeDeleted(null);
		
		// make sure other items are actually unlinked
		
		previous_ =  null;
		next_ =  null;
	}
	
	public final void
	systemRemoveAll()
	{
		// Recursing first removes from the head toward this node. Call it on the tail to clear a
		// whole list; recursion depth equals list length. Neither the deleted flag nor the parent
		// is touched.
		if (previous_ != null)
			previous_.systemRemoveAll();
		systemRemoveDataMe();
	}
	
	/*
	 * Forms a builder that reads child nodes into this node
	 */
	
	public final NodeBuilder
	formNodeBuilder()
	{
		return (new NodeBuilder(this));
	}
	
	public final CICommandData
	getCommandsByResidentUID(int uid)
	{
		CICommandData current = commandsMultiStart_;
		
		while (current != null)
		{
			// Linear scan returning the first match, or null.
			if (current.getResidentUID() == uid) return (current);
			current = current.getNext();
		}
		return (null);
	}
	
	public final CICommandData
	getCommandsFirst() {return (commandsMultiStart_);}
	
	public final CICommandData
	getCommandsLast() {return (commandsMultiEnd_);}
	
	public final int
	indexOfCommands(CICommandData child, boolean includeInactive)
	{
		CICommandData current;
		int currentIndex;
		
		current = commandsMultiStart_;
		currentIndex = 0;
		while (current != null)
		{
			if (current == child)
				return (currentIndex);
			// Only counted children advance the index. An inactive child still gets its position
			// among the counted ones, and -1 means not a child.
			if ((includeInactive) || (current.isActive()))
				currentIndex++;
			current = current.getNext();
		}
		return (-1);
	}
	
	public final CICommandData
	getCommandsQuiet(int requestIndex)
	{
		CICommandData current;
		int currentIndex;
		
		current = commandsMultiStart_;
		currentIndex = 0;
		while (current != null)
		{
			// Counts every child, inactive ones included. Out-of-range or negative indexes give
			// null.
			if (currentIndex == requestIndex) return (current);
			currentIndex++;
			current = current.getNext();
		}
		return (null);
	}
	
	/**
	* Iterate the set of children of the specified type that are attached to this node
	*/
	
	public final void
	iterateCommands(CICommandData.CICommandReceiver receiver)
	{
		CICommandData current;
		
		current = commandsMultiStart_;
		while (current != null)
		{
			// Head to tail; stops as soon as the receiver returns false.
			if (!receiver.useData(current))
				return;
			current = current.getNext();
		}
	}
	
	private final int
	systemBaseRemoveAllCommands(boolean deleteChildrenFirst)
	{
		CICommandData child;
		CICommandData previous;
		int count;
			
		// Walks from tail to head and captures previous before removing, because removal clears
		// the child's links. Children are removed without notifying the parent, so start and end
		// are cleared here directly. The count includes inactive children.
		child = commandsMultiEnd_;
		count = 0;
		while (child != null)
		{
			count++;
			previous = child.getPrevious();
			child.systemRemoveConnection(false, deleteChildrenFirst);
			child = previous;
		}
		commandsMultiEnd_ = null;
		commandsMultiStart_ = null;
		return (count);
	}
	
	private final void
	doAddCommandsImpl(CICommandData newChild)
	{
		// always stack on end of list, so no clever/nasty logic
			
		if (commandsMultiEnd_ != null)
			newChild.prepend(commandsMultiEnd_);
		commandsMultiEnd_ = newChild;
		if (commandsMultiStart_ == null)
			commandsMultiStart_ = newChild;
	}
	
	public final CommandsNodeAdder
	delayedAddCommands()
	{
		CICommandData newChild;
		
		// Created now, linked only when doAddChild runs.
		newChild = new CICommandData(environment_, true, parentForCommands_, "", "", "", "");
		return (new CommandsNodeAdder(newChild, this));
	}
	
	public final int
	getCommandsCount(boolean includeInactive)
	{
		CICommandData child;
		int count;
		
		child = commandsMultiEnd_;
		count = 0;
		while (child != null)
		{
			if ((includeInactive) || (child.isActive()))
				count++;
			child = child.getPrevious();
		}
		return (count);
	}
	
	public final CICommandData[]
	getCommands(boolean includeInactive)
	{
		int childCount;
		CICommandData child;
		CICommandData result[];
		int currentIndex;
		
		childCount = getCommandsCount(includeInactive);
		result = new CICommandData[childCount];
		child = commandsMultiEnd_;
		// The array is filled from the back while walking from the tail, so the result is in
		// head-to-tail order.
		currentIndex = childCount-1;
		while (child != null)
		{
			if ((includeInactive) || (child.isActive()))
			{
				result[currentIndex] = child;
				currentIndex--;
			}
			child = child.getPrevious();
		}
		return (result);
	}
	
	public final void
	commandsRearrange(int newToOldLookup[])
	{
		CICommandData children[];
		int length;

		children = getCommands(true);
		length = children.length;
		if (length != 0)
		{
			CICommandData newListEnd, newListStart, previous, current, next;
			int nextIndex, currentIndex;
			
			previous = null;
			current = null;
			next = children[newToOldLookup[0]];
			newListStart = next;
			currentIndex = 0;
			for (nextIndex = 1;nextIndex < length;nextIndex++)
			{
				// newToOldLookup[i] is the old position of the child that goes to position i. It
				// must name every child, inactive ones included, exactly once. For example,
				// children A,B,C with {2,0,1} become C,A,B with indexes 0,1,2. Indexes are set
				// directly, so no index listeners fire.
				previous = current; current = next; next = children[newToOldLookup[nextIndex]];
				current.systemForceLinks(previous, next, currentIndex, parentForCommands_);
				currentIndex++;
			}
			next.systemForceLinks(current, null, currentIndex, parentForCommands_);
			newListEnd = next;
			commandsMultiStart_ = newListStart;
			commandsMultiEnd_ = newListEnd;
		}
	}
	
	/**
	* Sets to a certain value, with exactly the children specified. Can be used e.g. to clear the list.
	*@param newOrder pre-sorted array of children for the list
	*/
	
	public final void
	setCommandsTo(CICommandData newOrder[])
	{
		int length;
		CICommandData newListEnd, newListStart, previous, current, next;
		
		length = newOrder.length;
		newListEnd = null;
		newListStart = null;
		previous = null;
		current = null;
		if (length > 0)
		{
			int nextIndex, currentIndex;

			next = newOrder[0];
			newListStart = next;
			currentIndex = 0;
			for (nextIndex = 1;nextIndex < length;nextIndex++)
			{
				previous = current; current = next; next = newOrder[nextIndex];
				current.systemForceLinks(previous, next, currentIndex, parentForCommands_);
				currentIndex++;
			}
			next.systemForceLinks(current, null, currentIndex, parentForCommands_);
			newListEnd = next;
		}
		// An empty array leaves both pointers null, clearing the list. No lock is taken and no
		// change notification is sent.
		commandsMultiStart_ = newListStart;
		commandsMultiEnd_ = newListEnd;
	}
	
	/**
	* Add a command node at the end of the list
	*@return the newly created node
	*/
	
	public final CICommandData
	addCommands()
	{
		CICommandData newChild;
		
		newChild = new CICommandData(environment_, true, parentForCommands_, "", "", "", "");
		doAddCommandsImpl(newChild);
		return (newChild);
	}
	
	/**
	* Add a command node at the front of the list
	*@return the newly created node
	*/
	
	public final CICommandData
	insertFrontCommands()
	{
		CICommandData newChild;
		
		newChild = new CICommandData(environment_, true, parentForCommands_, "", "", "", "");
		doInsertFrontCommandsImpl(newChild);
		return (newChild);
	}
	
	private final void
	doInsertFrontCommandsImpl(CICommandData newChild)
	{
		// always stack on front of list, so no clever/nasty logic
			
		if (commandsMultiStart_ != null)
			newChild.postpend(commandsMultiStart_);
		commandsMultiStart_ = newChild;
		if (commandsMultiEnd_ == null)
			commandsMultiEnd_ = newChild;
	}
	
	/**
	* Remove all command nodes from this node.
	*@return the number of nodes removed
	*/
	
	public final int
	removeAllCommands(boolean deleteChildrenFirst)
	{
		int count;
		
		synchronized (environment_.getLockObject())
		{
			// The count includes inactive children.
			count = systemBaseRemoveAllCommands(deleteChildrenFirst);
			environment_.notifyOfChange();
		}
		return (count);
	}
	
	/**
	* Remove a node from this list.
	*@param toRemove specified node to remove
	*@return true if the remove occurred and was found
	*/
	
	public final boolean
	removeCommands(CICommandData toRemove, boolean deleteChildrenFirst)
	{
		synchronized (environment_.getLockObject())
		{
			CICommandData current, previous;
			boolean success;
			
			success = false;
			
			// only do work if this has children
			
			if (commandsMultiEnd_ != null)
			{
				current = commandsMultiEnd_;
				
				while (current != null)
				{
					previous = current.getPrevious();
					if (current == toRemove)
					{
						// Notifying the parent lets the commands parent fix start and end and
						// report the change.
						current.systemRemoveConnection(true, deleteChildrenFirst);
						return (true);
					}
					current = previous;
				}
			}
			return (false);
		}
	}
	
	/*
	 * Events
	 */
	
/**
* Fires a block name changed event
*@param value the new block name
*@param source hint at the source of the change, or null
*/

	private final void
	fireBlockNameChanged(String value, Object source)
	{
		{if (inEventCount_ > 0)
			Debug.println(new Object[]{"Already in event when fire ", "blockName", " event called"});
		else
			checkQueuedListeners();
		if (listenerList_ != null)
		{
			inEventCount_++;
			listenerList_ = listenerList_.doBlockNameChanged(value, this, source);
			inEventCount_--;
		}
	}
}
	
/**
* Changes the block name of this data item
*@param value new block name
*@return the CIBlockData for chaining
*/

	public final CIBlockData
	setBlockNameValue(String value)
	{
		// The null-tolerant comparison means an equal value fires no event. Only the edited value
		// changes until commit.
		if (!JSONUtil.isStringsMatchNullOk(blockNameValue_, value))
		{
			blockNameValue_ = value;
			fireBlockNameChanged(value, null);
		}
		return (this);
	}
	
	private final CIBlockData
	fullyUpdateBlockNameValue(String value)
	{
		// Bypasses change detection and listeners; used when loading parameters.
		blockNameValue_ = value;
		blockNameOutputValue_ = value;
		return (this);
	}
	
/**
* Gets the block name of this data item
*@return block name of this data item
*/

	public final String
	getBlockNameValue()
	{
		return (blockNameValue_);
	}
	
/**
* Changes the block name of this data item, with specified notification source passed on to listeners
*@param value new block name
*@param source hint at the source of the change, or null
*@return the CIBlockData for chaining
*/

	public final CIBlockData
	setBlockNameValueWithSource(String value, Object source)
	{
		if (!JSONUtil.isStringsMatchNullOk(blockNameValue_, value))
		{
			blockNameValue_ = value;
			fireBlockNameChanged(value, source);
		}
		return (this);
	}
	
	/**
	* Fires a colour changed event
	*@param value the new colour
	*@param source hint at the source of the change, or null
	*/

	private final void
	fireColourChanged(String value, Object source)
	{
		{if (inEventCount_ > 0)
			Debug.println(new Object[]{"Already in event when fire ", "colour", " event called"});
		else
			checkQueuedListeners();
		if (listenerList_ != null)
		{
			inEventCount_++;
			listenerList_ = listenerList_.doColourChanged(value, this, source);
			inEventCount_--;
		}
	}
}
	
/**
* Changes the colour of this data item
*@param value new colour
*@return the CIBlockData for chaining
*/

	public final CIBlockData
	setColourValue(String value)
	{
		if (!JSONUtil.isStringsMatchNullOk(colourValue_, value))
		{
			colourValue_ = value;
			fireColourChanged(value, null);
		}
		return (this);
	}
	
	private final CIBlockData
	fullyUpdateColourValue(String value)
	{
		colourValue_ = value;
		colourOutputValue_ = value;
		return (this);
	}
	
/**
* Gets the colour of this data item
*@return colour of this data item
*/

	public final String
	getColourValue()
	{
		return (colourValue_);
	}
	
/**
* Changes the colour of this data item, with specified notification source passed on to listeners
*@param value new colour
*@param source hint at the source of the change, or null
*@return the CIBlockData for chaining
*/

	public final CIBlockData
	setColourValueWithSource(String value, Object source)
	{
		if (!JSONUtil.isStringsMatchNullOk(colourValue_, value))
		{
			colourValue_ = value;
			fireColourChanged(value, source);
		}
		return (this);
	}
}
