/*
 * Holds one file entry's name as a node in a doubly linked list of siblings under a FileParent,
 * keeping a zero-based position index on each node and telling index listeners when it shifts. The
 * name has an edited value, which the setters change and announce to FileListeners at once, and an
 * output value, which commit and rebuildParameters bring in line and which the writer emits.
 * Listener additions and removals are queued and merged into the live list just before an event
 * fires, unless an event is already running. Inserts and deletions report to the parent, and
 * deletion notifies listeners before unlinking the node.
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

public final class FileData
{

	/**
	 * Sibling links; previous_ is null at the head and next_ is null at the tail.
	 */
	private FileData previous_ ;
	private FileData next_ ;

	private final WalnutEnvironment environment_ ;

	/**
	 * True for nodes created by addAfter, addBefore and delayedAddAfter.
	 */
	private final boolean isFresh_ ;
	private NodeIndexInParentListenersListNode nodeRefIndexInParentListenerList_ = null ;
	/**
	 * Position among siblings; a removed head's successor is renumbered from -1, so a new head
	 * gets 0.
	 */
	private int nodeRefIndexInParent_ ;
	private FileParent generalParent_ ;
	/**
	 * Inactive nodes are skipped by the writer and, unless includeInactive is set, by
	 * getListLength.
	 */
	private boolean active_ = true ;

	private final int uid_ ;
	/**
	 * Live listeners, plus pending adds and pending removals; each chain is linked through
	 * previous_, newest first.
	 */
	private ListenerList listenerList_ = null ;
	private ListenerList listenerListQueue_ = null ;
	private ListenerList listenerListRemoveQueue_ = null ;
	/**
	 * Depth of listener dispatch on this node; while above zero, the queues are not merged.
	 */
	private int inEventCount_ = 0 ;
	private boolean deleted_ = false ;

   /**
    * Edited name versus the committed name that the writer outputs.
    */
   private String fileNameValue_ = "" ;
   private String fileNameOutputValue_ = "" ;

	public FileData(WalnutEnvironment environment, boolean isFresh, FileParent generalParent,
		String fileName)
	{

		uid_ = environment.allocateUID() ;
		environment_ = environment ;
		generalParent_ = generalParent ;
		isFresh_ = isFresh ;
		nodeRefIndexInParent_ = 0 ;

		fileNameValue_ = fileName ;
		fileNameOutputValue_ = fileName ;
		
	}

	/**
	 * Copies only the source's edited name, so this node's output value stays as it is until the
	 * next commit.
	 */
	public final void copyAllParametersFrom(FileData source)
	{

		this.setAllValues(source.fileNameValue_) ;
		return ;
		
	}
	
	/**
	 * Fires the change event only when the new value differs from the edited value; returns this
	 * for chaining.
	 */
	public final FileData setAllValues(String fileName)
	{
		
		if(!JSONUtil.isStringsMatchNullOk(fileNameValue_,fileName))
		{
			fileNameValue_ = fileName ;
			fireFileNameChanged(fileName,null) ;
		}
	
		return this ;
		
	}
	
	/**
	 * Compares the edited names, not the committed output values.
	 */
	public final boolean isParameterMatches(FileData other)
	{
		
		if (!JSONUtil
			.isStringsMatchNullOk(other.fileNameValue_,this.fileNameValue_))
		{
			return false ;
		}
		
		return true ;
		
	}

	public final FileData getNext()
	{

		return next_ ;

	}

	public final int getResidentUID()
	{

		return uid_ ;
		
	}
	
	/**
	 * Reads and writes of active_ here hold the environment lock.
	 */
	public final void setActive(boolean v)
	{

		synchronized (environment_.getLockObject())
		{
			active_ = v ;
		}

		return ;

	}

	public final boolean isActive()
	{

		synchronized (environment_.getLockObject())
		{
			return active_ ;
		}

	}

	/**
	 * With doPrevious, recursion first walks back to the head, so children come out in list order
	 * ending at this node; for A, B, C called on C, the children are A, B, C, and any inactive
	 * node adds no child.
	 */
	public final void constructWriterIn(String myTag, ShellDirectWriterNode parent,
		boolean doPrevious)
	{

		if (doPrevious && (previous_ != null))
		{
			previous_.constructWriterIn(myTag,parent,doPrevious) ;
		}

		if (active_)
		{

			ShellDirectWriterNode node = parent.addChild(myTag) ;
			this.constructWriter(node) ;

		}

		return ;

	}

	/**
	 * Writes the committed output value, not the edited one, and closes the node.
	 */
	public final void constructWriter(ShellDirectWriterNode node)
	{

		if (active_)
		{

			node.setStringParameter("fileName",fileNameOutputValue_) ;			
			node.endNode() ;

		}

		return ;

	}

	/**
	 * Counts this node and those before it, never those after; for A active, B inactive, C active
	 * called on C, the result is 2 without inactive nodes and 3 with them.
	 */
	public final int getListLength(boolean includeInactive)
	{

		if (previous_ != null)
		{

			if (includeInactive || active_)
			{
				return previous_.getListLength(includeInactive) + 1 ;
			}
			else
			{
				return previous_.getListLength(includeInactive) ;
			}

		}

		if (includeInactive || active_)
		{
			return 1 ;
		}

		return 0 ;

	}

	/**
	 * Links next directly behind this node, then renumbers next and its followers from this index
	 * plus one.
	 */
	public final void append(FileData next)
	{

		next.previous_ = this ;
		next_ = next ;

		next.updateIndexesForward(this.nodeRefIndexInParent_) ;

		return ;

	}

	/**
	 * Recursion covers every following node, but only nodes whose index actually changes notify
	 * their listeners; with previousIndex 2 this node becomes 3.
	 */
	private final void updateIndexesForward(int previousIndex)
	{

		int index = previousIndex + 1 ;

		if (index != this.nodeRefIndexInParent_)
		{
			this.nodeRefIndexInParent_ = index ;
			this.nodeRefIndexChanged() ;
		}

		if (next_ != null)
		{
			next_.updateIndexesForward(this.nodeRefIndexInParent_) ;
		}

		return ;

	}

	/**
	 * Sets links, index and parent as given, without renumbering neighbours or firing index
	 * events, so the caller must keep the whole list consistent.
	 */
	public final void systemForceLinks(FileData newPrevious, FileData newNext,
		int refIndexInParent, FileParent myNewParent)
	{

		nodeRefIndexInParent_ = refIndexInParent ;
		generalParent_ = myNewParent ;

		this.previous_ = newPrevious ;
		this.next_ = newNext ;

		return ;

	}

	/**
	 * Splices newItem between this node and its old successor, renumbers from newItem onward, then
	 * tells the parent once the links and indexes are settled.
	 */
	private final void doAddAfter(FileData newItem, Object source)
	{

		FileData oldNext = next_ ;

		newItem.previous_ = this ;
		newItem.next_ = oldNext ;

		if (oldNext != null)
		{
			oldNext.previous_ = newItem ;
		}

		next_ = newItem ;

		newItem.updateIndexesForward(this.nodeRefIndexInParent_) ;

		generalParent_.nodeAddedAfter(this,newItem) ;

		return ;

	}

	/**
	 * newItem takes this node's old index, and this node and its followers shift up by one; if
	 * this node is at 4, newItem gets 4 and this node 5.
	 */
	private final void doAddBefore(FileData newItem, Object source)
	{

		FileData oldPrevious = previous_ ;

		newItem.next_ = this ;
		newItem.previous_ = oldPrevious ;

		if (oldPrevious != null)
		{
			oldPrevious.next_ = newItem ;
		}

		previous_ = newItem ;

		newItem.nodeRefIndexInParent_ = this.nodeRefIndexInParent_ ;
		this.updateIndexesForward(this.nodeRefIndexInParent_) ;

		generalParent_.nodeAddedBefore(this,newItem) ;

		return ;

	}

	/**
	 * Creates and numbers the new node now (it allocates a UID), but links nothing until
	 * DelayedAfterAdder.doAdd runs.
	 */
	public final DelayedAfterAdder delayedAddAfter(String fileName)
	{

		FileData newItem = new FileData(environment_,true,generalParent_,fileName) ;

		return new DelayedAfterAdder(this,newItem) ;

	}

	public final FileData addAfter(String fileName, Object source)
	{

		FileData newItem = new FileData(environment_,true,generalParent_,fileName) ;

		this.doAddAfter(newItem,source) ;

		return newItem ;

	}

	public final FileData addBefore(String fileName, Object source)
	{

		FileData newItem = new FileData(environment_,true,generalParent_,fileName) ;

		this.doAddBefore(newItem,source) ;

		return newItem ;

	}

	/**
	 * Swaps this node with its predecessor, moving each index by one and notifying both; at the
	 * head this does nothing. With A at 0 and B at 1, calling this on B gives B 0 and A 1.
	 */
	public final void moveTowardHead()
	{

		if (previous_ != null)
		{

			FileData oldPrevious = previous_ ;

			oldPrevious.next_ = next_ ;
			if (next_ != null)
			{
				next_.previous_ = oldPrevious ;
			}

			this.next_ = oldPrevious ;
			this.nodeRefIndexInParent_-- ;

			oldPrevious.nodeRefIndexInParent_++ ;
			this.previous_ = oldPrevious.previous_ ;
			if (this.previous_ != null)
			{
				this.previous_.next_ = this ;
			}
			oldPrevious.previous_ = this ;

			this.nodeRefIndexChanged() ;
			oldPrevious.nodeRefIndexChanged() ;

		}

		return ;

	}

	private final void nodeRefIndexChanged()
	{

		if (nodeRefIndexInParentListenerList_ != null)
		{
			nodeRefIndexInParentListenerList_.doIndexChanged(nodeRefIndexInParent_) ;
		}

		return ;

	}

	/**
	 * Mirror of moveTowardHead: swaps with the successor, and does nothing at the tail.
	 */
	public final void moveTowardTail()
	{

		if (next_ != null)
		{

			FileData oldNext = next_ ;

			oldNext.previous_ = previous_ ;
			if (previous_ != null)
			{
				previous_.next_ = oldNext ;
			}

			this.previous_ = oldNext ;
			this.nodeRefIndexInParent_++ ;

			oldNext.nodeRefIndexInParent_-- ;
			this.next_ = oldNext.next_ ;
			if (this.next_ != null)
			{
				this.next_.previous_ = this ;
			}
			oldNext.next_ = this ;

			this.nodeRefIndexChanged() ;
			oldNext.nodeRefIndexChanged() ;

		}

		return ;

	}

	public final int getNodeRefIndexInParent()
	{

		return nodeRefIndexInParent_ ;

	}

	/**
	 * Pushes onto the front of the index listener chain without checking for duplicates.
	 */
	public final void addNodeRefIndexInParentListener(NodeIndexInParentListener l)
	{

		nodeRefIndexInParentListenerList_ =
			new NodeIndexInParentListenersListNode(l,nodeRefIndexInParentListenerList_) ;

		return ;

	}

	public final void removeNodeRefIndexInParentListener(NodeIndexInParentListener l)
	{

		if (nodeRefIndexInParentListenerList_ != null)
		{
			nodeRefIndexInParentListenerList_ =
				nodeRefIndexInParentListenerList_.getRemoved(l) ;
		}

		return ;

	}

	/**
	 * Recurses to the tail and links newData there, renumbering newData and whatever follows it.
	 */
	public final void appendEnd(FileData newData)
	{

		if (next_ != null)
		{
			next_.appendEnd(newData) ;
		}
		else
		{

			newData.previous_ = this ;
			next_ = newData ;

			newData.updateIndexesForward(this.nodeRefIndexInParent_) ;

		}

		return ;

	}

	/**
	 * Links previous directly in front of this node and renumbers this node and its followers from
	 * previous's index plus one; previous's own predecessor link is not touched.
	 */
	public final void prepend(FileData previous)
	{

		previous.next_ = this ;
		this.previous_ = previous ;

		this.updateIndexesForward(previous.nodeRefIndexInParent_) ;

		return ;

	}

	/**
	 * This node takes next's index, and next and its followers are renumbered from there, so next
	 * moves up by one.
	 */
	public final void postpend(FileData next)
	{

		next.previous_ = this ;
		this.next_ = next ;
		this.nodeRefIndexInParent_ = next.nodeRefIndexInParent_ ;

		next.updateIndexesForward(this.nodeRefIndexInParent_) ;

		return ;

	}

	public final FileData getPrevious()
	{

		return previous_ ;

	}

	/**
	 * Compares against the current referent, so an entry whose reference reads as null never
	 * matches.
	 */
	private static final boolean contains(FileListener l, ListenerList list)
	{

		while (list != null)
		{

			if (list.listener_.get() == l)
			{
				return true ;
			}

			list = list.previous_ ;

		}

		return false ;

	}

	/**
	 * Queues the add; if the same listener has a pending removal, that removal is cancelled and
	 * any live entry is dropped too, so after the next merge it appears once, from the queue.
	 */
	public final void addListener(FileListener l, boolean isWeakReference)
	{

		synchronized (environment_.getLockObject())
		{

			listenerListQueue_ = new ListenerList(l,isWeakReference,listenerListQueue_) ;

			if (contains(l,listenerListRemoveQueue_))
			{

				listenerListRemoveQueue_ = listenerListRemoveQueue_.getWithRemoved(l) ;

				if (listenerList_ != null)
				{
					listenerList_ = listenerList_.getWithRemoved(l) ;
				}

			}

		}

		return ;

	}

	/**
	 * Queues the removal and cancels any pending add; the live list keeps the listener until the
	 * next dispatch merges the queues.
	 */
	public final void removeListener(FileListener l)
	{

		synchronized (environment_.getLockObject())
		{

			listenerListRemoveQueue_ = new ListenerList(l,true,listenerListRemoveQueue_) ;

			if (listenerListQueue_ != null)
			{
				listenerListQueue_ = listenerListQueue_.getWithRemoved(l) ;
			}

		}

		return ;

	}

	/**
	 * Applies pending removals to the live list first, then puts the pending adds in front of it,
	 * since attach appends the live list behind the queue's tail; the removal queue is cleared
	 * even if the live list empties partway through.
	 */
	private final void checkQueuedListeners()
	{

		ListenerList end = listenerListRemoveQueue_ ;
		if (end != null)
		{

			while ((end != null) && (listenerList_ != null))
			{

				FileListener l = end.listener_.get() ;
				listenerList_ = listenerList_.getWithRemoved(l) ;

				end = end.previous_ ;

			}

			listenerListRemoveQueue_ = null ;

		}

		if (listenerListQueue_ != null)
		{

			if (listenerList_ != null)
			{
				listenerListQueue_.attach(listenerList_) ;
			}

			listenerList_ = listenerListQueue_ ;
			listenerListQueue_ = null ;

		}

		return ;

	}

	/**
	 * The queues are merged only outside a running dispatch; listeners whose option says not to
	 * keep them, or whose reference reads as null, are pruned by doCommit.
	 */
	private final void fireCommitPerformed()
	{

		if (inEventCount_ > 0)
		{
			Debug.println("Already in event when fire commit called") ;
		}
		else
		{
			this.checkQueuedListeners() ;
		}

		if (listenerList_ != null)
		{

			inEventCount_++ ;

			listenerList_ = listenerList_.doCommit(this,null) ;

			inEventCount_-- ;

		}

		return ;
		
	}

	private final void fireCommitWithSourcePerformed(Object source)
	{

		if (inEventCount_ > 0)
		{
			Debug.println("Already in event when fire commit called") ;
		}
		else
		{
			this.checkQueuedListeners() ;
		}

		if (listenerList_ != null)
		{

			inEventCount_++ ;

			listenerList_ = listenerList_.doCommit(this,source) ;

			inEventCount_-- ;

		}

		return ;
		
	}

	

	private final void fireSingleRefLost(Object ref)
	{

		if (inEventCount_ > 0)
		{
			Debug.println("Already in event when fire single ref lost event called") ;
		}
		else
		{
			this.checkQueuedListeners() ;
		}

		if (listenerList_ != null)
		{

			inEventCount_++ ;

			listenerList_ = listenerList_.doSingleRefLost(this,ref) ;

			inEventCount_-- ;

		}

		return ;
		
	}

	/**
	 * After every listener has been told of the deletion, the whole live list is dropped; the
	 * pending queues are left as they are.
	 */
	private final void fireNodeDeleted(Object source)
	{

		if (inEventCount_ > 0)
		{
			Debug.println("Already in event when fire node delete called") ;
		}
		else
		{
			this.checkQueuedListeners() ;
		}

		if (listenerList_ != null)
		{

			inEventCount_++ ;

			listenerList_.doNodeDeleted(this,source) ;
			listenerList_ = null ;

			inEventCount_-- ;

		}

		return ;
		
	}

	public static interface FileReceiver
	{

		boolean useData(FileData data) ;

	}

	/**
	 * Matches by identity and scans from the end, so the last matching position is returned, or -1
	 * if there is none; for [a, b, a] and query a the result is 2.
	 */
	public static final int indexIn(FileData query, FileData[] array)
	{

		for (int x = array.length - 1; x >= 0; x--)
		{

			if (array[x] == query)
			{
				return x ;
			}

		}

		return -1 ;

	}

	public final boolean isFresh()
	{

		return isFresh_ ;

	}

	/**
	 * Commits and notifies the environment while holding its lock.
	 */
	public final void commit()
	{

		synchronized (environment_.getLockObject())
		{

			this.commitNoLock() ;

			environment_.notifyOfChange() ;

		}

		return ;

	}

	/**
	 * Does no locking itself, so the caller must already hold the environment lock.
	 */
	public final void commitNoLock()
	{

		this.commitBase() ;

		this.fireCommitPerformed() ;

		return ;

	}

	private final void commitBase()
	{

      fileNameOutputValue_ = fileNameValue_ ;

		return ;

	}

	public final void commitWithSource(Object source)
	{

		synchronized (environment_.getLockObject())
		{

			this.commitNoLockWithSource(source) ;

			environment_.notifyOfChange() ;

		}

		return ;

	}

	public final void commitNoLockWithSource(Object source)
	{

		this.commitBase() ;

		this.fireCommitWithSourcePerformed(source) ;

		return ;

	}

	/**
	 * Reads "fileName", using the current edited value as the default, and sets both values
	 * directly, so no change or commit event fires.
	 */
	public final void rebuildParameters(ShellParameterSource parameters)
	{

		this.fullyUpdateFileNameValue(parameters.requestStringValue("fileName",fileNameValue_)) ;

		return ;

	}

	public final void deleteThisNode(boolean deleteChildrenFirst)
	{

		systemRemoveConnection(true,deleteChildrenFirst) ;

		return ;

	}

	/**
	 * A second call throws. Followers are renumbered from the previous node's index, or from -1 if
	 * this was the head, listeners are told and dropped, and then the parent gets the former
	 * neighbours, unless notifyParent is false.
	 */
	public final void systemRemoveConnection(boolean notifyParent,
		boolean deleteChildrenFirst)
	{

		if (deleted_)
		{
			throw new RuntimeException("Deleted twice!") ;
		}

		deleted_ = true ;

		synchronized (environment_.getLockObject())
		{

			FileData previous = previous_ ;
			FileData next = next_ ;

			if (previous != null)
			{
				previous.next_ = next ;
			}

			if (next != null)
			{

				next.previous_ = previous ;
				next.updateIndexesForward((previous == null) ? (-1) : previous.nodeRefIndexInParent_) ;

			}

			systemRemoveDataMe() ;

			if (notifyParent && (generalParent_ != null))
			{
				generalParent_.nodeDeleted(this,previous,next) ;
			}

		}

		return ;

	}

	/**
	 * Fires the delete event before clearing the links, so listeners still see this node's
	 * neighbours.
	 */
	private final void systemRemoveDataMe()
	{

		this.fireNodeDeleted(null) ;

		previous_ = null ;
		next_ = null ;

		return ;

	}

	/**
	 * Deletes this node and every node before it, head first, without renumbering, notifying the
	 * parent or touching nodes after this one.
	 */
	public final void systemRemoveAll()
	{

		if (previous_ != null)
		{
			previous_.systemRemoveAll() ;
		}

		systemRemoveDataMe() ;

		return ;

	}

	public final NodeBuilder formNodeBuilder()
	{

		return new NodeBuilder(this) ;

	}

	public static interface FileParent
	{

		void nodeDeleted(FileData deleted, FileData previous, FileData next) ;
		void nodeAddedAfter(FileData after, FileData added) ;
		void nodeAddedBefore(FileData before, FileData added) ;

	}

	/**
	 * Holds a prepared node and its anchor so the link-in can happen later via doAdd.
	 */
	public static final class DelayedAfterAdder
	{

		private final FileData newItem_ ;
		private final FileData toAddAfter_ ;

		public DelayedAfterAdder(FileData toAddAfter,
																FileData newItem)
		{

			super() ;

			newItem_ = newItem ;
			toAddAfter_ = toAddAfter ;

			return ;

		}

		public final void doAdd(Object source)
		{

			toAddAfter_.doAddAfter(newItem_,source) ;

			return ;

		}

		public final FileData getNewItem()
		{

			return newItem_ ;

		}

	}

	/**
	 * Singly linked listener chain, newest first; dispatch recurses to the end before calling, so
	 * the oldest listener is called first.
	 */
	private static final class ListenerList
	{

		private final ReferenceTool<FileListener> listener_ ;
		private ListenerList previous_ ;

		public ListenerList(FileListener listener, boolean isWeakReference,
			ListenerList previous)
		{

			super() ;

			listener_ = new ReferenceTool<FileListener>(listener,isWeakReference) ;
			previous_ = previous ;

		}

		/**
		 * Appends list after the last entry of this chain.
		 */
		private final void attach(ListenerList list)
		{

			if (previous_ == null)
			{
				previous_ = list ;
			}
			else
			{
				previous_.attach(list) ;
			}

			return ;

		}

		/**
		 * Returns the new head after removing the first entry matching toRemove; entries with a
		 * cleared reference that are met before the match are pruned as well.
		 */
		private final ListenerList getWithRemoved(FileListener toRemove)
		{

			FileListener l = listener_.get() ;
			if (l == null)
			{

				if (previous_ != null)
				{
					return previous_.getWithRemoved(toRemove) ;
				}

				return null ;

			}

			if (l == toRemove)
			{
				return previous_ ;
			}

			if (previous_ != null)
			{
				previous_ = previous_.getWithRemoved(toRemove) ;
			}

			return this ;

		}

		/**
		 * Returns the new head: an entry stays when its listener returns null or an option that
		 * says keep, and is dropped when the option says not to keep or its reference reads as
		 * null.
		 */
		private final ListenerList doCommit(FileData parent, Object sourceMaybeNull)
		{

			if (previous_ != null)
			{
				previous_ = previous_.doCommit(parent,sourceMaybeNull) ;
			}

			FileListener l = listener_.get() ;
			if (l == null)
			{
				return previous_ ;
			}

			ListenerOption option = l.fileCommitPerformed(parent,sourceMaybeNull) ;
			if ((option == null) || option.isShouldKeep())
			{
				return this ;
			}

			return previous_ ;

		}

		private final ListenerList doSingleRefLost(FileData parent, Object ref)
		{

			if (previous_ != null)
			{
				previous_ = previous_.doSingleRefLost(parent,ref) ;
			}

			FileListener l = listener_.get() ;
			if (l == null)
			{
				return previous_ ;
			}

			ListenerOption option = l.fileSingleRefLost(parent,ref) ;
			if ((option == null) || option.isShouldKeep())
			{
				return this ;
			}

			return previous_ ;

		}

		/**
		 * Does no pruning, since the caller throws the list away afterwards.
		 */
		private final void doNodeDeleted(FileData parent, Object source)
		{

			if (previous_ != null)
			{
				previous_.doNodeDeleted(parent,source) ;
			}

			FileListener l = listener_.get() ;
			if (l != null)
			{
				l.fileDeleted(parent,source) ;
			}

			return ;

		}

		/**
		 * Listeners return nothing here, so only entries whose reference reads as null are
		 * dropped.
		 */
		private final ListenerList doFileNameChanged(String value, FileData parent, Object source)
		{

			if (previous_ != null)
			{
				previous_ = previous_.doFileNameChanged(value,parent,source) ;
			}

			FileListener l = listener_.get() ;
			if (l == null)
			{
				return previous_ ;
			}

			l.fileNameChanged(parent,value,source) ;

			return this ;

		}

	}

	/**
	 * Reader callback whose newChild declines every child element by returning null.
	 */
	public static final class NodeBuilder implements ShellReaderNode
	{

		private final FileData target_ ;

		public NodeBuilder(FileData target)
		{

			super() ;

			target_ = target ;

		}

		public final ShellReaderNode newChild(String elementName,
			ShellParameterSource parameters)
		{

			return null ;

		}

	}

   /**
    * Changes only the edited value; the writer keeps emitting the old output value until a commit.
    */
   public final FileData setFileNameValue(String value)
   {

		if (!JSONUtil
			.isStringsMatchNullOk(fileNameValue_,value))
		{

			fileNameValue_ = value ;
			this.fireFileNameChanged(value,null) ;

		}

      return this ;

   }

	/**
	 * Sets both values and fires no event.
	 */
	private final FileData fullyUpdateFileNameValue(String value)
	{

		fileNameValue_ = value ;
		fileNameOutputValue_ = value ;

		return this ;

	}

	public final String getFileNameValue()
   {

      return fileNameValue_ ;

   }

   public final FileData setFileNameValueWithSource(String value, Object source)
   {

		if (!JSONUtil
			.isStringsMatchNullOk(fileNameValue_,value))
		{

			fileNameValue_ = value ;
			this.fireFileNameChanged(value,source) ;

		}

      return this ;

   }

	/**
	 * Same merge and dispatch pattern as the commit events, passing source through to each
	 * listener.
	 */
	private final void fireFileNameChanged(String value, Object source)
	{

		if (inEventCount_ > 0)
		{
			Debug.println(new Object[] {"Already in event when fire ","fileName"," event called"}) ;
		}
		else
		{
			this.checkQueuedListeners() ;
		}

		if (listenerList_ != null)
		{

			inEventCount_++ ;

			listenerList_ = listenerList_.doFileNameChanged(value,this,source) ;

			inEventCount_-- ;

		}

		return ;

	}

}
