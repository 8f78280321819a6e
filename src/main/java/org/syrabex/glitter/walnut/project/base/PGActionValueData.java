/*
 * Holds one entry of action-value data (the name, value, type and errorOrNull strings) as a node
 * in a doubly linked chain, with an index in its parent that is kept in step as nodes are added,
 * moved or removed. Each string has two copies. The setters change the working copy. commitBase
 * copies the working copy to the output copy, and constructWriter writes the output copy, so
 * written output trails edits until a commit. Listeners live in singly linked ListenerList chains.
 * Adds and removals are queued, and checkQueuedListeners merges them into the live chain at the
 * start of any fire call that is not nested. Commit, listener and active-flag methods hold the
 * environment lock object, while the add, move and append methods take no lock themselves.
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

/**
 * A node in a doubly linked list of action values, holding the name, value,
 * type and errorOrNull string parameters. Values set through the setters are
 * copied to the output side on commit. Listeners are notified of value
 * changes, commits and deletion.
 */
public final class PGActionValueData
{
	/**
	 * Neighbours in the chain, where previous_ points toward the head; null marks the head or tail
	 * end.
	 */
	private PGActionValueData previous_,next_;
	private final WalnutEnvironment environment_;
	/**
	 * Set only by the constructor; the nodes created by addAfter, addBefore and delayedAddAfter
	 * always pass true.
	 */
	private final boolean isFresh_;
	
	/**
	 * Chain of index listeners that nodeRefIndexChanged reports to whenever nodeRefIndexInParent_
	 * changes; null when none are registered.
	 */
	private NodeIndexInParentListenersListNode nodeRefIndexInParentListenerList_=null;

	/**
	 * Position of this node among its parent's nodes, kept by updateIndexesForward at one more
	 * than the previous node's index; appending after a node at 4 gives 5, and each later node
	 * shifts along by one.
	 */
	private int nodeRefIndexInParent_;
	/**
	 * doAddAfter and doAddBefore call this parent without a null check, while deletion skips the
	 * call when it is null.
	 */
	private PGActionValueParent generalParent_;

	/**
	 * When false, the node is left out of written output and, on request, out of getListLength
	 * counts. Its accessors use the environment lock, but the writer methods read it directly.
	 */
	private boolean active_=true;
	
	/**
	 * Allocated once from the environment in the constructor.
	 */
	private final int uid_;
	/**
	 * Live listener chain, newest entry first. Each walk replaces it with the chain the walk
	 * returns, so entries whose referent is gone, or whose commit option says not to keep them,
	 * drop out.
	 */
	private ListenerList listenerList_=null;
	/**
	 * Entries here are spliced in front of listenerList_ by checkQueuedListeners.
	 */
	private ListenerList listenerListQueue_=null; // so they're queued till the next queue of events
	/**
	 * Listeners waiting for removal, held by weak reference; drained by checkQueuedListeners
	 * before the add queue is merged.
	 */
	private ListenerList listenerListRemoveQueue_=null;
	/**
	 * Depth of event dispatch in progress. When it is above zero, a fire call logs a message and
	 * skips merging the queues, so the chain being walked is not rebuilt underneath it.
	 */
	private int inEventCount_=0;
	
	/**
	 * Set at the start of systemRemoveConnection; a second call throws.
	 */
	private boolean deleted_=false;

	/**
	 * Working copy changed by the setters; the paired Output field holds what was last committed
	 * and is what gets written.
	 */
	private String nameValue_=""; // for name
	private String nameOutputValue_="";

	private String valueValue_=""; // for value
	private String valueOutputValue_="";

	private String typeValue_=""; // for type
	private String typeOutputValue_="";

	private String errorOrNullValue_=""; // for errorOrNull
	private String errorOrNullOutputValue_="";

	
	
	/**
	 * Both copies of each string start from the argument, so a new node writes its initial values
	 * without a commit. The index starts at 0 until a linking method sets the real one.
	 */
	public PGActionValueData(final WalnutEnvironment environment,
                                 final boolean isFresh,
                                 final PGActionValueParent generalParent,
                                 final String name,
                                 final String value,
                                 final String type,
                                 final String errorOrNull)
	{
		uid_=environment.allocateUID();
		environment_=environment;
		generalParent_=generalParent;
		isFresh_=isFresh;
		nodeRefIndexInParent_=0;
		
		nameValue_=name;
		nameOutputValue_=name;
		
		valueValue_=value;
		valueOutputValue_=value;
		
		typeValue_=type;
		typeOutputValue_=type;
		
		errorOrNullValue_=errorOrNull;
		errorOrNullOutputValue_=errorOrNull;
	}

        /**
         * Only copies the action value nodes own data from the source.
         *
         * No other data is ever replicated, copied, or touched.
         */
        public final void copyAllParametersFrom(final PGActionValueData source)
        {
            // Reads the source's working values, not its committed output, and goes through
            // setAllValues. Change events fire for each field that differs, but this node's output
            // copies stay as they are until it commits.
            this.setAllValues(source.nameValue_,
                              source.valueValue_,
                              source.typeValue_,
                              source.errorOrNullValue_);
        }

