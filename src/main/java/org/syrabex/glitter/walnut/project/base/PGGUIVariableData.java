/*
 * Keeps one variable entry (name, type, value and a ShellGUID) as a node in a doubly linked list,
 * tracks the node's position in nodeRefIndexInParent_, and reports changes to a parent and to
 * registered listeners. Setters change the working values and fire an event for each field that
 * changed. commit copies the working values into the output values, which are what constructWriter
 * writes, and then fires a commit event. Insertions, moves and removal relink the neighbours and
 * renumber the nodes that follow, calling index listeners only for nodes whose index changed.
 * Listener adds and removals are queued and merged into the live list when an event is fired
 * outside another event.
 */
package org.syrabex.glitter.walnut.project.base;

import org.syrabex.output.base.ShellDirectWriterNode;
import org.syrabex.solar.general.Debug;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.base.NodeIndexInParentListener;
import org.syrabex.walnutx.runtime.base.WalnutEnvironment;
import org.syrabex.walnutx.runtime.util.NodeIndexInParentListenersListNode;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

import shell.base.ShellGUID;
import shell.base.ShellParameterSource;
import shell.base.ShellReaderNode;
import shell.json.util.JSONUtil;

@SuppressWarnings("unused")
public final class PGGUIVariableData
{
	/**
	 * Neighbour links; indexes run from 0 at the head and rise by one per node toward the tail.
	 */
	private PGGUIVariableData previous_;
	private PGGUIVariableData next_;
	private final WalnutEnvironment environment_;
	private final boolean isFresh_;
	/**
	 * Chain of index listeners, called with the new index whenever nodeRefIndexChanged runs for
	 * this node.
	 */
	private NodeIndexInParentListenersListNode nodeRefIndexInParentListenerList_ = null;
	private int nodeRefIndexInParent_;
	private PGGUIVariableParent generalParent_;
	/**
	 * Inactive nodes stay linked but are skipped by the writer methods and, when asked, by
	 * getListLength.
	 */
	private boolean active_ = true;
	/**
	 * Number handed out by the environment at construction, separate from the editable uidValue_
	 * GUID.
	 */
	private final int uid_;
	
	
	public PGGUIVariableData(WalnutEnvironment environment,
			                 boolean isFresh,
			                 PGGUIVariableParent generalParent,
			                 String name_param,
			                 String type_param,
			                 String value_param,
			                 ShellGUID uid_param)
	{
		// Field initializers run before this body whatever their place in the class, so the
		// defaults declared further down are overwritten here. Working and output values start
		// equal, so a new node writes its constructor values without needing a commit.
		uid_ = environment.allocateUID();
		environment_ = environment;
		generalParent_ = generalParent;
		isFresh_ = isFresh;
		nodeRefIndexInParent_ = 0;
		nameValue_ = name_param;
		nameOutputValue_ = name_param;
		typeValue_ = type_param;
		typeOutputValue_ = type_param;
		valueValue_ = value_param;
		valueOutputValue_ = value_param;
		uidValue_ = uid_param;
		uidOutputValue_ = uid_param;
		
	}
	
	 /**
	  * Copies only the source's working values, through setAllValues, so events fire for fields
	  * that differ and the output values wait for the next commit.
	  */
	 public final void copyAllParametersFrom(PGGUIVariableData source)
	 {
		 setAllValues(source.nameValue_, source.typeValue_, source.valueValue_, source.uidValue_);
	}
	 
	 public final PGGUIVariableData setAllValues(String name_param,
				              String type_param,
				              String value_param,
				              ShellGUID uid_param)
	{
		 
		 // A field is assigned and its event fired only when it differs; the comparison accepts
		 // null on either side.
		 if (! JSONUtil.isStringsMatchNullOk(nameValue_, name_param))
		 {
			 nameValue_ = name_param;
			 fireNameChanged(name_param, null);
		 }
		 
		 if (! JSONUtil.isStringsMatchNullOk(typeValue_, type_param))
		 {
			 typeValue_ = type_param;
			 fireTypeChanged(type_param, null);
		 }
		 
		 if (! JSONUtil.isStringsMatchNullOk(valueValue_, value_param))
		 {
			 valueValue_ = value_param;
			 fireValueChanged(value_param, null);
		 }
		 
		 // This is a reference comparison, so a distinct ShellGUID object holding the same id
		 // still counts as a change and fires an event.
		 if (uidValue_ != uid_param)
		 {
			 uidValue_ = uid_param;
			 fireUidChanged(uid_param, null);
		 }
		 
		 
		 return this;
	}
	 
