/*
 * Holds one project node's three string parameters, each as an editable value and a committed
 * output value, inside a doubly linked list of sibling project nodes, and owns an optional stage
 * child and an ordered linked list of export children. Setters change only the editable values and
 * fire per-field change events. commit copies editable values into output values and fires commit
 * events, and constructWriter writes the output values plus children into a writer tree. Listener
 * add and remove requests are queued and merged into the active listener chain when an event fires
 * outside another event. Export children report insertions and deletions through an inner parent
 * object that keeps the start and end pointers in step, and a node can be deleted only once.
 */
package org.syrabex.glitter.walnut.project.base;

import org.syrabex.glitter.c64project.C64GlitterProjectBundle;
import org.syrabex.output.base.ShellDirectWriterNode;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.base.NodeIndexInParentListener;
import org.syrabex.walnutx.runtime.base.WalnutEnvironment;
import org.syrabex.walnutx.runtime.util.NodeIndexInParentListenersListNode;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

import shell.base.ShellParameterSource;
import shell.base.ShellReaderNode;
import shell.json.util.JSONUtil;

public final class C64ProjectData
{
	/**
	 * Sibling links. getListLength, constructWriterIn, systemRemoveAll and getGlitterHandlerPeers
	 * all walk backward through previous_, so calling them on the tail covers the whole list.
	 */
	private C64ProjectData		previous_, next_;
	private final WalnutEnvironment		environment_;
	/**
	 * Fixed at construction; nodes made by addAfter, addBefore and delayedAddAfter always pass
	 * true.
	 */
	private final boolean isFresh_;
	/**
	 * Head of the chain of index listeners; nodeRefIndexChanged passes the new index to it
	 * whenever the position changes.
	 */
	private NodeIndexInParentListenersListNode nodeRefIndexInParentListenerList_ = null;
	/**
	 * Zero-based position among siblings. updateIndexesForward keeps it at the previous node's
	 * index plus one.
	 */
	private int nodeRefIndexInParent_;
	private C64ProjectParent generalParent_;
	/**
	 * Inactive nodes are skipped when writing, and when counting or collecting peers with
	 * includeInactive false.
	 */
	private boolean active_ = true;
	/**
	 * Allocated by the environment in the constructor and returned by getResidentUID.
	 */
	private final int uid_;
	//
	//	Parameters
	//
	private String projectNameValue_ = "";
	/**
	 * Each parameter has an editable value, which the setters change and which fires events, and
	 * an output value, which constructWriter writes. The two are made equal only by the
	 * constructor, commitBase or the fullyUpdate methods.
	 */
	private String projectNameOutputValue_ = "";
	private String projectAuthorValue_ = "";
	private String projectAuthorOutputValue_ = "";
	private String primaryActionSetScriptValue_ = "";
	private String primaryActionSetScriptOutputValue_ = "";
	//
	//	Listener tracking
	//
	private ListenerList listenerList_ = null, listenerListQueue_ = null, listenerListRemoveQueue_ = null;
	//
	//	Track if already in event
	//
	private int inEventCount_ = 0;
	//
	//	Set when removed, to catch deleting twice
	//
	private boolean deleted_ = false;
	//
	//	Enclosed data
	//
	private final StageParentImpl parentForStage_;
	/**
	 * Created on first getStage call; reset to null by StageParentImpl.nodeDeleted or
	 * systemRemoveDataMe.
	 */
	private C64StageData stageNode_;
	/**
	 * Export listeners; every fireExports method calls them from the last added to the first.
	 */
	private final SimpleVector<ExportsInC64ProjectListener> exportsListeners_;
	/**
	 * Given to every export child this node creates, so that child insertions and deletions come
	 * back through ExportsParentImpl.
	 */
	private final ExportsParentImpl parentForExports_;
	/**
	 * Keeps exportsMultiStart_ and exportsMultiEnd_ correct as export children link or unlink
	 * themselves, then tells the environment and the export listeners.
	 */
	private final static class ExportsParentImpl implements PGExportData.PGExportParent
	{
		private final C64ProjectData baseData_;
		public ExportsParentImpl(C64ProjectData baseData)
		{baseData_ = baseData;}
		@Override
		public final void nodeDeleted(PGExportData node, PGExportData previous, PGExportData next)
		{
			// If the deleted child was the end, the end moves back to its predecessor; if it was
			// the start, the start moves to its successor. With [A,B,C], deleting C makes B the
			// end. Deleting the only child nulls both pointers, because its previous and next are
			// null.
			if(baseData_.exportsMultiEnd_==node)
				baseData_.exportsMultiEnd_ = previous;
			if(baseData_.exportsMultiStart_==node)
				baseData_.exportsMultiStart_ = next;
			// On deletion the environment is notified before the listeners; the two add callbacks
			// fire the listeners first.
			baseData_.environment_.notifyOfChange();
			baseData_.fireExportsRemoved(node);
		}
		@Override
		public final void nodeAddedAfter(PGExportData node, PGExportData newNode)
		{
			//
			//	If adding at the end, move end pointer
			//
			if(baseData_.exportsMultiEnd_==node)
				baseData_.exportsMultiEnd_ = newNode;
			// A null anchor means the new child was added with nothing before it, so it becomes
			// the start. In an empty list the end check above also matches null, so both pointers
			// get the new child.
			if(node==null)
				baseData_.exportsMultiStart_ = newNode;
			baseData_.fireExportsAddedAfter(node, newNode);
			baseData_.environment_.notifyOfChange();
		}
		@Override
		public final void nodeAddedBefore(PGExportData node, PGExportData newNode)
		{
			//
			//	If adding at the start, move start pointer
			//
			if(baseData_.exportsMultiStart_==node)
				baseData_.exportsMultiStart_ = newNode;
			// Mirror of nodeAddedAfter: a null anchor makes the new child the end, and in an empty
			// list it becomes both start and end.
			if(node==null)
				baseData_.exportsMultiEnd_ = newNode;
			baseData_.fireExportsAddedBefore(node, newNode);
			baseData_.environment_.notifyOfChange();
		}
	}
	/**
	 * Both are null when there are no exports, and both hold the same child when there is one.
	 */
	private PGExportData exportsMultiEnd_, exportsMultiStart_;
	//
	//	Non-standard types (UI etc types)
	//
	private C64GlitterProjectBundle	glitterHandlerPeer_;
	//
	//	Build a base instance
	//
	public C64ProjectData(WalnutEnvironment environment, boolean isFresh, C64ProjectParent generalParent,
		String projectName, String projectAuthor, String primaryActionSetScript)
	{
		uid_ = environment.allocateUID();
		environment_ = environment;
		generalParent_ = generalParent;
		isFresh_ = isFresh;
		nodeRefIndexInParent_ = 0;
		exportsListeners_ = 	new SimpleVector<ExportsInC64ProjectListener>();
		parentForExports_ = 	new ExportsParentImpl(this);
		exportsMultiEnd_ = exportsMultiStart_ = null;
		parentForStage_ = new StageParentImpl(this);
		//	Construct all the values
		projectNameValue_ = projectName;
		// Output values start equal to the arguments, so a fresh node writes its constructor
		// values without a commit.
		projectNameOutputValue_ = projectName;
		projectAuthorValue_ = projectAuthor;
		projectAuthorOutputValue_ = projectAuthor;
		primaryActionSetScriptValue_ = primaryActionSetScript;
		primaryActionSetScriptOutputValue_ = primaryActionSetScript;
	}
	/**
	 * Copies the source's editable values, not its output values, through setAllValues. Changed
	 * fields fire events, and this node's output values stay as they were until commit.
	 */
	public final void copyAllParametersFrom(C64ProjectData source)
	{
		setAllValues(source.projectNameValue_, source.projectAuthorValue_, source.primaryActionSetScriptValue_);
	}
	/**
	 * Each field is compared with a null-tolerant match. Only changed fields are stored and fire
	 * their change event with a null source, in name, author, script order.
	 */
	public final C64ProjectData setAllValues(String projectName, String projectAuthor, String primaryActionSetScript)
	{
		//	Copy project name, check if listener requires firing
		if(!JSONUtil.isStringsMatchNullOk(projectNameValue_, projectName))
		{
			projectNameValue_ = projectName;
			fireProjectNameChanged(projectName, null);
		}
		//	Copy project author, check if listener requires firing
		if(!JSONUtil.isStringsMatchNullOk(projectAuthorValue_, projectAuthor))
		{
			projectAuthorValue_ = projectAuthor;
			fireProjectAuthorChanged(projectAuthor, null);
		}
		//	Copy primary action set script, check if listener requires firing
		if(!JSONUtil.isStringsMatchNullOk(primaryActionSetScriptValue_, primaryActionSetScript))
		{
			primaryActionSetScriptValue_ = primaryActionSetScript;
			firePrimaryActionSetScriptChanged(primaryActionSetScript, null);
		}
		return this;
	}
	/**
	 * Compares editable values only, never output values, and returns false at the first field
	 * that differs.
	 */
	public final boolean isParameterMatches(C64ProjectData other)
	{
		if(!other.projectNameValue_.equals(projectNameValue_))
			return false;
		if(!other.projectAuthorValue_.equals(projectAuthorValue_))
			return false;
		if(!other.primaryActionSetScriptValue_.equals(primaryActionSetScriptValue_))
			return false;
		return true;
	}
	public final C64ProjectData getNext()
		{return next_;}
	public final int getResidentUID()
		{return uid_;}
	/**
	 * Both the setter and the getter take the environment lock; constructWriter and the list walks
	 * read active_ directly.
	 */
	public final void setActive(boolean v)
	{synchronized(environment_.getLockObject()){active_ = v;}}
	public final boolean isActive()
	{synchronized(environment_.getLockObject()){return active_;}}
	/**
	 * With doPrevious true the call recurses to the head before adding its own child, so siblings
	 * are written head to tail. Called on C in A<->B<->C, it writes A, B, C under parent, each as
	 * a child tagged myTag, skipping inactive ones.
	 */
	public final void constructWriterIn(String myTag, ShellDirectWriterNode parent, boolean doPrevious)
	{
		if(doPrevious && previous_!=null)
			previous_.constructWriterIn(myTag, parent, doPrevious);
		//
		if(active_)
		{
			final ShellDirectWriterNode node = parent.addChild(myTag);
			constructWriter(node);
		}
	}
	/**
	 * Writes output values, so edits that were not committed are absent. An inactive node adds
	 * nothing and never calls endNode.
	 */
	public final void constructWriter(ShellDirectWriterNode node)
	{
		if(active_)
		{
			{
				//	Add key-value to tree
				node.setStringParameter("projectName", projectNameOutputValue_);
			}
			{
				//	Add key-value to tree
				node.setStringParameter("projectAuthor", projectAuthorOutputValue_);
			}
			{
				//	Add key-value to tree
				node.setStringParameter("primaryActionSetScript", primaryActionSetScriptOutputValue_);
			}
			// The stage is written alone (doPrevious false), because it is a single child, not a
			// list.
			if(stageNode_!=null)
				stageNode_.constructWriterIn("stage", node, false);
			//
			//	Exports are written from the start, walking back from the end
			//
			if(exportsMultiEnd_!=null)
				exportsMultiEnd_.constructWriterIn("exports", node, true);
			//
			//	Finally close node with any end actions
			//
			node.endNode();
		}
	}
	//
	//	Navigation of list
	//
	public final int getListLength(boolean includeInactive)
	{
		// Counts this node and every node before it, never the nodes after it. For A,B,C with B
		// inactive and includeInactive false, calling on C gives 1 + 0 + 1 = 2.
		if(previous_!=null)
		{
			if(!includeInactive&&!active_)
				return previous_.getListLength(includeInactive);
			else
				return previous_.getListLength(includeInactive)
					+1;
		}
		else
		{
			if(!includeInactive&&!active_)
				return 0;
			else
				return 1;
		}
	}
	//
	//	Link the given node in as the next one
	//
	public final void append(C64ProjectData next)
	{
		// Links only this node and next to each other; the old neighbours of either are left as
		// they were. next is then numbered this index plus one, and the numbering runs on down its
		// chain.
		next.previous_ = this;
		next_ = next;
		next.updateIndexesForward(nodeRefIndexInParent_);
	}
	/**
	 * Sets the index to previousIndex + 1 and fires index listeners only if it changed, then
	 * recurses into every following node. Recursion depth equals the number of nodes after this
	 * one.
	 */
	private final void updateIndexesForward(int previousIndex)
	{
		int newIndex = previousIndex+1;
		if(newIndex!=nodeRefIndexInParent_)
		{
			nodeRefIndexInParent_ = newIndex;
			nodeRefIndexChanged();
		}
		//
		if(next_!=null)
			next_.updateIndexesForward(nodeRefIndexInParent_);
	}
	//
	//	Force links and parent, used when rearranging lists
	//
	public final void systemForceLinks(C64ProjectData newPrevious, C64ProjectData newNext, int refIndexInParent, C64ProjectParent myNewParent)
	{
		// Overwrites links, index and parent without touching neighbours or firing listeners.
		// Callers must set every node of the list consistently, as exportsRearrange does for
		// export children.
		nodeRefIndexInParent_ = refIndexInParent;
		generalParent_ = myNewParent;
		//
		previous_ = newPrevious;
		next_ = newNext;
	}
	/**
	 * Splices newItem between this node and the old next, renumbers from newItem onward, and only
	 * then tells the parent, so the parent sees a fully linked list.
	 */
	private final void doAddAfter(C64ProjectData newItem, Object source)
	{
		final C64ProjectData oldNext = next_;
		newItem.previous_ = this;
		newItem.next_ = oldNext;
		if(oldNext!=null)
			oldNext.previous_ = newItem;
		next_ = newItem;
		newItem.updateIndexesForward(nodeRefIndexInParent_);
		generalParent_.nodeAddedAfter(this, newItem);
	}
	/**
	 * Splices newItem in front of this node. newItem takes this node's old index, and this node
	 * and its followers are renumbered from it. If this node was at 2, newItem gets 2, this node
	 * 3, the next node 4.
	 */
	private final void doAddBefore(C64ProjectData newItem, Object source)
	{
		final C64ProjectData oldPrevious = previous_;
		newItem.next_ = this;
		newItem.previous_ = oldPrevious;
		if(oldPrevious!=null)
			oldPrevious.next_ = newItem;
		previous_ = newItem;
		newItem.nodeRefIndexInParent_ = nodeRefIndexInParent_;
		updateIndexesForward(nodeRefIndexInParent_);
		generalParent_.nodeAddedBefore(this, newItem);
	}
	/**
	 * Builds the node now, which allocates its uid, but links nothing until
	 * DelayedAfterAdder.doAdd. The caller can fill it in through getNewItem before the list and
	 * parent see it.
	 */
	public final DelayedAfterAdder delayedAddAfter(String projectName, String projectAuthor, String primaryActionSetScript)
	{
		final C64ProjectData newItem = new C64ProjectData(environment_, true, generalParent_,
			projectName, projectAuthor, primaryActionSetScript);
		return(new DelayedAfterAdder(this, newItem));
	}
	/**
	 * Holds a built but unlinked node and its anchor. Each doAdd call splices the same node after
	 * the anchor.
	 */
	public final static class DelayedAfterAdder
	{
		private final C64ProjectData newItem_;
		private final C64ProjectData toAddAfter_;
		public DelayedAfterAdder(C64ProjectData toAddAfter, C64ProjectData newItem)
		{
			newItem_ = newItem;
			toAddAfter_ = toAddAfter;
		}
		public final void      	doAdd(Object source)
			{toAddAfter_.doAddAfter(newItem_, source);}
		public final C64ProjectData	getNewItem()
			{return newItem_;}
	}
	/**
	 * Builds and links in one step, notifying the parent, and returns the new node.
	 */
	public final C64ProjectData addAfter(String projectName, String projectAuthor, String primaryActionSetScript, Object source)
	{
		final C64ProjectData newItem = new C64ProjectData(environment_, true, generalParent_, projectName, projectAuthor, primaryActionSetScript);
		doAddAfter(newItem, source);
		return newItem;
	}
	public final C64ProjectData addBefore(String projectName, String projectAuthor, String primaryActionSetScript, Object source)
	{
		final C64ProjectData newItem = new C64ProjectData(environment_, true, generalParent_, projectName, projectAuthor, primaryActionSetScript);
		doAddBefore(newItem, source);
		return newItem;
	}
	//
	//	Move up & down
	//
	public final void moveTowardHead()
	{
		// Swaps this node with its predecessor. With A(0),B(1),C(2), calling on B gives
		// B(0),A(1),C(2) and fires index listeners on B and A. At the head nothing happens.
		if(previous_!=null)
		{
			final C64ProjectData oldPrevious = previous_;
			//
			oldPrevious.next_ = next_;
			if(next_!=null)
				next_.previous_ = oldPrevious;
			//
			next_ = oldPrevious;
			nodeRefIndexInParent_--;
			//
			previous_.nodeRefIndexInParent_++;
			previous_ = oldPrevious.previous_;
			if(previous_!=null)
				previous_.next_ = this;
			//
			oldPrevious.previous_ = this;
			//
			nodeRefIndexChanged();
			next_.nodeRefIndexChanged();
		}
	}
	/**
	 * Skips the call when no index listener was ever added.
	 */
	private final void nodeRefIndexChanged()
	{
		if(nodeRefIndexInParentListenerList_!=null)
			nodeRefIndexInParentListenerList_.doIndexChanged(nodeRefIndexInParent_);
	}
	public final void moveTowardTail()
	{
		// Mirror of moveTowardHead. With A(0),B(1),C(2), calling on B gives A(0),C(1),B(2). At the
		// tail nothing happens.
		if(next_!=null)
		{
			final C64ProjectData oldNext = next_;
			//
			oldNext.previous_ = previous_;
			if(previous_!=null)
				previous_.next_ = oldNext;
			//
			previous_ = oldNext;
			nodeRefIndexInParent_++;
			//
			oldNext.nodeRefIndexInParent_--;
			next_ = oldNext.next_;
			if(next_!=null)
				next_.previous_ = this;
			//
			oldNext.next_ = this;
			//
			nodeRefIndexChanged();
			oldNext.nodeRefIndexChanged();
		}
	}
	public final int getNodeRefIndexInParent()
	{
		return nodeRefIndexInParent_;
	}
	public final void addNodeRefIndexInParentListener(NodeIndexInParentListener l)
	{
		// New listeners go to the front of the chain.
		nodeRefIndexInParentListenerList_ = new NodeIndexInParentListenersListNode(l, nodeRefIndexInParentListenerList_);
	}
	public final void removeNodeRefIndexInParentListener(NodeIndexInParentListener l)
	{
		if(nodeRefIndexInParentListenerList_!=null)
			nodeRefIndexInParentListenerList_ = nodeRefIndexInParentListenerList_.getRemoved(l);
	}
	//
	//	Navigation of list for building, with link creation
	//
	public final void appendEnd(C64ProjectData newData)
	{
		//
		//	Drill down to end and append
		//
		if(next_!=null)
			next_.appendEnd(newData);
		else
		{
			// Reached after appendEnd recurses to the tail. The new node is linked after it and
			// numbered tail index plus one.
			newData.previous_ = this;
			next_ = newData;
			//
			newData.updateIndexesForward(nodeRefIndexInParent_);
		}
	}
	public final void prepend(C64ProjectData previous)
	{
		// Links previous in front of this node, one way only, and numbers this node and its
		// followers from previous's index. The old neighbours of previous are left untouched.
		previous.next_ = this;
		previous_ = previous;
		updateIndexesForward(previous.nodeRefIndexInParent_);
	}
	public final void postpend(C64ProjectData next)
	{
		// Links next after this node. This node takes next's old index, and next and its followers
		// are renumbered from it: if next was at 0, this node gets 0, next 1, the node after it 2.
		next.previous_ = this;
		next_ = next;
		//
		final int index = next.nodeRefIndexInParent_;
		nodeRefIndexInParent_ = index;
		//
		next.updateIndexesForward(index);
	}
	//
	//	Move previous
	//
	public final C64ProjectData getPrevious()
	{
		return previous_;
	}
	//
	//	List of listeners
	//
	private final static class ListenerList
	{
		/**
		 * Listener held strongly or weakly through ReferenceTool. A null from get is treated as a
		 * dead entry and dropped by the chain walks.
		 */
		private final ReferenceTool<C64ProjectListener>	listener_;
		/**
		 * Points to older entries, so the head of the chain is the newest entry.
		 */
		private ListenerList								previous_;
		//
		public ListenerList(C64ProjectListener listener, boolean isWeakReference, ListenerList previous)
		{
			listener_ = new ReferenceTool<C64ProjectListener>(listener, isWeakReference);
			previous_ = previous;
		}
		//
		private final void attach(ListenerList list)
		{
			// Walks recursively to the oldest entry and hangs list behind it.
			if(previous_==null)
				previous_ = list;
			else
				previous_.attach(list);
		}
		//
		private final ListenerList getWithRemoved(C64ProjectListener toRemove)
		{
			// Returns the chain without the first live entry equal to toRemove, dropping dead
			// entries met before it. With [dead X, L, M], removing L returns M. A null toRemove
			// matches no live entry and only prunes dead ones.
			final C64ProjectListener l = listener_.get();
			if(l==null)
			{
				if(previous_!=null)
					return previous_.getWithRemoved(toRemove);
				else
					return null;
			}
			else
			{
				if(l==toRemove)
					return previous_;
				else
				{if(previous_!=null)
					previous_ = previous_.getWithRemoved(toRemove);
				return this;}
			}
		}
		//
		private final ListenerList doCommit(C64ProjectData parent, Object sourceMaybeNull)
		{
			// Recurses first, so the oldest listeners are called first and the newest last. Each
			// returns the rebuilt chain: dead entries, and entries whose option says not to keep,
			// are dropped; a null option keeps the entry.
			if(previous_!=null)
				previous_ = previous_.doCommit(parent, sourceMaybeNull);
			final C64ProjectListener l = listener_.get();
			if(l==null)
				return previous_;
			else
			{
				final ListenerOption option = l.c64ProjectCommitPerformed(parent, sourceMaybeNull);
				if(option!=null&&!option.isShouldKeep())
					return previous_; //	remove this entry
				else
					return this; //	keep this entry
			}
		}
		//
		private final ListenerList doSingleRefLost(C64ProjectData parent, Object ref)
		{
			// Same rebuild rule as doCommit, for the single-reference-lost event.
			if(previous_!=null)
				previous_ = previous_.doSingleRefLost(parent, ref);
			final C64ProjectListener l = listener_.get();
			if(l==null)
				return previous_;
			else
			{
				final ListenerOption option = l.c64ProjectSingleRefLost(parent, ref);
				if(option!=null&&!option.isShouldKeep())
					return previous_; //	remove this entry
				else
					return this; //	keep this entry
			}
		}
		//
		private final void doNodeDeleted(C64ProjectData parent, Object source)
		{
			// Calls every live listener, oldest first, and returns nothing, since fireNodeDeleted
			// drops the whole chain afterwards.
			if(previous_!=null)
				previous_.doNodeDeleted(parent, source);
			final C64ProjectListener l = listener_.get();
			if(l!=null)
				l.c64ProjectDeleted(parent, source);
		}
		//
		//	Value change events
		//
		private final ListenerList doProjectNameChanged(String value, C64ProjectData parent, Object source)
		{
			// Value-change walks prune dead entries but, unlike commit, give listeners no way to
			// ask to be removed.
			if(previous_!=null)
				previous_ = previous_.doProjectNameChanged(value, parent, source);
			final C64ProjectListener l = listener_.get();
			if(l==null)
				return previous_;
			else
			{
				l.projectNameChanged(parent, value, source);
				return this;
			}
		}
		private final ListenerList doProjectAuthorChanged(String value, C64ProjectData parent, Object source)
		{
			if(previous_!=null)
				previous_ = previous_.doProjectAuthorChanged(value, parent, source);
			final C64ProjectListener l = listener_.get();
			if(l==null)
				return previous_;
			else
			{
				l.projectAuthorChanged(parent, value, source);
				return this;
			}
		}
		private final ListenerList doPrimaryActionSetScriptChanged(String value, C64ProjectData parent, Object source)
		{
			if(previous_!=null)
				previous_ = previous_.doPrimaryActionSetScriptChanged(value, parent, source);
			final C64ProjectListener l = listener_.get();
			if(l==null)
				return previous_;
			else
			{
				l.primaryActionSetScriptChanged(parent, value, source);
				return this;
			}
		}
	}
	/**
	 * Linear scan comparing each entry's current referent by identity.
	 */
	private final static boolean contains(C64ProjectListener l, ListenerList list)
	{
		while(list!=null)
		{
			if(list.listener_.get()==l)
				return true;
			else
				list = list.previous_;
		}
		return false;
	}
	//
	//	Eventing
	//
	public final void addListener(C64ProjectListener l, boolean isWeakReference)
	{
		// The listener joins the queue and becomes active at the next fire that is not nested. A
		// pending removal of the same listener is cancelled, and any existing active entry is
		// removed now, so only the queued entry remains.
		synchronized(environment_.getLockObject())
		{
			listenerListQueue_ = new ListenerList(l, isWeakReference, listenerListQueue_);
			//
			//	If in removal list, remove
			//
			if(contains(l, listenerListRemoveQueue_))
			{
				listenerListRemoveQueue_ = listenerListRemoveQueue_.getWithRemoved(l);
				if(listenerList_!=null)
					listenerList_ = listenerList_.getWithRemoved(l);
			}
		}
	}
	public final void removeListener(C64ProjectListener l)
	{
		synchronized(environment_.getLockObject())
		{
			// Removal entries are always held weakly. A still-queued add of the same listener is
			// dropped at once; an active entry goes at the next fire.
			listenerListRemoveQueue_ = new ListenerList(l, true, listenerListRemoveQueue_);
			//
			//	If queued, remove now
			//
			if(listenerListQueue_!=null)
				listenerListQueue_ = listenerListQueue_.getWithRemoved(l);
		}
	}
	/**
	 * Applies removals before merging adds, so a listener queued after its removal is not removed
	 * by it. The active chain is hung behind the queued adds, so new listeners head the chain and,
	 * because walks recurse first, are called last.
	 */
	private final void checkQueuedListeners()
	{
		if(listenerListRemoveQueue_!=null)
		{
			ListenerList end = listenerListRemoveQueue_;
			// Stops early once the active chain is empty; the remaining removal entries are
			// discarded with the queue.
			while(end!=null&&listenerList_!=null)
			{
				final C64ProjectListener l = end.listener_.get();
				listenerList_ = listenerList_.getWithRemoved(l);
				end = end.previous_;
			}
			listenerListRemoveQueue_ = null;
		}
		if(listenerListQueue_!=null)
		{
			if(listenerList_!=null)
				listenerListQueue_.attach(listenerList_);
			listenerList_ = listenerListQueue_;
			listenerListQueue_ = null;
		}
	}
	private final void fireCommitPerformed()
	{
		// In a nested fire the queues are not applied; the event goes to the current chain and a
		// debug line is printed. inEventCount_ counts the nesting depth.
		if(inEventCount_>0)
			Debug.println("Already in event when fire commit called");
		else
			checkQueuedListeners();
		//
		if(listenerList_!=null)
		{
			inEventCount_++;
			listenerList_ = listenerList_.doCommit(this, null);
			inEventCount_--;
		}
	}
	private final void fireCommitWithSourcePerformed(Object source)
	{
		if(inEventCount_>0)
			Debug.println("Already in event when fire commit called");
		else
			checkQueuedListeners();
		//
		if(listenerList_!=null)
		{
			inEventCount_++;
			listenerList_ = listenerList_.doCommit(this, source);
			inEventCount_--;
		}
	}
	private final void fireSingleRefLost(Object ref)
	{
		if(inEventCount_>0)
			Debug.println("Already in event when fire single ref lost event called");
		else
			checkQueuedListeners();
		//
		if(listenerList_!=null)
		{
			inEventCount_++;
			listenerList_ = listenerList_.doSingleRefLost(this, ref);
			inEventCount_--;
		}
	}
	/**
	 * After delivery the active chain is dropped, so a deleted node calls no listener again unless
	 * new ones are added.
	 */
	private final void fireNodeDeleted(Object source)
	{
		if(inEventCount_>0)
			Debug.println("Already in event when fire node delete called");
		else
			checkQueuedListeners();
		//
		if(listenerList_!=null)
		{
			inEventCount_++;
			listenerList_.doNodeDeleted(this, source);
			listenerList_ = null;
			inEventCount_--;
		}
	}
	/**
	 * Scans from the last element and returns the highest identity match, or -1.
	 */
	public final static int	indexIn(C64ProjectData query, C64ProjectData[] array)
	{
		for(int i=array.length-1;i>=0;i--)
		{
			if(array[i]==query)
				return i;
		}
		return -1;
	}
	//
	//	Being just created/loaded?
	//
	public final boolean isFresh()
	{
		return isFresh_;
	}
	public final void commit()
	{
		// Locked form of commitNoLock that also tells the environment of the change.
		synchronized(environment_.getLockObject())
		{
			commitNoLock();
			environment_.notifyOfChange();
		}
	}
	/**
	 * The caller must hold the environment lock. Output values are copied before commit listeners
	 * run.
	 */
	public final void commitNoLock()
	{
		commitBase();
		fireCommitPerformed();
	}
	private final void commitBase()
	{
		projectNameOutputValue_ = projectNameValue_;
		projectAuthorOutputValue_ = projectAuthorValue_;
		primaryActionSetScriptOutputValue_ = primaryActionSetScriptValue_;
	}
	public final void commitWithSource(Object source)
	{
		synchronized(environment_.getLockObject())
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
	 * Reads each parameter, with the current editable value as its default, and sets editable and
	 * output values together without firing events.
	 */
	public final void rebuildParameters(ShellParameterSource parameters)
	{
		fullyUpdateProjectNameValue(parameters.requestStringValue("projectName", projectNameValue_));
		fullyUpdateProjectAuthorValue(parameters.requestStringValue("projectAuthor", projectAuthorValue_));
		fullyUpdatePrimaryActionSetScriptValue(parameters.requestStringValue("primaryActionSetScript", primaryActionSetScriptValue_));
	}
	//
	//	Delete this from its parent
	//
	public final void deleteThisNode(boolean deleteChildrenFirst)
	{
		systemRemoveConnection(true, deleteChildrenFirst);
	}
	/**
	 * The flag is checked before taking the lock, and a second call throws. Followers are
	 * renumbered from the predecessor's index, or -1 at the head: deleting A from A0,B1,C2 gives
	 * B0,C1.
	 */
	public final void systemRemoveConnection(boolean notifyParent, boolean deleteChildrenFirst)
	{
		if(deleted_)
			throw new RuntimeException("Deleted twice!");
		else
			deleted_ = true;
		//
		synchronized(environment_.getLockObject())
		{
			final C64ProjectData previous = previous_;
			final C64ProjectData next = next_;
			if(previous!=null)
				previous.next_ = next;
			if(next!=null)
			{
				next.previous_ = previous;
				// previous and next are kept in locals because systemRemoveDataMe clears this
				// node's links before the parent is notified.
				next.updateIndexesForward((previous==null?-1:previous.nodeRefIndexInParent_));
			}
			//
			//	Delete all children, if not already deleting everything
			//
			if(deleteChildrenFirst)
			{
				if(stageNode_!=null)
					stageNode_.systemRemoveConnection(false, deleteChildrenFirst);
				systemBaseRemoveAllExports(deleteChildrenFirst);
			}
			systemRemoveDataMe();
			//
			if(notifyParent)
			{
				if(generalParent_!=null)
					generalParent_.nodeDeleted(this, previous, next);
			}
		}
	}
	/**
	 * Removes exports from the end backward and then the stage, fires the deleted event with a
	 * null source, then clears this node's links. It does not set deleted_ or relink neighbours.
	 */
	private final void systemRemoveDataMe()
	{
		if(exportsMultiEnd_!=null)
		{
			exportsMultiEnd_.systemRemoveAll();
			exportsMultiStart_ = exportsMultiEnd_ = null;
		}
		//	Force-delete all children before itself
		if(stageNode_!=null)
			stageNode_.systemRemoveAll();
		stageNode_ = null;
		//
		fireNodeDeleted(null);
		previous_ = next_ = null;
	}
	//
	//	Removes this node and all previous ones without parent notification
	//
	public final void systemRemoveAll()
	{
		// Removes every node before this one, head first, then this one, with no neighbour
		// relinking and no parent notification.
		if(previous_!=null)
			previous_.systemRemoveAll();
		//
		systemRemoveDataMe();
	}
	public final NodeBuilder formNodeBuilder()
	{
		return new NodeBuilder(this);
	}
	//
	//	Rebuild children from read data
	//
	public final static class NodeBuilder implements ShellReaderNode
	{
		/**
		 * Maps child tags read back into this node: "stage" rebuilds the single stage, creating it
		 * if absent. Each "exports" tag appends a new export at the end, so read order becomes
		 * list order. Unknown tags return null.
		 */
		private final C64ProjectData target_;
		public NodeBuilder(C64ProjectData target)
		{
			target_ = target;
		}
		//
		@Override
		public final ShellReaderNode newChild(String name, ShellParameterSource parameters)
		{
			if(name.equals("stage"))
			{
				//	Create the stage tag
				target_.getStage().rebuildParameters(parameters);
				return new C64StageData.NodeBuilder(target_.getStage());
			}
			else
			if(name.equals("exports"))
			{
				final PGExportData newData = target_.addExports();
				newData.rebuildParameters(parameters);
				//	Return the parser node
				return new PGExportData.NodeBuilder(newData);
			}
			else
			{
				//	Unknown child
				return null;
			}
		}
	}
	/**
	 * The stage is a single child, so only its deletion needs handling; the add callbacks do
	 * nothing.
	 */
	private final static class StageParentImpl implements C64StageData.C64StageParent
	{
		private final C64ProjectData baseData_;
		public StageParentImpl(C64ProjectData baseData)
		{baseData_ = baseData;}
		@Override
		public final void nodeDeleted(C64StageData node, C64StageData previous, C64StageData next)
		{
			baseData_.stageNode_ = null;
			baseData_.environment_.notifyOfChange();
		}
		@Override
		public final void nodeAddedAfter(C64StageData node, C64StageData newNode)
		{
		}
		@Override
		public final void nodeAddedBefore(C64StageData node, C64StageData newNode)
		{
		}
	}
	public final boolean isStageSet()
	{
		if(stageNode_!=null)
			return true;
		else
			return false;
	}
	public final void clearStage(boolean deleteChildrenFirst)
	{
		// Passes notifyParent true and is a no-op when no stage exists.
		if(stageNode_!=null)
			stageNode_.systemRemoveConnection(true, deleteChildrenFirst);
	}
	//
	//	Stage is created on first request
	//
	public final C64StageData getStage()
	{
		// Creates the stage with an empty string value; isStageSet lets callers check without
		// creating it.
		if(stageNode_==null)
			stageNode_ = new C64StageData(environment_, true, parentForStage_, "");
		return stageNode_;
	}
	public final PGExportData getExportsByResidentUID(int uid)
	{
		// Linear search from the start; returns null if no export has that uid.
		PGExportData toTest = exportsMultiStart_;
		while(toTest!=null)
		{
			if(toTest.getResidentUID()==uid)
				return toTest;
			else
				toTest = toTest.getNext();
		}
		return null;
	}
	public final PGExportData getExportsFirst()
	{
		return exportsMultiStart_;
	}
	public final PGExportData getExportsLast()
	{
		return exportsMultiEnd_;
	}
	/**
	 * Counts only the nodes before child that pass the filter, but child itself is found even when
	 * inactive. With [A inactive, B, C] and includeInactive false, C gives 1. Returns -1 if child
	 * is not listed.
	 */
	public final int indexOfExports(PGExportData child, boolean includeInactive)
	{
		int current = 0;
		PGExportData toTest = exportsMultiStart_;
		while(toTest!=null)
		{
			if(toTest==child)
				return current;
			else
			{if(includeInactive||toTest.isActive())
				current++;
			toTest = toTest.getNext();}
		}
		return -1;
	}
	/**
	 * Counts every node, active or not. A negative or too large index returns null.
	 */
	public final PGExportData getExportsQuiet(int requestIndex)
	{
		int currentIndex = 0;
		//
		PGExportData toTest = exportsMultiStart_;
		while(toTest!=null)
		{
			if(currentIndex==requestIndex)
				return toTest;
			else
			{
				currentIndex++;
				toTest = toTest.getNext();
			}
		}
		return null;
	}
	/**
	 * Visits from start to end and stops as soon as the receiver returns false.
	 */
	public final void iterateExports(PGExportData.PGExportReceiver receiver)
	{
		PGExportData toTest = exportsMultiStart_;
		while(toTest!=null)
		{
			if(!receiver.useData(toTest))
				return;
			else
				toTest = toTest.getNext();
		}
	}
	/**
	 * The predecessor is read before removal because removal clears links. Children are removed
	 * without parent notification, so the pointers are reset here and a single all-removed event
	 * is fired. Returns the number removed.
	 */
	private final int systemBaseRemoveAllExports(boolean deleteChildrenFirst)
	{
		int count = 0;
		{
			PGExportData dataToDelete = exportsMultiEnd_;
			//
			while(dataToDelete!=null)
			{
				count++;
				final PGExportData previous = dataToDelete.getPrevious();
				dataToDelete.systemRemoveConnection(false, deleteChildrenFirst);
				dataToDelete = previous;
			}
			exportsMultiStart_ = exportsMultiEnd_ = null;
			fireExportsAllRemoved();
		}
		return count;
	}
	/**
	 * Appends at the end through newChild.prepend of the current end. start is set only when the
	 * list was empty. Export listeners get exportsAdded rather than the parent callbacks.
	 */
	private final void doAddExportsImpl(PGExportData newChild)
	{
		if(exportsMultiEnd_!=null)
			newChild.prepend(exportsMultiEnd_);
		exportsMultiEnd_ = newChild;
		if(exportsMultiStart_==null)
			exportsMultiStart_ = newChild;
		//
		fireExportsAdded(newChild);
	}
	/**
	 * The child is built with empty values but not linked until doAddChild, which throws on a
	 * second call.
	 */
	public final ExportsNodeAdder delayedAddExports()
	{
		final PGExportData newChild = new PGExportData(environment_, true, parentForExports_, "", "");
		return(new ExportsNodeAdder(newChild, this));
	}
	public final static class ExportsNodeAdder
	{
		private final PGExportData newChild_;
		private final C64ProjectData parent_;
		private boolean added_ = false;
		public ExportsNodeAdder(PGExportData newChild, C64ProjectData parent)
		{
			newChild_ = newChild;
			parent_ = parent;
		}
		public final PGExportData getNewChild()
		{
			return newChild_;
		}
		public final void doAddChild()
		{
			if(added_)
				throw new RuntimeException("Repeated adding!");
			added_ = true;
			parent_.doAddExportsImpl(newChild_);
		}
	}
	public final int getExportsCount(boolean includeInactive)
	{
		int count = 0;
		// Walks from the end backward, counting active nodes or all nodes.
		PGExportData current = exportsMultiEnd_;
		while(current!=null)
		{
			if(includeInactive||current.isActive())
				count++;
			//
			current = current.getPrevious();
		}
		return count;
	}
	public final PGExportData[] getExports(boolean includeInactive)
	{
		final int childCount = getExportsCount(includeInactive);
		final PGExportData[] result = new PGExportData[childCount];
		// Fills from the back so the array runs start to end. With [A, B inactive, C] and
		// includeInactive false, the count is 2, C goes to 1 and A to 0.
		int current = childCount-1;
		PGExportData toGet = exportsMultiEnd_;
		//
		while(toGet!=null)
		{
			if(includeInactive||toGet.isActive())
			{
				result[current] = toGet;
				current--;
			}
			toGet = toGet.getPrevious();
		}
		return result;
	}
	/**
	 * newToOldLookup[i] is the current position, counting inactive nodes, of the child to place at
	 * i, and is expected to be a permutation. With [A,B,C] and {2,0,1} the order becomes C,A,B,
	 * numbered 0..2, with no events fired.
	 */
	public final void exportsRearrange(int[] newToOldLookup)
	{
		final PGExportData[] children = getExports(true);
		final int length = children.length;
		if(length!=0)
		{
			int currentIndex = 0;
			int nextIndex = 1;
			PGExportData previous = null;
			PGExportData current = null;
			PGExportData next = children[newToOldLookup[0]];
			final PGExportData listStart = next;
			//
			while(nextIndex<length)
			{
				previous = current;
				current = next;
				next = children[newToOldLookup[nextIndex]];
				//
				current.systemForceLinks(previous, next, currentIndex, parentForExports_);
				currentIndex++;
				nextIndex++;
			}
			// The last node gets no successor; with one child the loop is skipped and it becomes
			// both start and end at index 0.
			next.systemForceLinks(current, null, currentIndex, parentForExports_);
			final PGExportData listEnd = next;
			//
			exportsMultiStart_ = listStart;
			exportsMultiEnd_ = listEnd;
		}
	}
	//
	//	Fires no events
	//
	public final void setExportsTo(PGExportData[] newOrder)
	{
		// Same linking as exportsRearrange but from the given array, with no events. An empty
		// array nulls start and end without removing the old children.
		final int length = newOrder.length;
		PGExportData listStart = null;
		PGExportData listEnd = null;
		PGExportData previous = null;
		PGExportData current = null;
		//
		if(length>0)
		{
			int currentIndex = 0;
			int nextIndex = 1;
			PGExportData next = newOrder[0];
			listStart = next;
			while(nextIndex<length)
			{
				previous = current;
				current = next;
				next = newOrder[nextIndex];
				//
				current.systemForceLinks(previous, next, currentIndex, parentForExports_);
				currentIndex++;
				nextIndex++;
			}
			next.systemForceLinks(current, null, currentIndex, parentForExports_);
			listEnd = next;
		}
		exportsMultiStart_ = listStart;
		exportsMultiEnd_ = listEnd;
	}
	/**
	 * Appends a new export with empty values at the end.
	 */
	public final PGExportData addExports()
	{
		final PGExportData newChild = new PGExportData(environment_, true, parentForExports_, "", "");
		doAddExportsImpl(newChild);
		return newChild;
	}
	/**
	 * Inserts a new export with empty values in front of the current start.
	 */
	public final PGExportData insertFrontExports()
	{
		final PGExportData newChild = new PGExportData(environment_, true, parentForExports_, "", "");
		doAddExportsImpl_1(newChild);
		return newChild;
	}
	private final void doAddExportsImpl_1(PGExportData newChild)
	{
		// postpend gives the new child the old start's index and shifts the old start and its
		// followers up by one; end is set only when the list was empty.
		if(exportsMultiStart_!=null)
			newChild.postpend(exportsMultiStart_);
		exportsMultiStart_ = newChild;
		if(exportsMultiEnd_==null)
			exportsMultiEnd_ = newChild;
		//
		fireExportsAdded(newChild);
		Debug.println("ERROR NEED PROPER EVENT");
	}
	public final int removeAllExports(boolean deleteChildrenFirst)
	{
		// Locked form of the bulk removal that also notifies the environment.
		synchronized(environment_.getLockObject())
		{
			final int count = systemBaseRemoveAllExports(deleteChildrenFirst);
			environment_.notifyOfChange();
			return count;
		}
	}
	public final boolean removeExports(PGExportData toRemove, boolean deleteChildrenFirst)
	{
		synchronized(environment_.getLockObject())
		{
			// Searches from the end by identity. The found child is removed with parent
			// notification, so the pointer updates go through parentForExports_. Returns false
			// when the child is absent.
			PGExportData toTest = exportsMultiEnd_;
			while(toTest!=null)
			{
				final PGExportData previous = toTest.getPrevious();
				if(toTest==toRemove)
				{
					toTest.systemRemoveConnection(true, deleteChildrenFirst);
					return true;
				}
				else
					toTest = previous;
			}
			return false;
		}
	}
	private final void fireExportsRemoved(PGExportData child)
	{
		// Walks by index downward, so the most recently added listener hears first.
		for(int i=exportsListeners_.size()-1;i>=0;i--)
		{
			final ExportsInC64ProjectListener l = exportsListeners_.get(i);
			//
			l.exportsRemoved(child);
		}
	}
	private final void fireExportsAddedAfter(PGExportData child, PGExportData newNode)
	{
		for(int i=exportsListeners_.size()-1;i>=0;i--)
		{
			final ExportsInC64ProjectListener l = exportsListeners_.get(i);
			//
			l.exportsAddedAfter(child, newNode);
		}
	}
	private final void fireExportsAddedBefore(PGExportData child, PGExportData newNode)
	{
		for(int i=exportsListeners_.size()-1;i>=0;i--)
		{
			final ExportsInC64ProjectListener l = exportsListeners_.get(i);
			//
			l.exportsAddedBefore(child, newNode);
		}
	}
	public final void addExportsListener(ExportsInC64ProjectListener l)
	{
		exportsListeners_.addElement(l);
	}
	public final void removeExportsListener(ExportsInC64ProjectListener l)
	{
		exportsListeners_.removeElementByReference(l);
	}
	private final void fireExportsAdded(PGExportData child)
	{
		for(int i=exportsListeners_.size()-1;i>=0;i--)
		{
			final ExportsInC64ProjectListener l = exportsListeners_.get(i);
			//
			l.exportsAdded(child);
		}
	}
	private final void fireExportsAllRemoved()
	{
		for(int i=exportsListeners_.size()-1;i>=0;i--)
		{
			final ExportsInC64ProjectListener l = exportsListeners_.get(i);
			//
			l.allExportsRemoved();
		}
	}
	public final PGExportData getExportsByName(String indexValue)
	{
		// Walks from the end, so with duplicate names the export nearest the end is returned;
		// exact match only.
		PGExportData child = exportsMultiEnd_;
		while(child!=null)
		{
			boolean match = false;
			match = ((child.getNameValue().equals(indexValue)));
			//
			if(match)
				return child;
			else
				child = child.getPrevious();
		}
		return null;
	}
	public final int searchExportsByName(String pattern, SimpleVector<PGExportData> result)
	{
		// Substring match. Matches are appended to result from end to start, and the return value
		// is how many were appended.
		PGExportData child = exportsMultiEnd_;
		int index = 0;
		while(child!=null)
		{
			boolean match = false;
			if((((child.getNameValue().indexOf(pattern))>=0)))
				match = true;
			if(match)
			{
				result.addElement(child);
				index++;
			}
			child = child.getPrevious();
		}
		return index;
	}
	//
	//	Project name
	//
	private final void fireProjectNameChanged(String value, Object source)
	{
		// Same queueing and nesting rules as the commit fire.
		if(inEventCount_>0)
			Debug.println(new Object[]{"Already in event when fire ", "projectName", " event called"});
		else
			checkQueuedListeners();
		//
		if(listenerList_!=null)
		{
			inEventCount_++;
			listenerList_ = listenerList_.doProjectNameChanged(value, this, source);
			inEventCount_--;
		}
	}
	public final C64ProjectData setProjectNameValue(String value)
	{
		// Only the editable value changes and fires with a null source; the output value waits for
		// commit.
		if(!JSONUtil.isStringsMatchNullOk(projectNameValue_, value))
		{
			projectNameValue_ = value;
			fireProjectNameChanged(value, null);
		}
		return this;
	}
	/**
	 * Sets both values at once without firing events; used when parameters are read back.
	 */
	private final C64ProjectData fullyUpdateProjectNameValue(String value)
	{
		projectNameValue_ = value;
		projectNameOutputValue_ = value;
		return this;
	}
	public final String getProjectNameValue()
	{
		return projectNameValue_;
	}
	/**
	 * As setProjectNameValue, but listeners receive the given source.
	 */
	public final C64ProjectData setProjectNameValueWithSource(String value, Object source)
	{
		if(!JSONUtil.isStringsMatchNullOk(projectNameValue_, value))
		{
			projectNameValue_ = value;
			fireProjectNameChanged(value, source);
		}
		return this;
	}
	//
	//	Project author
	//
	private final void fireProjectAuthorChanged(String value, Object source)
	{
		// Same queueing and nesting rules as the commit fire.
		if(inEventCount_>0)
			Debug.println(new Object[]{"Already in event when fire ", "projectAuthor", " event called"});
		else
			checkQueuedListeners();
		//
		if(listenerList_!=null)
		{
			inEventCount_++;
			listenerList_ = listenerList_.doProjectAuthorChanged(value, this, source);
			inEventCount_--;
		}
	}
	public final C64ProjectData setProjectAuthorValue(String value)
	{
		// Editable value only, fired with a null source when it changes.
		if(!JSONUtil.isStringsMatchNullOk(projectAuthorValue_, value))
		{
			projectAuthorValue_ = value;
			fireProjectAuthorChanged(value, null);
		}
		return this;
	}
	/**
	 * Sets both values without events.
	 */
	private final C64ProjectData fullyUpdateProjectAuthorValue(String value)
	{
		projectAuthorValue_ = value;
		projectAuthorOutputValue_ = value;
		return this;
	}
	public final String getProjectAuthorValue()
	{
		return projectAuthorValue_;
	}
	public final C64ProjectData setProjectAuthorValueWithSource(String value, Object source)
	{
		// Listeners receive the given source.
		if(!JSONUtil.isStringsMatchNullOk(projectAuthorValue_, value))
		{
			projectAuthorValue_ = value;
			fireProjectAuthorChanged(value, source);
		}
		return this;
	}
	//
	//	Primary action set script
	//
	private final void firePrimaryActionSetScriptChanged(String value, Object source)
	{
		// Same queueing and nesting rules as the commit fire.
		if(inEventCount_>0)
			Debug.println(new Object[]{"Already in event when fire ", "primaryActionSetScript", " event called"});
		else
			checkQueuedListeners();
		//
		if(listenerList_!=null)
		{
			inEventCount_++;
			listenerList_ = listenerList_.doPrimaryActionSetScriptChanged(value, this, source);
			inEventCount_--;
		}
	}
	public final C64ProjectData setPrimaryActionSetScriptValue(String value)
	{
		// Editable value only, fired with a null source when it changes.
		if(!JSONUtil.isStringsMatchNullOk(primaryActionSetScriptValue_, value))
		{
			primaryActionSetScriptValue_ = value;
			firePrimaryActionSetScriptChanged(value, null);
		}
		return this;
	}
	/**
	 * Sets both values without events.
	 */
	private final C64ProjectData fullyUpdatePrimaryActionSetScriptValue(String value)
	{
		primaryActionSetScriptValue_ = value;
		primaryActionSetScriptOutputValue_ = value;
		return this;
	}
	public final String getPrimaryActionSetScriptValue()
	{
		return primaryActionSetScriptValue_;
	}
	public final C64ProjectData setPrimaryActionSetScriptValueWithSource(String value, Object source)
	{
		// Listeners receive the given source.
		if(!JSONUtil.isStringsMatchNullOk(primaryActionSetScriptValue_, value))
		{
			primaryActionSetScriptValue_ = value;
			firePrimaryActionSetScriptChanged(value, source);
		}
		return this;
	}
	public interface C64ProjectReceiver
	{public boolean useData(C64ProjectData project);}
	//
	//	A very simple parent binding
	//
	public static interface C64ProjectParent
	{
		/**
		 * Called with the neighbours captured before the deleted node's own links were cleared.
		 */
		public void nodeDeleted(C64ProjectData node, C64ProjectData previous, C64ProjectData next);
		public void nodeAddedAfter(C64ProjectData node, C64ProjectData newNode);
		public void nodeAddedBefore(C64ProjectData node, C64ProjectData newNode);
	}
	public final void setGlitterHandlerPeer(C64GlitterProjectBundle peer)
	{
		glitterHandlerPeer_ = peer;
	}
	public final C64GlitterProjectBundle getPreviousGlitterHandlerPeer()
	{
		// Null when this node is the head.
		return previous_==null?null:previous_.glitterHandlerPeer_;
	}
	public final C64GlitterProjectBundle getNextGlitterHandlerPeer()
	{
		return next_==null?null:next_.glitterHandlerPeer_;
	}
	public final C64GlitterProjectBundle getGlitterHandlerPeer()
	{
		return glitterHandlerPeer_;
	}
	//
	//	Fill target with peers of this and previous nodes, from myIndex backward
	//
	public final void getGlitterHandlerPeers(C64GlitterProjectBundle[] target, int myIndex, boolean includeInactive)
	{
		// Fills target backward from myIndex. Skipped inactive nodes use no slot, so the filled
		// slots stay contiguous.
		if(includeInactive||active_)
		{
			target[myIndex] = glitterHandlerPeer_;
			myIndex--;
		}
		if(previous_!=null)
			previous_.getGlitterHandlerPeers(target, myIndex, includeInactive);
	}
	public final static C64GlitterProjectBundle[] getAllGlitterHandlerPeers(C64ProjectData listEnd, boolean includeInactive)
	{
		if(listEnd==null)
			return new C64GlitterProjectBundle[0];
		else
		{
			// The length uses the same filter as the fill, so every slot is written. For A,B,C
			// with B inactive and includeInactive false, called on C: length 2, C goes to 1 and A
			// to 0. Only a tail argument covers the whole list.
			final int length = listEnd.getListLength(includeInactive);
			final C64GlitterProjectBundle[] result = new C64GlitterProjectBundle[length];
			listEnd.getGlitterHandlerPeers(result, length-1, includeInactive);
			return result;
		}
	}
	//
	//	Given an array of nodes, map elements to their peers
	//
	public final static C64GlitterProjectBundle[] getAllGlitterHandlerPeersX(C64ProjectData[] allNodes)
	{
		// Index-aligned with the input, with no filtering by active state.
		final int nodeCount = allNodes.length;
		final C64GlitterProjectBundle[] result = new C64GlitterProjectBundle[nodeCount];
		//
		for(int i=nodeCount-1;i>=0;i--)
		{
			final C64ProjectData node = allNodes[i];
			result[i] = node.glitterHandlerPeer_;
		}
		return result;
	}
}