    /**
     * Sets all values, firing a change event for each one that differs.
     * The output side is only updated on commit.
     */
	public final PGActionValueData setAllValues(final String name,
                                                    final String value,
                                                    final String type,
                                                    final String errorOrNull)
	{
            // Each field is assigned and its event fired before the next field is compared, so a
            // name listener still sees the old value, type and errorOrNull.
            final String currentName=nameValue_;
            final String currentValue=valueValue_;
            final String currentType=typeValue_;
            final String currentErrorOrNull=errorOrNullValue_;
		
            // Equal strings fire nothing; all events here carry a null source.
            if (!JSONUtil.isStringsMatchNullOk(currentName,name))
            {
                    nameValue_=name;
                    this.fireNameChanged(name,null);
            }

            if (!JSONUtil.isStringsMatchNullOk(currentValue,value))
            {
                    valueValue_=value;
                    this.fireValueChanged(value,null);
            }

            if (!JSONUtil.isStringsMatchNullOk(currentType,type))
            {
                    typeValue_=type;
                    this.fireTypeChanged(type,null);
            }

            if (!JSONUtil.isStringsMatchNullOk(currentErrorOrNull,errorOrNull))
            {
                    errorOrNullValue_=errorOrNull;
                    this.fireErrorOrNullChanged(errorOrNull,null);
            }

            return this;
	}
        
        /**
         * Compares all of the 'parameter' values (even read only ones) of this
         * and the target.  Returns true only if all of them are matched
         * exactly.
         */
        public final boolean isParameterMatches(final PGActionValueData toCompare)
        {
            // Compares working values, not committed output, and returns false at the first field
            // that differs.
            if (!JSONUtil.isStringsMatchNullOk(toCompare.nameValue_,this.nameValue_))
                return false;

            if (!JSONUtil.isStringsMatchNullOk(toCompare.valueValue_,this.valueValue_))
                return false;

            if (!JSONUtil.isStringsMatchNullOk(toCompare.typeValue_,this.typeValue_))
                return false;

            if (!JSONUtil.isStringsMatchNullOk(toCompare.errorOrNullValue_,this.errorOrNullValue_))
                return false;

            return true;
        }

        public final PGActionValueData getNext()
        {
            return next_;
        }
	
	public final int getResidentUID()
	{
		return uid_;
	}
	
	/**
	 * Only flips the flag under the lock; it fires no event and does not commit, and the change
	 * shows on the next write.
	 */
	public final void setActive(final boolean v)
	{
		synchronized (environment_.getLockObject())
		{
			active_=v;
		}
	}
	
	public final boolean isActive()
	{
		synchronized (environment_.getLockObject())
		{
			return active_;
		}
	}
	
	public final void constructWriterIn(final String myTag,
                                            final ShellDirectWriterNode parent,
                                            final boolean doPrevious)
	{
		// With doPrevious, recursion reaches the head first, so children are added in head-to-tail
		// order ending with this node. Calling it on the tail writes the whole chain, with
		// recursion as deep as the chain is long.
		if (doPrevious&&(previous_!=null))
		{
			previous_.constructWriterIn(myTag,parent,doPrevious);
		}
		
		// An inactive node gets no child at all, not an empty one.
		if (active_)
		{
			final ShellDirectWriterNode node=parent.addChild(myTag);
			this.constructWriter(node);
		}
	}
	
	public final void constructWriter(final ShellDirectWriterNode node)
	{
		// Writes the committed output copies, never the working ones, then ends the node.
		if (active_)
		{
			node.setStringParameter("name",nameOutputValue_);
			node.setStringParameter("value",valueOutputValue_);
			node.setStringParameter("type",typeOutputValue_);
			node.setStringParameter("errorOrNull",errorOrNullOutputValue_);
			node.endNode();
		}
	}
	
	
	
	
// counts this node and all nodes before it
	public final int getListLength(final boolean includeInactive)
	{
		// Walks recursively toward the head. For a chain A (active), B (inactive), C (active),
		// calling on C with includeInactive false gives B's count plus 1; B passes on A's count of
		// 1, so the result is 2. With includeInactive true the result is 3.
		if (previous_!=null)
		{
			if (!includeInactive)
			{
				if (!active_)
					return previous_.getListLength(includeInactive);
			}
			
			return previous_.getListLength(includeInactive)+1;
		}
		else
		{
			if (!includeInactive)
			{
				if (!active_)
					return 0;
			}
			
			return 1;
		}
	}
	
	public final void append(final PGActionValueData next)
	{
		// Overwrites both links without touching this node's old next. next keeps its own next_,
		// so a whole chain can be attached and is renumbered from this index plus one.
		next.previous_=this;
		next_=next;
		
		next.updateIndexesForward(nodeRefIndexInParent_);
	}
	