	 /**
	  * Compares working values, not output values; the uid is compared with isMatches rather than
	  * by reference.
	  */
	 public final boolean isParameterMatches(PGGUIVariableData other)
	 {
		 if (! other.nameValue_.equals(nameValue_)) { return false; }
		 if (! other.typeValue_.equals(typeValue_)) { return false; }
		 if (! other.valueValue_.equals(valueValue_)) { return false; }
		 if (! other.uidValue_.isMatches(uidValue_)) { return false; }
		 
		return true;
	 }
	 
	public final PGGUIVariableData getNext()
	{
		return next_;
	}
	 
	 public final int getResidentUID()
	 {
		 return uid_;
	 }
	 
	 public final void setActive(boolean v)
	 {
		 synchronized(environment_.getLockObject())
		 {
			 active_ = v;
		 }
	 }
	 
	 public final boolean isActive()
	 {
		 synchronized(environment_.getLockObject()) { return active_; }
	 }
	 

	 /**
	  * With doPrevious set, recursion reaches the head first, so children are added in list order
	  * from the head down to this node; inactive nodes add no child.
	  */
	 public final void constructWriterIn(String myTag, ShellDirectWriterNode parent, boolean doPrevious)
	 {
		 if (doPrevious)
		 {
			 if (previous_ != null)
			 {
				previous_.constructWriterIn(myTag, parent, doPrevious);
			 }
		 }
		 
		 if (active_)
		 {
			 ShellDirectWriterNode node = parent.addChild(myTag);
			 
			 constructWriter(node);
		 }
	 }
	 
	 /**
	  * Writes the committed output values, not the working ones, so edits that have not been
	  * committed do not appear in the output.
	  */
	 public final void constructWriter(ShellDirectWriterNode node)
	 {
		 if (active_)
		 {
			 node.setStringParameter("name", nameOutputValue_);
			 node.setStringParameter("type", typeOutputValue_);
			 node.setStringParameter("value", valueOutputValue_);
			 node.setStringParameter("uid", uidOutputValue_.toStringVersion());
			node.endNode();
		 }
	 }
	 
	 
	 
		/**
		 * Counts this node and every node before it by walking toward the head. Example: with an
		 * inactive head followed by an active second node, second.getListLength(false) is 0 + 1 =
		 * 1, and with true it is 2.
		 */
		public final int getListLength(boolean includeInactive)
		{
			if (previous_ != null)
			{
				if (includeInactive)
				{
					return previous_.getListLength(includeInactive) + 1;
				}
				
				if (! active_)
				{
					return previous_.getListLength(includeInactive);
				}
				
				return previous_.getListLength(includeInactive) + 1;
			}
			
			if (includeInactive)
			{
				return 1;
			}
			
			if (! active_)
			{
				return 0;
			}
			
			return 1;
		}

	
	
	
	 /**
	  * Links only this node and next to each other and renumbers from next onward; any old next_
	  * of this node or previous_ of next is not relinked.
	  */
	 public final void append(PGGUIVariableData next)
	 {
		 next.previous_ = this;
		 next_ = next;
		 next.updateIndexesForward(nodeRefIndexInParent_);
	 }
	 
	 
	 /**
	  * Gives this node previousIndex + 1 and carries on to the tail. Listeners fire only on nodes
	  * whose index actually changes.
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
	 * Overwrites links, index and parent directly, with no renumbering and no listener calls, so
	 * the caller must supply values that agree with the neighbours.
	 */
	public final void systemForceLinks(PGGUIVariableData newPrevious, PGGUIVariableData newNext, int refIndexInParent, PGGUIVariableParent myNewParent)
	
