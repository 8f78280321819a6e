/*
 * Keeps one item of a doubly linked list of uid/tag records. Each item has a staged value that the
 * setters change and an output value that only commit, or a full parameter rebuild, copies across,
 * and the writer emits the output values. Neighbour links and a position index are kept in step as
 * nodes are added, moved or removed, and the owning PGUIDParent is told of additions made through
 * addAfter and of deletions. Per-node listener chains receive value, commit and deletion events,
 * and weakly held listeners that have been collected are dropped as events pass. Commit and the
 * active flag are guarded by the environment's shared lock object, and commit then tells the
 * environment that a change happened.
 */
package org.syrabex.glitter.walnut.project.base;

import org.syrabex.output.base.ShellDirectWriterNode;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.base.NodeIndexInParentListener;
import org.syrabex.walnutx.runtime.base.WalnutEnvironment;
import org.syrabex.walnutx.runtime.util.NodeIndexInParentListenersListNode;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

import shell.base.ShellParameterSource;
import shell.base.ShellReaderNode;

public final class PGUIDData
{
   public static interface PGUIDParent
      {
      public abstract void nodeDeleted(PGUIDData data, PGUIDData previous, PGUIDData next);
      public abstract void nodeAddedAfter(PGUIDData previous, PGUIDData added);
      }
   
   public static interface PGUIDReceiver
      {
      public abstract boolean useData(PGUIDData data);
      }
   
   
    
   /**
    * Singly linked chain of listeners with the newest at the head; each entry points to the one
    * added before it. Most do* passes recurse into previous_ before handling their own listener,
    * so the oldest listener is notified first. They return the chain head that should replace the
    * old one, which lets dead or declined entries be dropped in the same pass.
    */
   private static final class ListenerList
      {
      private ListenerList previous_;
      private final ReferenceTool<PGUIDListener> listener_;
         
      public ListenerList(PGUIDListener listener, boolean isWeakReference, ListenerList previous)
         {
         this.listener_ = new ReferenceTool<PGUIDListener>(listener, isWeakReference);
         this.previous_ = previous;
         }
      
      
      /** 返回已删除该listener的列表。*/
      private final ListenerList getWithRemoved(PGUIDListener toRemove)
         {
         // Removes only the first matching entry found from the newest side, so an older duplicate
         // of the same listener stays. Entries whose referent is gone are dropped along the way,
         // because the null branch returns the rest of the chain without this node.
         PGUIDListener l = this.listener_.get();
         if (l == null) {if (this.previous_ == null) return null; else return this.previous_.getWithRemoved(toRemove);}
         else if (l == toRemove) return this.previous_;
         else
            {
            if (this.previous_ != null) this.previous_ = this.previous_.getWithRemoved(toRemove);
            return this;
            }
         }

      private final ListenerList doCommit(PGUIDData parent, Object sourceMaybeNull)
      	{
      	// Older entries are handled and relinked first, so a dropped entry deeper in the chain is
      	// spliced out before this entry decides whether to stay.
      	if (this.previous_ != null) this.previous_ = this.previous_.doCommit(parent, sourceMaybeNull);
         PGUIDListener l = this.listener_.get();
         if (l == null) return this.previous_;
         else
            {
            ListenerOption option = l.pGUIDCommitPerformed(parent, sourceMaybeNull);
            // A null option keeps the listener; only an option whose isShouldKeep is false removes
            // it from the chain.
            if (option != null && !option.isShouldKeep()) return this.previous_;
            return this;
            }
      	}

      private final ListenerList doSingleRefLost(PGUIDData parent, Object ref)
      	{
      	if (this.previous_ != null) this.previous_ = this.previous_.doSingleRefLost(parent, ref);
         PGUIDListener l = this.listener_.get();
         if (l == null) return this.previous_;
         else
            {
            ListenerOption option = l.pGUIDSingleRefLost(parent, ref);
            if (option != null && !option.isShouldKeep()) return this.previous_;
            return this;
            }
      	}

      /**
       * Unlike the other passes this neither prunes nor returns a new head, because
       * fireNodeDeleted discards the whole chain right afterwards.
       */
      private final void doNodeDeleted(PGUIDData parent, Object source)
      	{
      	if (this.previous_ != null) this.previous_.doNodeDeleted(parent, source);
         PGUIDListener l = this.listener_.get();
         if (l != null) l.pGUIDDeleted(parent, source);
      	}