	private final void updateIndexesForward(final int previousIndex)
	{
		// Nodes whose index is already right are not notified, but the walk still goes to the
		// tail, recursing once per following node.
		final int newIndex=previousIndex+1;
		
		if (newIndex!=nodeRefIndexInParent_)
		{
			nodeRefIndexInParent_=newIndex;
			nodeRefIndexChanged();
		}
		
		if (next_!=null)
			next_.updateIndexesForward(nodeRefIndexInParent_);
	}
	
	public final void systemForceLinks(final PGActionValueData newPrevious,
			final PGActionValueData newNext,final int refIndexInParent,
			final PGActionValueParent myNewParent)
	{
		// Sets links, index and parent exactly as given, with no change to the neighbours, no
		// renumbering and no listener calls; the caller must keep the neighbours' links
		// consistent.
		nodeRefIndexInParent_=refIndexInParent;
		generalParent_=myNewParent;
		previous_=newPrevious;
		next_=newNext;
	}
	
	private final void doAddAfter(final PGActionValueData newItem,final Object source)
	{
		// Splices newItem between this node and the old next, renumbers from newItem on, then
		// tells the parent. With this node at 2 and its next at 3, newItem becomes 3 and the old
		// next becomes 4.
		final PGActionValueData oldNext=next_;
		
		newItem.previous_=this;
		newItem.next_=oldNext;
		
		if (oldNext!=null)
			oldNext.previous_=newItem;
		
		next_=newItem;
		newItem.updateIndexesForward(nodeRefIndexInParent_);
		
		generalParent_.nodeAddedAfter(this,newItem);
	}
	
	private final void doAddBefore(final PGActionValueData newItem,final Object source)
	{
		// newItem takes this node's index, and this node is renumbered as newItem's successor.
		// With this node at 2, newItem gets 2, this node becomes 3 and the node after it becomes
		// 4.
		final PGActionValueData oldPrevious=previous_;
		
		newItem.next_=this;
		newItem.previous_=oldPrevious;
		
		if (oldPrevious!=null)
			oldPrevious.next_=newItem;
		
		previous_=newItem;
		newItem.nodeRefIndexInParent_=nodeRefIndexInParent_;
		
		this.updateIndexesForward(nodeRefIndexInParent_);
		
		generalParent_.nodeAddedBefore(this,newItem);
	}
	
	public final DelayedAfterAdder delayedAddAfter(
		final String name,
                final String value,
                final String type,
                final String errorOrNull)
	{
		// Builds the node now but links nothing. The returned adder splices it in when doAdd is
		// called, so the caller can read or edit the new item first. The new node shares this
		// node's parent.
		final PGActionValueData newItem=new PGActionValueData(environment_,true,
				generalParent_,name,value,type,errorOrNull);
		
		return new DelayedAfterAdder(this,newItem);
	}
	
	/**
	 * Pairs a built node with the node it will follow; doAdd links it and notifies the parent.
	 */
	public final static class DelayedAfterAdder
	{
		private final PGActionValueData newItem_;
		private final PGActionValueData toAddAfter_;

		public DelayedAfterAdder(final PGActionValueData toAddAfter,final PGActionValueData newItem)
		{
			newItem_=newItem;
			toAddAfter_=toAddAfter;
		}
		
		public final void doAdd(final Object source)
		{
			toAddAfter_.doAddAfter(newItem_,source);
		}
		
		public final PGActionValueData getNewItem()
		{
			return newItem_;
		}
	}
	
	
	public final PGActionValueData addAfter(
		final String name,
                final String value,
                final String type,
                final String errorOrNull,
                final Object source)
	{
		// Creates a fresh node with this node's parent and links it in at once, returning the new
		// node.
		final PGActionValueData newItem=new PGActionValueData(environment_,true,
					generalParent_,name,value,type,errorOrNull);
		
		this.doAddAfter(newItem,source);
		
		return newItem;
	}
	
	public final PGActionValueData addBefore(
		final String name,
                final String value,
                final String type,
                final String errorOrNull,
                final Object source)
	{
		// Creates a fresh node and links it in front of this node at once, taking this node's
		// index.
		final PGActionValueData newItem=new PGActionValueData(environment_,true,
				generalParent_,name,value,type,errorOrNull);
		
		doAddBefore(newItem,source);
		
		return newItem;
	}
	
// this is not a remove/readd operation... it just moves the data item inside
// of the parents list of nodes...
	