	{
		nodeRefIndexInParent_ = refIndexInParent;
		generalParent_ = myNewParent;
		
		previous_ = newPrevious;
		next_ = newNext;
	}


	 
	 /**
	  * Splices newItem between this node and the old next, renumbers from newItem, and then tells
	  * the parent. Example: with nodes at 0, 1 and 2, adding after 0 gives the new node index 1
	  * and moves the others to 2 and 3.
	  */
	 private final void doAddAfter(PGGUIVariableData newItem, Object source)
	 {
		 PGGUIVariableData oldNext = next_;
		 
		 newItem.previous_ = this;
		 newItem.next_ = oldNext;
		 
		 if (oldNext != null)
		 {
			 oldNext.previous_ = newItem;
		 }
		 
		 next_ = newItem;
		 
		 newItem.updateIndexesForward(nodeRefIndexInParent_);
		 
		 // The parent is told only after links and indexes are consistent, so it sees the final
		 // positions.
		 generalParent_.nodeAddedAfter(this, newItem);
		 
	 }
	 
	 /**
	  * Splices newItem between the old previous node and this node. newItem takes this node's
	  * index, and this node and all later nodes shift up by one.
	  */
	 private final void doAddBefore(PGGUIVariableData newItem, Object source)
	 {
		 PGGUIVariableData oldPrevious = previous_;
		 
		 newItem.next_ = this;
		 newItem.previous_ = oldPrevious;
		 
		 if (oldPrevious != null)
		 {
			 oldPrevious.next_ = newItem;
		 }
		 
		 previous_ = newItem;
		 
		 // Set directly, so newItem's own index listeners are not called for this assignment.
		 // Example: this node at 2 gives newItem 2, this node 3, the next node 4.
		 newItem.nodeRefIndexInParent_ = nodeRefIndexInParent_;
		 
		 updateIndexesForward(nodeRefIndexInParent_);
		 generalParent_.nodeAddedBefore(this, newItem);
		 
		 
	 }
	 
	 
	 /**
	  * Builds the node now but links it only when doAdd is called; the parent captured here is
	  * used even if this node's parent changes before then.
	  */
	 public final DelayedAfterAdder delayedAddAfter(String name_param,
				                           String type_param,
				                           String value_param,
				                           ShellGUID uid_param)
	{
		 PGGUIVariableData newItem = new PGGUIVariableData(environment_, true, generalParent_, name_param,type_param,value_param,uid_param);
		 
		 
		 return new DelayedAfterAdder(this, newItem);
	}
	 
	 /**
	  * New nodes are marked fresh and share this node's environment and parent.
	  */
	 public final PGGUIVariableData addAfter(String name_param,
			                           String type_param,
			                           String value_param,
			                           ShellGUID uid_param,
	Object source)
	{
		 PGGUIVariableData newItem = new PGGUIVariableData(environment_, true, generalParent_, name_param,type_param,value_param,uid_param);
		 
		 doAddAfter(newItem, source);
		 
		 return newItem;
	}
	 