      private final ListenerList doUidChanged(long value, PGUIDData parent, Object source)
      	{
      	if (this.previous_ != null) this.previous_ = this.previous_.doUidChanged(value, parent, source);
         PGUIDListener l = this.listener_.get();
         if (l == null) return this.previous_;
         else
            {
            // Value-change events cannot ask to be removed; only entries whose referent has been
            // collected are dropped.
            l.uidChanged(parent, value, source);
            return this;
            }
      	}

      private final ListenerList doTagChanged(String value, PGUIDData parent, Object source)
      	{
      	if (this.previous_ != null) this.previous_ = this.previous_.doTagChanged(value, parent, source);
         PGUIDListener l = this.listener_.get();
         if (l == null) return this.previous_;
         else
            {
            l.tagChanged(parent, value, source);
            return this;
            }
      	}

      
      }


      
   /**
    * Holds a node that is already built, with its resident UID allocated, and links it after
    * toAddAfter only when doAdd is called, so the caller chooses when the list and the parent see
    * it.
    */
   public static final class DelayedAfterAdder
      {
      private final PGUIDData newItem_;
      private final PGUIDData toAddAfter_;
   
   
   
      public DelayedAfterAdder(PGUIDData toAddAfter, PGUIDData newItem)
      {
      this.newItem_ = newItem;
      this.toAddAfter_ = toAddAfter;
      }
   
   
      public final void doAdd(Object source)
      	{
         this.toAddAfter_.doAddAfter(this.newItem_, source);
      	}
   
   
      public final PGUIDData getNewItem() {return this.newItem_;}
      }


   /**
    * Position of this node counted from the head, starting at 0; updateIndexesForward and the move
    * methods keep it in step and report changes to these listeners.
    */
   private NodeIndexInParentListenersListNode nodeRefIndexInParentListenerList_ = null;
   private int nodeRefIndexInParent_;
   private PGUIDData next_, previous_;
   private PGUIDParent generalParent_;
   /**
    * True for nodes made by addAfter and delayedAddAfter; otherwise whatever the creator passed
    * in.
    */
   private final boolean isFresh_;
   private final WalnutEnvironment environment_;
   private boolean active_ = true;
   /** 这个值创建后不会改变，所以无需锁保护。*/
   private final int uid_;
   private ListenerList listenerList_ = null;
   private boolean deleted_ = false;
   /**
    * Staged values that the setters change; the matching output fields hold what was last
    * committed, and those are what constructWriter writes.
    */
   private long uidValue_ = 0;
   private long uidOutputValue_ = 0;
   private String tagValue_ = "";
   private String tagOutputValue_ = "";
   
   
   public PGUIDData(WalnutEnvironment environment, boolean isFresh, PGUIDParent generalParent, long uid, String tag)
      {
      this.uid_ = environment.allocateUID();
      this.environment_ = environment;
      this.generalParent_ = generalParent;
      this.isFresh_ = isFresh;
      this.nodeRefIndexInParent_ = 0;
      // 值与输出值同时初始化。
      this.uidValue_ = uid;
      this.uidOutputValue_ = uid;
      this.tagValue_ = tag;
      this.tagOutputValue_ = tag;
      }

   
   public final void copyAllParametersFrom(PGUIDData source)
      {
      // Copies the other node's staged values, not its committed ones, so this node's output
      // changes only on its own next commit.
      this.setAllValues(source.uidValue_, source.tagValue_);
      }

   
   /** 设置所有值，只对变化了的值触发事件。*/
   public final PGUIDData setAllValues
         (long uid
         ,String tag
         )
      {
      // Only the staged fields change here; listeners hear of it with a null source, and the
      // output fields wait for commit.
      if (this.uidValue_ != uid) {this.uidValue_ = uid; this.fireUidChanged(uid, null);}
      if (this.tagValue_ != tag) {this.tagValue_ = tag; this.fireTagChanged(tag, null);}
      return this;
      }