	public final void moveTowardHead()
	{
		// Swaps this node with its previous neighbour: P at 3 and this node at 4 become this node
		// at 3 and P at 4. Only the two swapped nodes fire index changes, and nothing happens when
		// this node is the head.
		if (previous_!=null)
		{
			final PGActionValueData oldPrevious=previous_;
			
			oldPrevious.next_=next_;
			
			if (next_!=null)
				next_.previous_=oldPrevious;
			
			next_=oldPrevious;
			
			nodeRefIndexInParent_--;
			// previous_ still refers to oldPrevious here, so the two indexes are swapped before
			// previous_ is moved back one step.
			previous_.nodeRefIndexInParent_++;
			previous_=oldPrevious.previous_;
			oldPrevious.previous_=this;
			
			if (previous_!=null)
				previous_.next_=this;
			
			nodeRefIndexChanged();
			next_.nodeRefIndexChanged();
		}
	}
        
	private final void nodeRefIndexChanged()
	{
            // Reports the current index to the listener chain, if any.
            if (nodeRefIndexInParentListenerList_!=null)
                nodeRefIndexInParentListenerList_.doIndexChanged(nodeRefIndexInParent_);
	}
	
	public final void moveTowardTail()
	{
		// Mirror of moveTowardHead: this node at 3 and N at 4 become N at 3 and this node at 4,
		// and nothing happens at the tail.
		if (next_!=null)
		{
			final PGActionValueData oldNext=next_;
			
			oldNext.previous_=previous_;
			
			if (previous_!=null)
				previous_.next_=oldNext;
			
			previous_=oldNext;
			
			nodeRefIndexInParent_++;
			oldNext.nodeRefIndexInParent_--;
			next_=oldNext.next_;
			oldNext.next_=this;
			
			if (next_!=null)
				next_.previous_=this;
			
			nodeRefIndexChanged();
			oldNext.nodeRefIndexChanged();
		}
	}
	
	public final int getNodeRefIndexInParent()
	{
	    return nodeRefIndexInParent_;
	}
        
        /**
         * Adds an auto node index in parent listener which will always be
         * correct.
         */
        public final void addNodeRefIndexInParentListener(
                final NodeIndexInParentListener l)
        {
            // The new listener goes in front of the existing chain.
            nodeRefIndexInParentListenerList_=
                    new NodeIndexInParentListenersListNode(l,
                        nodeRefIndexInParentListenerList_);
        }
        
        /**
         * Removes a node ref index listener.
         */
        public final void removeNodeRefIndexInParentListener(
                final NodeIndexInParentListener l)
        {
            // Replaces the chain with the one getRemoved returns.
            if (nodeRefIndexInParentListenerList_!=null)
                nodeRefIndexInParentListenerList_=
                        nodeRefIndexInParentListenerList_.getRemoved(l);
        }
	
	public final void appendEnd(final PGActionValueData newData)
	{
		// Recurses to the tail and attaches there; renumbering starts just after the old tail.
		if (next_!=null)
		{
			next_.appendEnd(newData);
		}
		else
		{
			newData.previous_=this;
			next_=newData;
			newData.updateIndexesForward(nodeRefIndexInParent_);
		}
	}
	
	public final void prepend(final PGActionValueData previous)
	{
		// Links previous in front and renumbers this node and every following node from previous's
		// index. previous's own previous_ link is left as it was.
		previous.next_=this;
		previous_=previous;
		
		updateIndexesForward(previous.nodeRefIndexInParent_);
	}
	
	public final void postpend(final PGActionValueData next)
	{
		// Links next after this node. This node then takes next's old index and next is renumbered
		// from there, so with next at 5, this node becomes 5 and next becomes 6.
		next.previous_=this;
		next_=next;
		
		int index=next.nodeRefIndexInParent_;
		
// this node takes over the index the next node had, and the following
// nodes are shifted forward
		nodeRefIndexInParent_=index;
		
		next.updateIndexesForward(index);
	}
	
	public final PGActionValueData getPrevious()
	{
		return previous_;
	}
	
	/**
	 * Singly linked, newest entry first, with each entry holding its listener strongly or weakly
	 * through ReferenceTool. Walks recurse to the oldest entry before calling the current one, so
	 * listeners hear events in the order they were added.
	 */
	private final static class ListenerList
	{
            private final ReferenceTool<PGActionValueListener> listener_;
            private ListenerList previous_;

            public ListenerList(final PGActionValueListener listener,
                                final boolean isWeakReference,
                                final ListenerList previous)
            {
                listener_=new ReferenceTool<>(listener,isWeakReference);
                previous_=previous;
            }
            
            // we are already in a list after this...
            private final void attach(final ListenerList list)
            {
                // Hangs list after the oldest entry, so this whole chain ends up in front of list.
                if (previous_==null)
                    previous_=list;
                else
                    previous_.attach(list);
            }
		
            private final ListenerList getWithRemoved(
                    final PGActionValueListener toRemove)
            {
                // Returns the chain without the first entry holding toRemove, compared by
                // identity, and drops entries with cleared references passed on the way. The walk
                // stops at the first match.
                final PGActionValueListener l=listener_.get();

                if (l==null)
                {
                    if (previous_!=null)
                        return previous_.getWithRemoved(toRemove);
                    else
                        return null;
                }

                if (l==toRemove)
                    return previous_;
                else if (previous_!=null)
                    previous_=previous_.getWithRemoved(toRemove);

                return this;
            }
			