	 public final PGGUIVariableData addBefore(String name_param,
			                           String type_param,
			                           String value_param,
			                           ShellGUID uid_param,
	Object source)
	{
		 PGGUIVariableData newItem = new PGGUIVariableData(environment_, true, generalParent_, name_param,type_param,value_param,uid_param);
		 
		 doAddBefore(newItem, source);
		 
		 return newItem;
	}
	 
	 
	 /**
	  * Swaps this node with its previous neighbour. Example: in A0 B1 C2 D3, C.moveTowardHead
	  * gives A0 C1 B2 D3, and index listeners fire for C and B only. Does nothing at the head.
	  */
	 public final void moveTowardHead()
	 {
		 if (previous_ != null)
		 {
			 PGGUIVariableData oldPrevious = previous_;
			 
			 oldPrevious.next_ = next_;
			 if (next_ != null)
			 {
				 next_.previous_ = oldPrevious;
			 }
			 next_ = oldPrevious;
			 
			 --nodeRefIndexInParent_;
			 // previous_ still refers to the old previous node here; it is reassigned just below.
			 ++previous_.nodeRefIndexInParent_;
			 
			 previous_ = oldPrevious.previous_; /* new */
			 if (previous_ != null)
			 {
				 previous_.next_ = this;
			 }
			 oldPrevious.previous_ = this;
			 
			 
			 nodeRefIndexChanged(); /* me */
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
	  * Mirror of moveTowardHead: swaps this node with its next neighbour, so its index rises by
	  * one and the neighbour's falls by one. Does nothing at the tail.
	  */
	 public final void moveTowardTail()
	 {
		 if (next_ != null)
		 {
			PGGUIVariableData oldNext = next_;
			 
			 oldNext.previous_ = previous_;
			 
			 if (previous_ != null)
			 {
				 previous_.next_ = oldNext;
			 }
			 
			 previous_ = oldNext;
			 
			 ++nodeRefIndexInParent_;
			 --oldNext.nodeRefIndexInParent_; /* old next, now previous */
			 
			 next_ = oldNext.next_;
			 if (next_ != null)
			 {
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
	  * Newer index listeners are pushed onto the front of the chain.
	  */
	 public final void addNodeRefIndexInParentListener(NodeIndexInParentListener l)
	 {
		 nodeRefIndexInParentListenerList_ =
				 new NodeIndexInParentListenersListNode(l, nodeRefIndexInParentListenerList_);
	 }
	 
	 public final void removeNodeRefIndexInParentListener(NodeIndexInParentListener l)
	 {
		 if (nodeRefIndexInParentListenerList_ != null)
		 {
			 nodeRefIndexInParentListenerList_ = 
					 nodeRefIndexInParentListenerList_.getRemoved(l);
		 }
	 }
	 
	 
	 /**
	  * Walks recursively to the tail and links newData there, numbering it from the tail's index.
	  */
	 public final void appendEnd(PGGUIVariableData newData)
	 {
		if (next_ != null)
		{
			next_.appendEnd(newData);
		}
		else
		{
			newData.previous_ = this;
			next_ = newData;
			
			newData.updateIndexesForward(nodeRefIndexInParent_);
		}
	}
	 
	/**
	 * Links previous in front of this node and renumbers this node and the following ones from
	 * previous's index; previous's own neighbours are not changed.
	 */
	public final void prepend(PGGUIVariableData previous)
	{
		previous.next_ = this;
		previous_ = previous;
		
		updateIndexesForward(previous.nodeRefIndexInParent_);

	}
	 
	 /**
	  * Links next after this node. This node first takes next's old index, and next and the nodes
	  * after it then shift up by one, so this node takes over next's position.
	  */
	 public final void postpend(PGGUIVariableData next)
	 {
		 next.previous_ = this;
		 next_ = next;
		 
		 nodeRefIndexInParent_ = next.nodeRefIndexInParent_;
		 
		 
		 next.updateIndexesForward(nodeRefIndexInParent_);
		 
		 
	 }
	 

	public final PGGUIVariableData getPrevious()
	{
		return previous_;
	}
	
	
	
	/**
	 * Holds a node built by delayedAddAfter until doAdd splices it in after toAddAfter_; calling
	 * doAdd a second time would splice the same node again.
	 */
	public static final class DelayedAfterAdder
	{
		private final PGGUIVariableData newItem_;
		private final PGGUIVariableData toAddAfter_;

		public DelayedAfterAdder(PGGUIVariableData toAddAfter, PGGUIVariableData newItem)
		{
			newItem_ = newItem;
			toAddAfter_ = toAddAfter;
		}
		
		
		public final void doAdd(Object source)
		{
			toAddAfter_.doAddAfter(newItem_, source);
		}
		
		public final PGGUIVariableData getNewItem() { return newItem_; }
		
	}
	 
	
	/**
	 * Identity search along the chain; an entry whose weak reference has been reclaimed never
	 * matches.
	 */
	private static final boolean contains(PGGUIVariableListener l,
			                              ListenerList list)
	{
		for (; list != null; list = list.previous_)
		{
			if (list.listener_.get() == l) { return true; }
		}
		
		return false;
	}
	
	
	
	/**
	 * The listener is only queued here and joins the live list at the next event fired outside
	 * another event. If a removal for it is pending, the removal is cancelled and any live copy is
	 * dropped so that the merged list holds the queued entry.
	 */
	public final void addListener(PGGUIVariableListener l,
			                      boolean isWeakReference)
	{
		synchronized(environment_.getLockObject())
		{
			listenerListQueue_ = new ListenerList(l, isWeakReference, listenerListQueue_);

			if (contains(l, listenerListRemoveQueue_))
			{
				listenerListRemoveQueue_ = 
						listenerListRemoveQueue_.getWithRemoved(l);
				
				if (listenerList_ != null)
				{
					listenerList_ = listenerList_.getWithRemoved(l);
				}
			}
			
		}
	}
	
	/**
	 * Queues a removal, kept weak so that it does not hold the listener alive, and drops any
	 * pending add of the same listener.
	 */
	public final void removeListener(PGGUIVariableListener l)
	{
		synchronized(environment_.getLockObject())
		{
			listenerListRemoveQueue_ = new ListenerList(l, true, listenerListRemoveQueue_);
			
			if (listenerListQueue_ != null)
			{
				listenerListQueue_ = listenerListQueue_.getWithRemoved(l);
			}
		}
	}
	
	/**
	 * Singly linked listener chain whose head is the newest entry. Dispatch recurses to previous_
	 * before handling the current entry, so the oldest listeners are notified first.
	 */
	private static final class ListenerList
	{
		private final ReferenceTool<PGGUIVariableListener> listener_;
		private ListenerList previous_;
		
		public ListenerList(PGGUIVariableListener listener,
				            boolean isWeakReference,
				            ListenerList previous
				            )
		{
			listener_ = new ReferenceTool<PGGUIVariableListener>(listener, isWeakReference);
			previous_ = previous;
		}
		
		/**
		 * Hangs list off the oldest end of this chain, so entries in the queue end up in front of
		 * the live ones.
		 */
		private final void attach(ListenerList list)
		{
			if (previous_ == null) { previous_ = list; return; }
			previous_.attach(list);
		}
		
		/**
		 * Returns the chain without the first entry, counted from the head, whose listener is
		 * toRemove. Reclaimed entries in front of that entry are dropped on the way; entries after
		 * it are left untouched.
		 */
		private final ListenerList getWithRemoved(PGGUIVariableListener toRemove)
		{
			PGGUIVariableListener l = listener_.get();
			
			if (l == null)
			{
				if (previous_ != null) { return previous_.getWithRemoved(toRemove); }
				return null;
			}
			
			if (l == toRemove) { return previous_; }
			
			if (previous_ != null)
			{
				previous_ = previous_.getWithRemoved(toRemove);
			}
			
			return this;
		}
		
		
		/**
		 * Each live listener decides whether it stays through the ListenerOption it returns; a
		 * null option keeps it. Reclaimed entries are removed.
		 */
		private final ListenerList doCommit(PGGUIVariableData parent, Object sourceMaybeNull)
		{
			if (previous_ != null)
			{
				
				previous_ = previous_.doCommit(parent, sourceMaybeNull);
			}
			
			PGGUIVariableListener l = listener_.get();
			
			if (l == null) { return previous_; }
			
			ListenerOption option = l.pGGUIVariableCommitPerformed(parent, sourceMaybeNull);
			
			if (option == null || option.isShouldKeep()) { return this; }
			
			return previous_;
		}
		
		
		private final ListenerList doSingleRefLost(PGGUIVariableData parent, Object ref)
		{
			if (previous_ != null)
			{
				previous_ = previous_.doSingleRefLost(parent, ref);
			}
			
			PGGUIVariableListener l = listener_.get();
			
			if (l == null) { return previous_; }
			
			ListenerOption option = l.pGGUIVariableSingleRefLost(parent, ref);
			
			if (option == null || option.isShouldKeep()) { return this; }
			
			return previous_;
		}
		
			/**
			 * Notifies every live listener and prunes nothing, since fireNodeDeleted drops the
			 * whole list afterwards.
			 */
			private final void doNodeDeleted(PGGUIVariableData parent, Object source)
			{
				if (previous_ != null)
				{
					previous_.doNodeDeleted(parent, source);
				}
				
				PGGUIVariableListener l = listener_.get();
				
				if (l != null)
				{
					 l.pGGUIVariableDeleted(parent, source);
				}
			}
		
			/**
			 * The four field-change dispatchers keep every live listener and remove only reclaimed
			 * weak entries.
			 */
			private final ListenerList doNameChanged(String value, PGGUIVariableData parent, Object source)
			{
				if (previous_ != null)
				{
					previous_ = previous_.doNameChanged(value, parent, source);
				}
				
				PGGUIVariableListener l = listener_.get();
				
				if (l == null) { return previous_; }
				
				l.nameChanged(parent, value, source);
				
				return this;
			}
		
			private final ListenerList doTypeChanged(String value, PGGUIVariableData parent, Object source)
			{
				if (previous_ != null)
				{
					previous_ = previous_.doTypeChanged(value, parent, source);
				}
				
				PGGUIVariableListener l = listener_.get();
				
				if (l == null) { return previous_; }
				
				l.typeChanged(parent, value, source);
				
				return this;
			}
		
			private final ListenerList doValueChanged(String value, PGGUIVariableData parent, Object source)
			{
				if (previous_ != null)
				{
					previous_ = previous_.doValueChanged(value, parent, source);
				}
				
				PGGUIVariableListener l = listener_.get();
				
				if (l == null) { return previous_; }
				
				l.valueChanged(parent, value, source);
				
				return this;
			}
		
			private final ListenerList doUidChanged(ShellGUID value, PGGUIVariableData parent, Object source)
			{
				if (previous_ != null)
				{
					previous_ = previous_.doUidChanged(value, parent, source);
				}
				
				PGGUIVariableListener l = listener_.get();
				
				if (l == null) { return previous_; }
				
				l.uidChanged(parent, value, source);
				
				return this;
			}
	}
	
	
	
	/**
	 * The live list plus queued adds and removals. Merging only happens outside dispatch, so a
	 * listener can add or remove listeners while an event is running without changing the chain
	 * being walked.
	 */
	private ListenerList listenerList_ = null;
	private ListenerList listenerListQueue_ = null;
	private ListenerList listenerListRemoveQueue_ = null;
	
	/**
	 * Depth of nested event dispatch; while it is above zero, queued listener changes are not
	 * merged.
	 */
	private int inEventCount_ = 0;
	
	/**
	 * Set on the first removal; a second systemRemoveConnection throws.
	 */
	private boolean deleted_ = false;
	
	/**
	 * Removals are applied before adds, so a listener that is queued for both ends up present. The
	 * queue is attached in front of the live list.
	 */
	private final void checkQueuedListeners()
	{
		if (listenerListRemoveQueue_ != null)
		{
			for (ListenerList end = listenerListRemoveQueue_;
			     end != null && listenerList_ != null;
			     
			     end = end.previous_)
			{
				PGGUIVariableListener l = end.listener_.get();
				listenerList_ = listenerList_.getWithRemoved(l);
			}
			
			listenerListRemoveQueue_ = null;
		}
		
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
	
	

	
	 
	private final void fireCommitPerformed()
	{
		// A nested fire only logs a message and skips the merge; the event is still delivered to
		// the current live list.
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
			++inEventCount_;
			
			listenerList_ = listenerList_.doCommit(this, null);
			
			--inEventCount_;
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
			++inEventCount_;
			
			listenerList_ = listenerList_.doCommit(this, source);
			
			--inEventCount_;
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
			++inEventCount_;
			
			listenerList_ = listenerList_.doSingleRefLost(this, ref);
			
			--inEventCount_;
		}
	}
	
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
			++inEventCount_;
			
			// Deletion is final for listeners: after this dispatch the live list is cleared.
			listenerList_.doNodeDeleted(this, source);
			listenerList_ = null;
			
			--inEventCount_;
		}
	}
	

	/**
	 * Identity search from the end, so it returns the highest matching position, or -1 when the
	 * node is absent.
	 */
	public static final int indexIn(PGGUIVariableData query,
			                          PGGUIVariableData[] array)
	{
		for (int look = array.length-1; look >= 0; --look)
		{
			if (array[look] == query) { return look; }
		}
		
		return -1;
	}
	
	 public final boolean isFresh() { return isFresh_; }
	 
	 /**
	  * Holds the environment lock for the commit and the change notification; commitNoLock does
	  * the same work without the lock and without notifyOfChange.
	  */
	 public final void commit()
	 {
		 synchronized(environment_.getLockObject())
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
	  * Publishes the working values as output values; the order among the four fields does not
	  * matter.
	  */
	 private final void commitBase()
	 {
		 nameOutputValue_ = nameValue_;
		 typeOutputValue_ = typeValue_;
		 valueOutputValue_ = valueValue_;
		 uidOutputValue_ = uidValue_;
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
	  * Each parameter falls back to the current working value. Both working and output values are
	  * overwritten and no change or commit events fire.
	  */
	 public final void rebuildParameters(ShellParameterSource parameters)
	 {
		 
		 fullyUpdateNameValue(parameters.requestStringValue("name", nameValue_));
		 fullyUpdateTypeValue(parameters.requestStringValue("type", typeValue_));
		 fullyUpdateValueValue(parameters.requestStringValue("value", valueValue_));
		 // An absent "uid" yields null from the request, and createFromString is then given the
		 // current uid as its fallback.
		 fullyUpdateUidValue(ShellGUID.createFromString(parameters.requestStringValue("uid", null),
		 uidValue_));
		 
	 }
	 
	 public final void deleteThisNode(boolean deleteChildrenFirst)
	 {
		 systemRemoveConnection(true, deleteChildrenFirst);
	 }
	 
	 
	/**
	 * Unlinks this node, renumbers the following nodes, fires the deleted event, clears this
	 * node's links and then tells the parent. Example: removing the node at 1 from 0 1 2 gives the
	 * old 2 index 1; removing the head gives the next node -1 + 1 = 0.
	 */
	public final void systemRemoveConnection(boolean notifyParent, boolean deleteChildrenFirst)
	{
		// Checked and set before the lock is taken.
		if (deleted_) { throw new RuntimeException("Deleted twice!"); }
		deleted_ = true;
		
		synchronized(environment_.getLockObject())
		{
			PGGUIVariableData previous = previous_;
			PGGUIVariableData next = next_;

			if (previous != null)
			{
				previous.next_ = next;
			}
			if (next != null)
			{
				next.previous_ = previous;

				next.updateIndexesForward(previous == null ? -1 : previous.nodeRefIndexInParent_);
				
			}

			systemRemoveDataMe();
		
			if (notifyParent && generalParent_ != null)
			{
				
				// The parent receives the former neighbours, because this node's own links are
				// already cleared at this point.
				generalParent_.nodeDeleted(this, previous, next);
			}
		}
	}
	
	/**
	 * Listeners are notified while the node's links are still set; the links are cleared only
	 * afterwards.
	 */
	private final void systemRemoveDataMe()
	{
		 fireNodeDeleted(null);
		 
		 previous_ = null;
		next_ = null;
	}
	 
	 
	/**
	 * Recurses to the head first, so nodes are cleared from the head down to this one; nodes after
	 * this node are left alone, and the parent is not told.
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
	 
		
	// /name
	
	private String nameValue_ = "";
	private String nameOutputValue_ = "";
		
	// /type
	
	private String typeValue_ = "";
	private String typeOutputValue_ = "";
		
	// /value
	
	private String valueValue_ = "";
	private String valueOutputValue_ = "";
		
	// /uid
	
	private ShellGUID uidValue_ = ShellGUID.getNotSet();
	private ShellGUID uidOutputValue_ = ShellGUID.getNotSet();
	
	 /**
	  * The four field-change fire methods follow the same pattern as the commit one: merge queued
	  * listeners unless nested, then dispatch and keep the pruned list.
	  */
	 private final void fireNameChanged(String value, Object source)
	 {
		 
		 if (inEventCount_ > 0)
		 {
			 Debug.println("Already in event when fire ", "name", " event called");
		 }
		 else
		 {
			 checkQueuedListeners();
		 }
		 
		 if (listenerList_ != null)
		 {
			 
			 ++inEventCount_;
			 
			 
			
			 listenerList_ = listenerList_.doNameChanged(value, this, source);
			
			 
			 --inEventCount_;
		 }
		
	 }
		 
	 public final PGGUIVariableData setNameValue(String value)
		 
	{
		if (! JSONUtil.isStringsMatchNullOk(nameValue_, value))
		 
		{
			nameValue_ = value;
			fireNameChanged(value, null);
		 
		}
		 
		return this;
		 
	}
	 
	 /**
	  * Sets both the working and the output value without any event; used by rebuildParameters.
	  */
	 private final PGGUIVariableData fullyUpdateNameValue(String value)
		 
	{
		nameValue_ = value;
		nameOutputValue_ = value;
		 
		return this;
		 
	}
	 
	 public final String getNameValue() { return nameValue_; }
	 
	 public final PGGUIVariableData setNameValueWithSource(String value, Object source)
	 {
		 if (! JSONUtil.isStringsMatchNullOk(nameValue_, value))
		 {
			 nameValue_ = value;
			 fireNameChanged(value, source);
		 }
		 
		 
		 return this;
	 }

	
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
			 
			 ++inEventCount_;
			 
			 
			
			 listenerList_ = listenerList_.doTypeChanged(value, this, source);
			
			 
			 --inEventCount_;
		 }
		
	 }
		 
	 public final PGGUIVariableData setTypeValue(String value)
		 
	{
		if (! JSONUtil.isStringsMatchNullOk(typeValue_, value))
		 
		{
			typeValue_ = value;
			fireTypeChanged(value, null);
		 
		}
		 
		return this;
		 
	}
	 
	 private final PGGUIVariableData fullyUpdateTypeValue(String value)
		 
	{
		typeValue_ = value;
		typeOutputValue_ = value;
		 
		return this;
		 
	}
	 
	 public final String getTypeValue() { return typeValue_; }
	 
	 public final PGGUIVariableData setTypeValueWithSource(String value, Object source)
	 {
		 if (! JSONUtil.isStringsMatchNullOk(typeValue_, value))
		 {
			 typeValue_ = value;
			 fireTypeChanged(value, source);
		 }
		 
		 
		 return this;
	 }

	
	 private final void fireValueChanged(String value, Object source)
	 {
		 
		 if (inEventCount_ > 0)
		 {
			 Debug.println("Already in event when fire ", "value", " event called");
		 }
		 else
		 {
			 checkQueuedListeners();
		 }
		 
		 if (listenerList_ != null)
		 {
			 
			 ++inEventCount_;
			 
			 
			
			 listenerList_ = listenerList_.doValueChanged(value, this, source);
			
			 
			 --inEventCount_;
		 }
		
	 }
		 
	 public final PGGUIVariableData setValueValue(String value)
		 
	{
		if (! JSONUtil.isStringsMatchNullOk(valueValue_, value))
		 
		{
			valueValue_ = value;
			fireValueChanged(value, null);
		 
		}
		 
		return this;
		 
	}
	 
	 private final PGGUIVariableData fullyUpdateValueValue(String value)
		 
	{
		valueValue_ = value;
		valueOutputValue_ = value;
		 
		return this;
		 
	}
	 
	 public final String getValueValue() { return valueValue_; }
	 
	 public final PGGUIVariableData setValueValueWithSource(String value, Object source)
	 {
		 if (! JSONUtil.isStringsMatchNullOk(valueValue_, value))
		 {
			 valueValue_ = value;
			 fireValueChanged(value, source);
		 }
		 
		 
		 return this;
	 }

	
	 private final void fireUidChanged(ShellGUID value, Object source)
	 {
		 
		 if (inEventCount_ > 0)
		 {
			 Debug.println("Already in event when fire ", "uid", " event called");
		 }
		 else
		 {
			 checkQueuedListeners();
		 }
		 
		 if (listenerList_ != null)
		 {
			 
			 ++inEventCount_;
			 
			 
			
			 listenerList_ = listenerList_.doUidChanged(value, this, source);
			
			 
			 --inEventCount_;
		 }
		
	 }
		 
	 /**
	  * Unlike the string setters, the two uid setters assign and fire even when the value is
	  * unchanged.
	  */
	 public final PGGUIVariableData setUidValue(ShellGUID value)
		 
	{
		uidValue_ = value;
		fireUidChanged(value, null);
		 
		return this;
		 
	}
	 
	 private final PGGUIVariableData fullyUpdateUidValue(ShellGUID value)
		 
	{
		uidValue_ = value;
		uidOutputValue_ = value;
		 
		return this;
		 
	}
	 
	 public final ShellGUID getUidValue() { return uidValue_; }
	 
	 public final PGGUIVariableData setUidValueWithSource(ShellGUID value, Object source)
	 {
		 
		 uidValue_ = value;
		 fireUidChanged(value, source);
		 
		 
		 return this;
	 }

	
	
	
	
	public static final class NodeBuilder
	implements
	ShellReaderNode
	{
		private final PGGUIVariableData target_;
		
		public NodeBuilder(PGGUIVariableData target)
		{
			target_ = target;
			
		}
		
		@Override
		public final ShellReaderNode newChild(String name, ShellParameterSource parameters)
		{
			return null;
		}
	}
	
	public interface PGGUIVariableReceiver
	{
		public boolean useData(PGGUIVariableData data);
	}
	
	/**
	 * Callbacks for the node list's owner: nodeDeleted runs after this node has been unlinked, and
	 * the two add callbacks run after links and indexes have been updated.
	 */
	public interface PGGUIVariableParent
	{
		
		public void nodeDeleted(PGGUIVariableData child, PGGUIVariableData previous, PGGUIVariableData next);
		
		public void nodeAddedAfter(PGGUIVariableData node, PGGUIVariableData added);
		public void nodeAddedBefore(PGGUIVariableData node, PGGUIVariableData added);
	}
}