   public final boolean isParameterMatches
         (PGUIDData other
         )
      {
      // Compares staged values, so two nodes with equal pending edits match even if their
      // committed output differs.
      if (other.uidValue_ != this.uidValue_) return false;
      if (!(other.tagValue_.equals(this.tagValue_))) return false;
   
   
   
      return true;
      }


   
   public final PGUIDData getNext()
   	{
   	return this.next_;
   	}
   

   public final int getResidentUID() {return this.uid_;}
   
   
   public final void setActive(boolean v)
   	{
   	synchronized (this.environment_.getLockObject())
   		{
   		this.active_ = v;
   		}
   	}
   
   
   public final boolean isActive()
   	{
   	synchronized (this.environment_.getLockObject())
   		{
   		return this.active_;
   		}
   	}

   
   public final void constructWriterIn(String myTag, ShellDirectWriterNode parent, boolean doPrevious)
      {
      // With doPrevious set the recursion reaches the head first, so children are added in list
      // order from the head down to this node; inactive nodes are skipped but do not stop the
      // walk.
      if (doPrevious) if (this.previous_ != null) this.previous_.constructWriterIn(myTag, parent, doPrevious);
      if (this.active_)
         {
         ShellDirectWriterNode node = parent.addChild(myTag);
         // constructWriter ends the child node itself.
         this.constructWriter(node);
         //不调node.endNode();
         }
      }

   
   /** 建立输出写结构。
    *  @param node 针对本节点的输出写子结构。
    *  */
   public final void constructWriter(ShellDirectWriterNode node)
      {
      // Writes the committed output values, so edits made since the last commit do not appear.
      if (this.active_)
         {
         node.setLongParameter("uid", this.uidOutputValue_);
         node.setStringParameter("tag", this.tagOutputValue_);
         node.endNode();
         }
      }

   
   public final int getListLength(boolean includeInactive)
   	{
   	// Counts only this node and the nodes before it, not the whole list. Example: active head,
   	// inactive second node, and this active third node give 2 with includeInactive false.
   	if (this.previous_ != null) 
   		if (includeInactive || this.active_) return this.previous_.getListLength(includeInactive) + 1;
   		else return this.previous_.getListLength(includeInactive);
   	else 
   		if (includeInactive || this.active_) return 1;
   		else return 0;
   	}

   
   public final void append(PGUIDData next)
      {
      // Links next directly after this node; next and every node after it are renumbered from this
      // node's index.
      next.previous_ = this;
      this.next_ = next;
      next.updateIndexesForward(this.nodeRefIndexInParent_);
      }


   /** 从前一项的index开始向后更新index，变化时通知listener。*/
   private final void updateIndexesForward(int previousIndex)
      {
      // Example: previousIndex 2 makes this node 3 and its next node 4. Listeners fire only for
      // nodes whose index changed, but the walk always continues to the tail.
      int newIndex = previousIndex + 1;
      if (newIndex != this.nodeRefIndexInParent_)
      	{
      	this.nodeRefIndexInParent_ = newIndex;
      	this.nodeRefIndexChanged();
      	}
      if (this.next_ != null) this.next_.updateIndexesForward(this.nodeRefIndexInParent_);
      }


   /** 强迫这个节点的各直接连接为指定值，不检查值、不调事件。*/
   public final void systemForceLinks(PGUIDData newPrevious, PGUIDData newNext, int refIndexInParent, PGUIDParent myNewParent)
   	{
   	this.nodeRefIndexInParent_ = refIndexInParent;
   	this.generalParent_ = myNewParent;
   	this.previous_ = newPrevious;
   	this.next_ = newNext;
   	}


   private final void doAddAfter(PGUIDData newItem, Object source)
   	{
      // The old next is read before relinking so it can be attached behind newItem. Indexes are
      // updated before the parent is told, so nodeAddedAfter sees final positions; generalParent_
      // must be non-null here.
      PGUIDData oldNext = this.next_;
      newItem.previous_ = this;
      newItem.next_ = oldNext;
      if (oldNext != null) oldNext.previous_ = newItem;
      this.next_ = newItem;
      newItem.updateIndexesForward(this.nodeRefIndexInParent_);
      this.generalParent_.nodeAddedAfter(this, newItem);
   	}

   
   public final DelayedAfterAdder delayedAddAfter
         (long uid
         ,String tag
         )
      {
      // The node is created now but not linked; see DelayedAfterAdder.
      PGUIDData newItem = new PGUIDData(this.environment_, true, this.generalParent_, uid, tag);
      return new DelayedAfterAdder(this, newItem);
    	}