            private final ListenerList doCommit(final PGActionValueData parent,
                    							final Object sourceMaybeNull)
            {
                 // Handles older entries first, then calls this listener. The entry stays if the
                 // option is null or says to keep it; otherwise it is dropped. An entry whose
                 // listener is gone is dropped without a call.
                 if (previous_!=null)
                    previous_=previous_.doCommit(parent,sourceMaybeNull);

                 final PGActionValueListener l=listener_.get();

                 if (l==null)
                     return previous_;

                 final ListenerOption option=
                            l.pGActionValueCommitPerformed(parent,sourceMaybeNull);

                 if ((option==null)||option.isShouldKeep())
                     return this;
                 else
                     return previous_;
            }
			
            private final ListenerList doSingleRefLost(
            										final PGActionValueData parent,
                                                    final Object automator)
            {
                // Same keep-or-drop rule as doCommit, applied to the single-ref-lost callback.
                if (previous_!=null)
                    previous_=previous_.doSingleRefLost(parent,automator);

                final PGActionValueListener l=listener_.get();

                if (l==null)
                    return previous_;

                final ListenerOption option=
                        l.pGActionValueSingleRefLost(parent,automator);

                if ((option==null)||option.isShouldKeep())
                    return this;
                else
                    return previous_;
            }
			
            private final void doNodeDeleted(final PGActionValueData parent,
                                             final Object automator)
            {
                // Calls every remaining listener, oldest first, and keeps no result, since
                // fireNodeDeleted drops the whole chain afterwards.
                if (previous_!=null)
                    previous_.doNodeDeleted(parent,automator);

                final PGActionValueListener l=listener_.get();

                if (l!=null)
                    l.pGActionValueDeleted(parent,automator);
            }
		
            private final ListenerList doNameChanged(
            		final String value,
                    final PGActionValueData parent,
                    final Object sourceMaybeNull)
            {
                // Change events cannot drop a live listener; only entries whose referent is gone
                // are removed.
                if (previous_!=null)
                    previous_=previous_.doNameChanged(value,parent,sourceMaybeNull);

                final PGActionValueListener l=listener_.get();

                if (l==null)
                    return previous_;

                l.nameChanged(parent,value,sourceMaybeNull);

                return this;
            }

		
            private final ListenerList doValueChanged(
            		final String value,
                    final PGActionValueData parent,
                    final Object sourceMaybeNull)
            {
                // Same walk as doNameChanged, for the value field.
                if (previous_!=null)
                    previous_=previous_.doValueChanged(value,parent,sourceMaybeNull);

                final PGActionValueListener l=listener_.get();

                if (l==null)
                    return previous_;

                l.valueChanged(parent,value,sourceMaybeNull);

                return this;
            }

		
            private final ListenerList doTypeChanged(
            		final String value,
                    final PGActionValueData parent,
                    final Object sourceMaybeNull)
            {
                // Same walk as doNameChanged, for the type field.
                if (previous_!=null)
                    previous_=previous_.doTypeChanged(value,parent,sourceMaybeNull);

                final PGActionValueListener l=listener_.get();

                if (l==null)
                    return previous_;

                l.typeChanged(parent,value,sourceMaybeNull);

                return this;
            }

		
            private final ListenerList doErrorOrNullChanged(
            		final String value,
                    final PGActionValueData parent,
                    final Object sourceMaybeNull)
            {
                // Same walk as doNameChanged, for the errorOrNull field.
                if (previous_!=null)
                    previous_=previous_.doErrorOrNullChanged(value,parent,sourceMaybeNull);

                final PGActionValueListener l=listener_.get();

                if (l==null)
                    return previous_;

                l.errorOrNullChanged(parent,value,sourceMaybeNull);

                return this;
            }

	}
	
        private static final boolean contains(final PGActionValueListener l,
                final ListenerList list)
        {
            // Linear identity search along the previous_ links; an entry whose weak reference is
            // cleared yields null here.
            ListenerList toCheck=list;
            while (toCheck!=null)
            {
                if (toCheck.listener_.get()==l)
                    return true;
                else
                    toCheck=toCheck.previous_;
            }

            return false;
        }
        
	public final void addListener(final PGActionValueListener l,
		final boolean isWeakReference)
	{
		synchronized (environment_.getLockObject())
		{
			// Goes into the add queue, not the live chain, so the listener first hears events
			// after the next non-nested fire merges the queue.
			listenerListQueue_=
				new ListenerList(l,isWeakReference,listenerListQueue_);
			
			// If a removal is pending for this listener, that removal and one live entry for it
			// are dropped now, so only the newly queued entry remains.
			if (contains(l,listenerListRemoveQueue_))
			{
				listenerListRemoveQueue_=
					listenerListRemoveQueue_.getWithRemoved(l);
			
				if (listenerList_!=null)
				{
					listenerList_=listenerList_.getWithRemoved(l);
				}
			}
		}
	}
	