   public final PGUIDData addAfter
         (long uid
         ,String tag
         ,Object source
         )
      {
      PGUIDData newItem = new PGUIDData(this.environment_, true, this.generalParent_, uid, tag);
      this.doAddAfter(newItem, source);
      return newItem;
      }
   
   
   public final void moveTowardHead()
   	{
      // Swaps this node with its predecessor. Index listeners are called only after every link is
      // final, and only for the two swapped nodes.
      if (this.previous_ != null)
   		{
      		PGUIDData oldPrevious = this.previous_;
      		oldPrevious.next_ = this.next_;
      		if (this.next_ != null) this.next_.previous_ = oldPrevious;
      		this.next_ = oldPrevious;
      		this.nodeRefIndexInParent_--;
      		// previous_ still points at oldPrevious here because it is reassigned only afterwards.
      		// Example: indexes 3 for oldPrevious and 4 for this node become 4 and 3.
      		this.previous_.nodeRefIndexInParent_++;
      		if (oldPrevious.previous_ != null) oldPrevious.previous_.next_ = this;
            this.previous_ = oldPrevious.previous_;
      		oldPrevious.previous_ = this;
      		this.nodeRefIndexChanged();
      		this.next_.nodeRefIndexChanged();
   		}
   	}
   
   
   private final void nodeRefIndexChanged() 
   	{
   	if (this.nodeRefIndexInParentListenerList_ != null) 
   		{
   		this.nodeRefIndexInParentListenerList_.doIndexChanged(this.nodeRefIndexInParent_);
   		}
   	}
   

   public final void moveTowardTail()
   	{
   	// Mirror of moveTowardHead: this node and oldNext trade places and indexes, so 4 and 5 become
   	// 5 and 4; at the tail nothing happens.
   	if (this.next_ != null)
   		{
   		PGUIDData oldNext = this.next_;
   		oldNext.previous_ = this.previous_;
   		if (this.previous_ != null) this.previous_.next_ = oldNext;   	    		
    	  	this.previous_ = oldNext;
    	  	this.nodeRefIndexInParent_++;
    	  	oldNext.nodeRefIndexInParent_--;
    	  	this.next_ = oldNext.next_;
    	  	if (this.next_ != null) this.next_.previous_ = this;
   		  	oldNext.next_ = this;
   		  	this.nodeRefIndexChanged();
   		  	oldNext.nodeRefIndexChanged();
   		}
    	}
   	

   public final int getNodeRefIndexInParent() {return this.nodeRefIndexInParent_;}
   
   
   public final void addNodeRefIndexInParentListener(NodeIndexInParentListener l)
   	{
   	// The newest index listener goes at the head of the list.
   	this.nodeRefIndexInParentListenerList_ = new NodeIndexInParentListenersListNode(l, this.nodeRefIndexInParentListenerList_);
      }
   
   
   public final void removeNodeRefIndexInParentListener(NodeIndexInParentListener l)
   	{
   	if (this.nodeRefIndexInParentListenerList_ != null) this.nodeRefIndexInParentListenerList_ = this.nodeRefIndexInParentListenerList_.getRemoved(l);
   	}
   
   
         

   public final void appendEnd(PGUIDData newData)
      {
      // Walks recursively to the tail, so the call depth grows with the number of nodes after this
      // one.
      if (this.next_ != null) this.next_.appendEnd(newData);
      else
         {
         newData.previous_ = this;
         this.next_ = newData;
         newData.updateIndexesForward(this.nodeRefIndexInParent_);
         }
      }


   public final void prepend(PGUIDData previous)
      {
      // Only the two links between previous and this node are set; this node and everything after
      // it are renumbered from previous's index.
      previous.next_ = this;
      this.previous_ = previous;
      this.updateIndexesForward(previous.nodeRefIndexInParent_);
      }


   public final PGUIDData getPrevious() {return this.previous_;}