	public final void removeListener(final PGActionValueListener l)
	{
		synchronized (environment_.getLockObject())
		{
			// Queues a weak-reference removal entry and drops one queued add for l at once; the
			// live entry stays until the next non-nested fire merges the queues.
			listenerListRemoveQueue_=
				new ListenerList(l,true,listenerListRemoveQueue_);
			
			if (listenerListQueue_!=null)
			{
				listenerListQueue_=
                                    listenerListQueue_.getWithRemoved(l);
			}
		}
	}
	
	private final void checkQueuedListeners()
	{
		// Removals run first, one getWithRemoved per queued entry, and then the add queue goes in
		// front of the live chain. With live [A], add queue [B] and remove queue [A], A is removed
		// and the live chain becomes [B]. The loop ends early once the live chain is empty.
		if (listenerListRemoveQueue_!=null)
		{
			ListenerList toCheck=listenerListRemoveQueue_;
			
			while ((toCheck!=null)&&(listenerList_!=null))
			{
				// A cleared entry yields null, which getWithRemoved never matches, though the walk
				// still prunes the cleared live entries it passes.
				final PGActionValueListener l=
                                    toCheck.listener_.get();
				
                                listenerList_=listenerList_.getWithRemoved(l);
				
				toCheck=toCheck.previous_;
			}
			
			listenerListRemoveQueue_=null;
		}
		
		if (listenerListQueue_!=null)
		{
			if (listenerList_!=null)
				listenerListQueue_.attach(listenerList_);
			
			listenerList_=listenerListQueue_;
			listenerListQueue_=null;
		}
	}
	
	private final void fireCommitPerformed()
	{
		// A nested call logs a message and still dispatches, but it does not merge the queues. The
		// counter is raised around the walk so that listeners which fire events take the nested
		// branch.
		if (inEventCount_>0)
		{
			Debug.println("Already in event when fire commit called");
		}
		else
		{
			this.checkQueuedListeners();
		}
		
		if (listenerList_!=null)
		{
			inEventCount_++;
			listenerList_=listenerList_.doCommit(this,null);
			
			inEventCount_--;
		}
	}
	
	private final void fireCommitWithSourcePerformed(final Object source)
	{
		// Same as fireCommitPerformed, with the caller's source passed to the listeners.
		if (inEventCount_>0)
		{
			Debug.println("Already in event when fire commit called");
		}
		else
		{
			this.checkQueuedListeners();
		}
		
		if (listenerList_!=null)
		{
			inEventCount_++;
			listenerList_=listenerList_.doCommit(this,source);
			
			inEventCount_--;
		}
	}
	
	private final void fireSingleRefLost(final Object ref)
	{
		// Same guard and dispatch as the commit fire methods, using the keep-or-drop rule of
		// doSingleRefLost.
		if (inEventCount_>0)
		{
			Debug.println("Already in event when fire single ref lost event called");
		}
		else
		{
			this.checkQueuedListeners();
		}
		
		if (listenerList_!=null)
		{
			inEventCount_++;
			listenerList_=listenerList_.doSingleRefLost(this,ref);
			
			inEventCount_--;
		}
	}
	
	private final void fireNodeDeleted(final Object source)
	{
		// After every listener has been told, the whole live chain is dropped, so later events on
		// this node reach no earlier listener.
		if (inEventCount_>0)
		{
			Debug.println("Already in event when fire node delete called");
		}
		else
		{
			this.checkQueuedListeners();
		}
		
		if (listenerList_!=null)
		{
			inEventCount_++;
			listenerList_.doNodeDeleted(this,source);
			listenerList_=null;
			inEventCount_--;
		}
	}
	
	public final static int indexIn(final PGActionValueData query,
			final PGActionValueData[] array)
	{
		// Identity search from the end, so the highest matching position is returned; -1 when the
		// node is absent or the array is empty.
		for (int i=array.length-1;i>=0;i--)
		{
			if (array[i]==query)
				return i;
		}
		
		return -1;
	}
        
	public final boolean isFresh()
	{
		return isFresh_;
	}
	
	public final void commit()
	{
		// Copies working values to output and fires the commit event under the lock, then notifies
		// the environment. Callers that already hold the lock use commitNoLock.
		synchronized (environment_.getLockObject())
		{
			this.commitNoLock();
			environment_.notifyOfChange();
		}
	}
	
	public final void commitNoLock()
	{
		// Output is copied before listeners run, so commit listeners see the new output.
		this.commitBase();
		this.fireCommitPerformed();
	}
	
	private final void commitBase()
	{
		nameOutputValue_=nameValue_;
		valueOutputValue_=valueValue_;
		typeOutputValue_=typeValue_;
		errorOrNullOutputValue_=errorOrNullValue_;
	}
	