   //###listener series
   
   
   public final void addListener
         (PGUIDListener l
         ,boolean isWeakReference
         )
      	{
      	// The new entry becomes the head, so the recursive passes notify it last.
      	this.listenerList_ = new ListenerList(l, isWeakReference, this.listenerList_);
      	}


   public final void removeListener(PGUIDListener l)
      {
      if (this.listenerList_ != null) this.listenerList_ = this.listenerList_.getWithRemoved(l);
      }


   private final void fireCommitPerformed()
      {
		if (this.listenerList_ != null) this.listenerList_ = this.listenerList_.doCommit(this, null);
      }


   private final void fireCommitWithSourcePerformed(Object source)
      {
		if (this.listenerList_ != null) this.listenerList_ = this.listenerList_.doCommit(this, source);
      }


   private final void fireSingleRefLost(Object ref)
      {
		if (this.listenerList_ != null) this.listenerList_ = this.listenerList_.doSingleRefLost(this, ref);
      }


   private final void fireNodeDeleted(Object source)
      {
		if (this.listenerList_ != null) 
			{
			// Once delete listeners have been called the chain is discarded, so later events on
			// this node reach no one.
			this.listenerList_.doNodeDeleted(this, source);
      		this.listenerList_ = null;
			}
      }


   
   //###method series


   public static final int indexIn
         (PGUIDData query
         ,PGUIDData[] array
         )
      {
      // Searches from the end by identity, so with duplicates the last position is returned; -1
      // when the node is absent.
      for (int i = array.length - 1; i >= 0; i--) if (array[i] == query) return i;
      return -1;
      }


   public final boolean isFresh() {return this.isFresh_;}

   
   public final void commit()
   	{
   	// The commit runs under the environment lock, and notifyOfChange follows the listener calls;
   	// commitNoLock is for callers that already hold that lock.
   	synchronized (this.environment_.getLockObject())
         {
         this.commitNoLock();
         this.environment_.notifyOfChange();
         }
   	}

   
   public final void commitNoLock()
   	{
      this.commitBase();
      this.fireCommitPerformed();
      }


	private final void commitBase()
      {
      // Publishes staged values as output values; apart from rebuildParameters, this is the only
      // path that changes what the writer emits.
      this.uidOutputValue_ = this.uidValue_;
      this.tagOutputValue_ = this.tagValue_;
      }

   
   public final void commitWithSource(Object source)
   	{
   	synchronized (this.environment_.getLockObject())
   	   {
   		this.commitNoLockWithSource(source);
       	  this.environment_.notifyOfChange();
   	   }
   	}

   
   public final void commitNoLockWithSource(Object source)
   	{
   	this.commitBase();
      this.fireCommitWithSourcePerformed(source);
   	}

   
   
   public final void rebuildParameters(ShellParameterSource parameters)
   	{
    	// The current staged values are the defaults for missing parameters. Both staged and
    	// output values are set, and no listener is called.
    	this.fullyUpdateUidValue(parameters.requestLongValue("uid", this.uidValue_));
    	this.fullyUpdateTagValue(parameters.requestStringValue("tag", this.tagValue_));
    	}
   
   
   public final void deleteThisNode
         (boolean deleteChildrenFirst
         )
      {
      this.systemRemoveConnection(true, deleteChildrenFirst);
      }
   
   
   public final void systemRemoveConnection
         (boolean notifyParent
         ,boolean deleteChildrenFirst
         )
      {
      // The flag is set before the lock is taken, so a second call throws even if the first has
      // not finished relinking.
      if (this.deleted_) throw new RuntimeException("Deleted twice!");
      this.deleted_ = true;
      
      synchronized (this.environment_.getLockObject())
         {
         PGUIDData previous = this.previous_;
         PGUIDData next = this.next_;
         
         if (previous != null) previous.next_ = next;
         if (next != null) 
         	{
         	next.previous_ = previous;
            // Renumbering starts from the predecessor's index, or from -1 when this node was the
            // head, so the new head gets 0. Example: removing index 2 makes the old index 3 become
            // 2.
            next.updateIndexesForward(previous == null ? -1 : previous.nodeRefIndexInParent_);
         	}
         
         // Listeners are told and the chain dropped before the parent hears. The parent receives
         // the former neighbours because this node's own links are already cleared.
         this.systemRemoveDataMe();
         
         if (notifyParent) if (this.generalParent_ != null) 
        		this.generalParent_.nodeDeleted(this, previous, next);
         }
      }


   private final void systemRemoveDataMe()
      {
      this.fireNodeDeleted(null);
      this.previous_ = null;
      this.next_ = null;
      }
   
   
   public final void systemRemoveAll()
      {
      // Recurses toward the head first, so nodes are unlinked from the head back to this one.
      // Nodes after this one are untouched, and neither deleted_ nor the parent is updated.
      if (this.previous_ != null) this.previous_.systemRemoveAll();
      this.systemRemoveDataMe();
      }
   
   
   public final NodeBuilder formNodeBuilder() {return new NodeBuilder(this);}
   
   
   /**
    * Reader for input nested under this record; it holds the target but, as shown, stores nothing
    * into it.
    */
   public static final class NodeBuilder
      implements ShellReaderNode
      {
      private final PGUIDData target_;


      public NodeBuilder (PGUIDData target)
         {
         this.target_ = target;
         }


         final public ShellReaderNode newChild
               (String name
               ,ShellParameterSource parameters
               )
            {
            //所有的child都不匹配。

            return null;
              }
            
      }

    
   //####uid series
   
   
   private final void fireUidChanged(long value, Object source)
   		{
      	if (this.listenerList_ != null) this.listenerList_ = this.listenerList_.doUidChanged(value, this, source);
      	}
   
   
	/**
	 * Fires even when the value is unchanged; the output value stays as it was until commit.
	 */
	public final PGUIDData setUidValue(long value)
		{
		this.uidValue_ = value;
		this.fireUidChanged(value, null);
		return this;
		}

	
	/**
	 * Sets staged and output value together without any event, as rebuildParameters needs.
	 */
	private final PGUIDData fullyUpdateUidValue(long value)
		{
		this.uidValue_ = value;
		this.uidOutputValue_ = value;
		return this;
		}


	public final long getUidValue()
		{
		return this.uidValue_;
		}

	
	public final PGUIDData setUidBounded
				(long value
				,long lowerBound
				,long upperBoundInclusive
				)
			{
			// Clamps into the range: bounds 0 and 10 turn -5 into 0 and 12 into 10. If lowerBound
			// exceeds upperBoundInclusive, the upper bound wins.
			if (value < lowerBound) value = lowerBound;
			if (value > upperBoundInclusive) value = upperBoundInclusive;
			return this.setUidValue(value);
			}

	
	public final long getUidBounded(long lowerBound, long upperBoundInclusive)
		{
		// Reads the staged value, clamped the same way, without changing it; with lowerBound above
		// upperBoundInclusive a value below lowerBound returns lowerBound.
		if (this.uidValue_ < lowerBound) return lowerBound;
		if (this.uidValue_ > upperBoundInclusive) return upperBoundInclusive;
		return this.uidValue_;
		}


	public final PGUIDData setUidValueWithSource(long value, Object commitSource)
		{
	    // Same as setUidValue, but listeners receive commitSource as the event source.
	    this.uidValue_ = value;
	    this.fireUidChanged(value, commitSource);
	    return this;
		}

   
   //####tag series
   
   
   private final void fireTagChanged(String value, Object source)
   		{
      	if (this.listenerList_ != null) this.listenerList_ = this.listenerList_.doTagChanged(value, this, source);
      	}
   
   
	public final PGUIDData setTagValue(String value)
		{
		// Fires even when the value is unchanged; the committed tag keeps its old value until
		// commit.
		this.tagValue_ = value;
		this.fireTagChanged(value, null);
		return this;
		}

	
	private final PGUIDData fullyUpdateTagValue(String value)
		{
		this.tagValue_ = value;
		this.tagOutputValue_ = value;
		return this;
		}


	public final String getTagValue()
		{
		return this.tagValue_;
		}

	
	public final PGUIDData setTagValueWithSource(String value, Object commitSource)
		{
	    this.tagValue_ = value;
	    this.fireTagChanged(value, commitSource);
	    return this;
		}


}