	public final void commitWithSource(final Object source)
	{
		synchronized (environment_.getLockObject())
		{
			this.commitNoLockWithSource(source);
			environment_.notifyOfChange();
		}
	}
	
	public final void commitNoLockWithSource(final Object source)
	{
		this.commitBase();
		this.fireCommitWithSourcePerformed(source);
	}
	
	public final void rebuildParameters(final ShellParameterSource parameters)
	{
		
		// For each field, passes the current working value as the second argument and sets both
		// copies directly from the result. No change or commit event fires.
		fullyUpdateNameValue(parameters.requestStringValue("name",nameValue_));
		fullyUpdateValueValue(parameters.requestStringValue("value",valueValue_));
		fullyUpdateTypeValue(parameters.requestStringValue("type",typeValue_));
		fullyUpdateErrorOrNullValue(parameters.requestStringValue("errorOrNull",errorOrNullValue_));
	}
	
        public final void deleteThisNode(final boolean deleteChildrenFirst)
        {
            // Unlinks this node and always notifies the parent.
            this.systemRemoveConnection(true,deleteChildrenFirst);
        }
        
	public final void systemRemoveConnection(
                final boolean notifyParent,
                final boolean deleteChildrenFirst)
	{
            // The flag is set before unlinking starts, so any later call throws.
            if (deleted_)
            {
                throw new RuntimeException("Deleted twice!");
            }

            deleted_=true;

            synchronized (environment_.getLockObject())
            {
		final PGActionValueData previous=previous_;
		final PGActionValueData next=next_;
			
		// Neighbours are joined around this node, and the rest of the chain is renumbered from
		// previous's index. With no previous, -1 makes next the new index 0. Removing the node at
		// 2 between nodes at 1 and 3 renumbers 3 to 2 and onward.
		if (previous!=null)
                    previous.next_=next;
			
		if (next!=null)
		{
                    next.previous_=previous;
                    next.updateIndexesForward(
                            previous==null
                                ?-1
                                :previous.nodeRefIndexInParent_);
		}
		
		// Delete listeners run before this node's own links are cleared and before the parent is
		// told.
		this.systemRemoveDataMe();
		
		if (notifyParent&&(generalParent_!=null))
                {
                    generalParent_.nodeDeleted(this,previous,next);
		}
            }
	}


	
	private final void systemRemoveDataMe()
	{
            // Fires the delete event with a null source, then clears this node's links without
            // touching its neighbours.
            fireNodeDeleted(null);
		
            previous_=null;
            next_=null;
	}
	
        
        /**
         * Removes the data of this node and of all nodes before it.
         */
	public final void systemRemoveAll()
	{
		// Recurses toward the head first, so the head is cleared first. Neighbour links are not
		// rejoined and deleted_ is not set.
		if (previous_!=null)
		{
			previous_.systemRemoveAll();
		}
		
		// the parent is not notified here
		this.systemRemoveDataMe();
	}
	
	public final NodeBuilder formNodeBuilder()
	{
		return new NodeBuilder(this);
	}
	
	/**
	 * newChild returns null for every tag, so no child nodes are read under this node.
	 */
	public static final class NodeBuilder implements ShellReaderNode
	{
		private final PGActionValueData target_;

		public NodeBuilder(final PGActionValueData target)
		{
			target_=target;
		}
		
		@Override
		public final ShellReaderNode newChild(final String tag,
                                                      final ShellParameterSource parameters)
		{
			return null;
		}
	}
	
	private final void fireNameChanged(final String value,
			final Object source)
	{
	    // Same guard as the commit fire methods: a nested call logs a message and skips merging,
	    // and dispatch follows either way.
	    if (inEventCount_>0)
	    {
	        Debug.println(new Object[]{"Already in event when fire ","name"," event called"});
	    }
	    else
	    {
	        checkQueuedListeners();
	    }

	    if (listenerList_!=null)
	    {
	        inEventCount_++;

	        listenerList_=listenerList_.doNameChanged(value,this,source);

	        inEventCount_--;
	    }
	}

	public final PGActionValueData setNameValue(final String value)
	{
		// Changes only the working copy and fires a name change with a null source when the value
		// differs; the output waits for a commit.
		if (!JSONUtil.isStringsMatchNullOk(nameValue_,value))
        {
			nameValue_=value;
            this.fireNameChanged(value,null);
        }

		return this;
	}
	
	private final PGActionValueData fullyUpdateNameValue(final String value)
	{
		// Sets both copies with no event; used by rebuildParameters.
		nameValue_=value;
		nameOutputValue_=value;
		
		return this;
	}

	public final String getNameValue()
	{
		return nameValue_;
	}
	
	public final PGActionValueData setNameValueWithSource(final String value,
			final Object source)
	{
		// Like setNameValue, but passes source to the listeners.
		if (!JSONUtil.isStringsMatchNullOk(nameValue_,value))
        {
			nameValue_=value;
            this.fireNameChanged(value,source);
        }

		return this;
	}
	
	private final void fireValueChanged(final String value,
			final Object source)
	{
	    if (inEventCount_>0)
	    {
	        Debug.println(new Object[]{"Already in event when fire ","value"," event called"});
	    }
	    else
	    {
	        checkQueuedListeners();
	    }

	    if (listenerList_!=null)
	    {
	        inEventCount_++;

	        listenerList_=listenerList_.doValueChanged(value,this,source);

	        inEventCount_--;
	    }
	}

	public final PGActionValueData setValueValue(final String value)
	{
		// Changes only the working copy; output follows on the next commit.
		if (!JSONUtil.isStringsMatchNullOk(valueValue_,value))
        {
			valueValue_=value;
            this.fireValueChanged(value,null);
        }

		return this;
	}
	
	private final PGActionValueData fullyUpdateValueValue(final String value)
	{
		// Sets both copies with no event.
		valueValue_=value;
		valueOutputValue_=value;
		
		return this;
	}

	public final String getValueValue()
	{
		return valueValue_;
	}
	
	public final PGActionValueData setValueValueWithSource(final String value,
			final Object source)
	{
		// Like setValueValue, but passes source to the listeners.
		if (!JSONUtil.isStringsMatchNullOk(valueValue_,value))
        {
			valueValue_=value;
            this.fireValueChanged(value,source);
        }

		return this;
	}
	
	private final void fireTypeChanged(final String value,
			final Object source)
	{
	    if (inEventCount_>0)
	    {
	        Debug.println(new Object[]{"Already in event when fire ","type"," event called"});
	    }
	    else
	    {
	        checkQueuedListeners();
	    }

	    if (listenerList_!=null)
	    {
	        inEventCount_++;

	        listenerList_=listenerList_.doTypeChanged(value,this,source);

	        inEventCount_--;
	    }
	}

	public final PGActionValueData setTypeValue(final String value)
	{
		// Changes only the working copy and fires only when the value differs.
		if (!JSONUtil.isStringsMatchNullOk(typeValue_,value))
        {
			typeValue_=value;
            this.fireTypeChanged(value,null);
        }

		return this;
	}
	
	private final PGActionValueData fullyUpdateTypeValue(final String value)
	{
		// Sets both copies with no event.
		typeValue_=value;
		typeOutputValue_=value;
		
		return this;
	}

	public final String getTypeValue()
	{
		return typeValue_;
	}
	
	public final PGActionValueData setTypeValueWithSource(final String value,
			final Object source)
	{
		if (!JSONUtil.isStringsMatchNullOk(typeValue_,value))
        {
			typeValue_=value;
            this.fireTypeChanged(value,source);
        }

		return this;
	}
	
	private final void fireErrorOrNullChanged(final String value,
			final Object source)
	{
	    if (inEventCount_>0)
	    {
	        Debug.println(new Object[]{"Already in event when fire ","errorOrNull"," event called"});
	    }
	    else
	    {
	        checkQueuedListeners();
	    }

	    if (listenerList_!=null)
	    {
	        inEventCount_++;

	        listenerList_=listenerList_.doErrorOrNullChanged(value,this,source);

	        inEventCount_--;
	    }
	}

	public final PGActionValueData setErrorOrNullValue(final String value)
	{
		// Changes only the working copy; equal values fire nothing.
		if (!JSONUtil.isStringsMatchNullOk(errorOrNullValue_,value))
        {
			errorOrNullValue_=value;
            this.fireErrorOrNullChanged(value,null);
        }

		return this;
	}
	
	private final PGActionValueData fullyUpdateErrorOrNullValue(final String value)
	{
		// Sets both copies with no event.
		errorOrNullValue_=value;
		errorOrNullOutputValue_=value;
		
		return this;
	}

	public final String getErrorOrNullValue()
	{
		return errorOrNullValue_;
	}
	
	public final PGActionValueData setErrorOrNullValueWithSource(final String value,
			final Object source)
	{
		// Like setErrorOrNullValue, but passes source to the listeners.
		if (!JSONUtil.isStringsMatchNullOk(errorOrNullValue_,value))
        {
			errorOrNullValue_=value;
            this.fireErrorOrNullChanged(value,source);
        }

		return this;
	}
	
	/**
	 * Told by doAddAfter, doAddBefore and systemRemoveConnection after links and indexes have been
	 * updated. nodeDeleted receives the former neighbours, either of which is null when the
	 * removed node was at an end.
	 */
	public static interface PGActionValueParent
        {
		public void nodeDeleted(final PGActionValueData data,final PGActionValueData previous,
				final PGActionValueData next);

		public void nodeAddedAfter(final PGActionValueData existing, final PGActionValueData added);

		public void nodeAddedBefore(final PGActionValueData existing, final PGActionValueData added);
        }
	
	public static interface PGActionValueReceiver
	{
		public boolean useData(final PGActionValueData data);
	}
}
