/*
 * Keeps one ring-modulation parameter record as a node in a doubly linked list, with three
 * parameters (isAdvanced, baseFrequency, inUse) each held twice: an edited value that setters
 * change, and an output value that commit copies across and the writer serializes. Nodes keep
 * their zero-based position in the list current as items are inserted, moved or removed, and
 * report additions and deletions to a parent callback object. Each node can lazily own a pitch
 * envelope, a shape envelope and a waveform child, whose parent adapters clear the matching field
 * when that child is deleted. Listener additions and removals are queued and merged into the live
 * list only when an event fires outside another event, so listeners may change while events are
 * being delivered.
 */
package org.syrabex.gamecom.walnut.base;

import org.syrabex.output.base.ShellDirectWriterNode;
import org.syrabex.solar.general.Debug;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.base.NodeIndexInParentListener;
import org.syrabex.walnutx.runtime.base.WalnutEnvironment;
import org.syrabex.walnutx.runtime.util.NodeIndexInParentListenersListNode;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

import shell.base.ShellParameterSource;
import shell.base.ShellReaderNode;

public final class GCSynthRingModulationData
{
   /**
    * Single-method callback that is handed a node and answers with a boolean.
    */
   public interface GCSynthRingModulationReceiver {boolean useData(GCSynthRingModulationData toUse);}
   /**
    * Head has previous_ null and tail has next_ null; each node's index is kept at its
    * predecessor's index plus one by updateIndexesForward.
    */
   private GCSynthRingModulationData previous_,next_;
   private final WalnutEnvironment environment_;
   /**
    * True for every node built by addAfter, addBefore or delayedAddAfter; otherwise whatever the
    * constructor was given.
    */
   private final boolean isFresh_;
   /**
    * Chain of index listeners, newest first, told the new index by nodeRefIndexChanged whenever
    * nodeRefIndexInParent_ changes through renumbering or a move.
    */
   private NodeIndexInParentListenersListNode nodeRefIndexInParentListenerList_
      = null;
   private int nodeRefIndexInParent_;
   private GCSynthRingModulationParent generalParent_;
   /**
    * Decides whether constructWriter outputs anything and whether getListLength counts this node
    * when inactive nodes are excluded; setActive and isActive take the environment lock, the
    * writer reads it without it.
    */
   private boolean active_ = true;
   private final int uid_;
   /**
    * Live listeners that receive events; each chain links through previous_ from newest to oldest
    * entry.
    */
   private ListenerList listenerList_ = null;
   /**
    * Pending additions, moved into listenerList_ by checkQueuedListeners.
    */
   private ListenerList listenerListQueue_ = null;
   /**
    * Pending removals, applied to listenerList_ by checkQueuedListeners before additions are
    * merged.
    */
   private ListenerList listenerListRemoveQueue_ = null;
   /**
    * Depth of event delivery in progress; while above zero the queues are not merged, so the live
    * chain is not rebuilt during dispatch.
    */
   private int inEventCount_ = 0;
   /**
    * Set once on removal; a second systemRemoveConnection on the same node throws.
    */
   private boolean deleted_ = false;
   /**
    * Adapter handed to the pitch envelope child as its parent; it nulls pitchEnvelopeNode_ when
    * that child reports deletion.
    */
   private final PitchEnvelopeParentImpl parentForPitchEnvelope_;

   private GCSynthEnvelopeData pitchEnvelopeNode_;

   private final ShapeEnvelopeParentImpl parentForShapeEnvelope_;

   private GCSynthEnvelopeData shapeEnvelopeNode_;

   private final WaveformParentImpl parentForWaveform_;

   private GCWaveformData waveformNode_;
   /**
    * Each parameter has an edited copy (…Value_) and an output copy (…OutputValue_); setters touch
    * only the edited copy, commitBase copies edited to output, and constructWriter writes only
    * output copies.
    */
   private boolean isAdvancedValue_ = false;
   private boolean isAdvancedOutputValue_ = false;
   private double baseFrequencyValue_ = 20.0;
   private double baseFrequencyOutputValue_ = 20.0;
   private boolean inUseValue_ = false;
   private boolean inUseOutputValue_ = false;

public GCSynthRingModulationData(WalnutEnvironment environment,boolean isFresh,GCSynthRingModulationParent generalParent,boolean isAdvanced,double baseFrequency,boolean inUse)
   {
   uid_ = environment.allocateUID();
   environment_ = environment;
   generalParent_ = generalParent;
   isFresh_ = isFresh;
   // Starts at zero; linking methods such as append, prepend or doAddAfter renumber it.
   nodeRefIndexInParent_ = 0;
   parentForPitchEnvelope_ = new PitchEnvelopeParentImpl(this);
   parentForShapeEnvelope_ = new ShapeEnvelopeParentImpl(this);
   parentForWaveform_ = new WaveformParentImpl(this);
   isAdvancedValue_ = isAdvanced;
   // Both copies start equal, so a new node writes its initial values even before any commit.
   isAdvancedOutputValue_ = isAdvanced;
   baseFrequencyValue_ = baseFrequency;
   baseFrequencyOutputValue_ = baseFrequency;
   inUseValue_ = inUse;
   inUseOutputValue_ = inUse;
   }

public final void copyAllParametersFrom(GCSynthRingModulationData from)
   {
   // Goes through setAllValues, so listeners hear only about parameters that differ; output copies
   // stay as they were until commit.
   setAllValues(from.isAdvancedValue_,from.baseFrequencyValue_,from.inUseValue_);
   }

/**
 * Compares each edited value with the argument and updates and fires a change event (source null)
 * only when they differ; with a double, a NaN frequency always counts as different because NaN !=
 * NaN.
 */
public final GCSynthRingModulationData setAllValues(boolean isAdvanced,double baseFrequency,boolean inUse)
   {
   if(isAdvancedValue_ != isAdvanced)
      {
      isAdvancedValue_ = isAdvanced;
      fireIsAdvancedChanged(isAdvanced,null);
      }
   if(baseFrequencyValue_ != baseFrequency)
      {
      baseFrequencyValue_ = baseFrequency;
      fireBaseFrequencyChanged(baseFrequency,null);
      }
   if(inUseValue_ != inUse)
      {
      inUseValue_ = inUse;
      fireInUseChanged(inUse,null);
      }
   return this;
   }

/**
 * Compares edited values only; output values, children, links and active state play no part.
 */
public final boolean isParameterMatches(GCSynthRingModulationData other)
   {
   if(other.isAdvancedValue_ != isAdvancedValue_) return false;
   if(other.baseFrequencyValue_ != baseFrequencyValue_) return false;
   if(other.inUseValue_ != inUseValue_) return false;
   return true;
   }

public final GCSynthRingModulationData getNext()
   {
   return next_;
   }

public final int getResidentUID() {return uid_;}

public final void setActive(boolean v)
   {
   synchronized(environment_.getLockObject())
      {
      active_ = v;
      }
   }

public final boolean isActive()
   {
   synchronized(environment_.getLockObject())
      {
      return active_;
      }
   }

/**
 * With doPrevious true it recurses toward the head first, so elements are written in list order
 * ending with this node: called on C in A, B, C it writes A, B, C. It never walks next_, and an
 * inactive node gets no element.
 */
public final void constructWriterIn(String myTag,ShellDirectWriterNode parent,
   boolean doPrevious)
   {
   if(doPrevious)
      if(previous_ != null)
         previous_.constructWriterIn(myTag,parent,doPrevious);
   if(active_)
      {
      ShellDirectWriterNode node = parent.addChild(myTag);
      constructWriter(node);
      }
   }

/**
 * Writes output values, so edits not yet committed are not written; each child is written alone
 * (doPrevious false) and endNode closes the element after the children.
 */
public final void constructWriter(ShellDirectWriterNode node)
   {
   if(active_)
      {
      node.setBooleanParameter("isAdvanced",isAdvancedOutputValue_);
      node.setDoubleParameter("baseFrequency",baseFrequencyOutputValue_);
      node.setBooleanParameter("inUse",inUseOutputValue_);
      if(pitchEnvelopeNode_ != null)
         pitchEnvelopeNode_.constructWriterIn("pitchEnvelope",node,false);
      if(shapeEnvelopeNode_ != null)
         shapeEnvelopeNode_.constructWriterIn("shapeEnvelope",node,false);
      if(waveformNode_ != null)
         waveformNode_.constructWriterIn("waveform",node,false);
      node.endNode();
      }
   }

/**
 * Counts this node and those before it, never those after, so calling it on the tail gives the
 * whole length. Example: A active, B inactive, C active, called on C with includeInactive false
 * gives 0 + 1 + 1 = 2.
 */
public final int getListLength(boolean includeInactive)
   {
   if(previous_ != null)
      if(includeInactive || active_)
         return previous_.getListLength(includeInactive) + 1;
      else
         return previous_.getListLength(includeInactive);
   else
      if(includeInactive || active_)
         return 1;
      else
         return 0;
   }

/**
 * Overwrites next_ without relinking any earlier successor; next then gets this index plus one and
 * renumbering continues along next's own next_ chain.
 */
public final void append(GCSynthRingModulationData next)
   {
   next.previous_ = this;
   next_ = next;
   next.updateIndexesForward(nodeRefIndexInParent_);
   }

/**
 * Sets the index to previousIndex + 1, tells listeners only if it changed, and always carries on
 * to the tail. Example: previousIndex 2 gives this node 3 and the next node 4.
 */
private final void updateIndexesForward(int previousIndex)
   {
   int newIndex = previousIndex + 1;
   if(newIndex != nodeRefIndexInParent_)
      {
      nodeRefIndexInParent_ = newIndex;
      nodeRefIndexChanged();
      }
   if(next_ != null)
      next_.updateIndexesForward(nodeRefIndexInParent_);
   }

/**
 * Sets links, index and parent directly: no renumbering, no listener calls, and neighbours' links
 * untouched, so the caller must keep both sides of each link consistent.
 */
public final void systemForceLinks(GCSynthRingModulationData newPrevious,GCSynthRingModulationData newNext,int refIndexInParent,GCSynthRingModulationParent myNewParent)
   {
   nodeRefIndexInParent_ = refIndexInParent;
   generalParent_ = myNewParent;
   previous_ = newPrevious;
   next_ = newNext;
   }

/**
 * Splices newItem between this node and the old next, renumbers from newItem onward, then tells
 * the parent; source is not used here. Example: this at 1, old next at 2 gives newItem 2 and old
 * next 3.
 */
private final void doAddAfter(GCSynthRingModulationData newItem,Object source)
   {
   GCSynthRingModulationData oldNext = next_;
   newItem.previous_ = this;
   newItem.next_ = oldNext;
   if(oldNext != null)
      oldNext.previous_ = newItem;
   next_ = newItem;
   newItem.updateIndexesForward(nodeRefIndexInParent_);
   generalParent_.nodeAddedAfter(this,newItem);
   }

/**
 * newItem takes this node's index directly, with no listener call, then this node and everything
 * after shift by one. Example: this at 4 gives newItem 4, this 5. If this was the head, newItem
 * becomes the head and only the parent callback hears of it.
 */
private final void doAddBefore(GCSynthRingModulationData newItem,Object source)
   {
   GCSynthRingModulationData oldPrevious = previous_;
   newItem.next_ = this;
   newItem.previous_ = oldPrevious;
   if(oldPrevious != null)
      oldPrevious.next_ = newItem;
   previous_ = newItem;
   newItem.nodeRefIndexInParent_ = nodeRefIndexInParent_;
   updateIndexesForward(nodeRefIndexInParent_);
   generalParent_.nodeAddedBefore(this,newItem);
   }

/**
 * Builds the node now but links it only when DelayedAfterAdder.doAdd runs, so the caller can set
 * it up before the parent is told of the addition.
 */
public final DelayedAfterAdder delayedAddAfter(boolean isAdvanced,double baseFrequency,boolean inUse)
   {
   GCSynthRingModulationData newItem = new GCSynthRingModulationData(environment_,
      true,generalParent_,isAdvanced,baseFrequency,inUse);
   return new DelayedAfterAdder(this,newItem);
   }

/**
 * The new node shares this node's environment and parent and is marked fresh.
 */
public final GCSynthRingModulationData addAfter(boolean isAdvanced,double baseFrequency,boolean inUse,Object source)
   {
   GCSynthRingModulationData newItem = new GCSynthRingModulationData(environment_,
      true,generalParent_,isAdvanced,baseFrequency,inUse);
   doAddAfter(newItem,source);
   return newItem;
   }

public final GCSynthRingModulationData addBefore(boolean isAdvanced,double baseFrequency,boolean inUse,Object source)
   {
   GCSynthRingModulationData newItem = new GCSynthRingModulationData(environment_,
      true,generalParent_,isAdvanced,baseFrequency,inUse);
   doAddBefore(newItem,source);
   return newItem;
   }

/**
 * Swaps this node with its predecessor and swaps their indices: P at 2 and this at 3 become this
 * at 2 and P at 3. Other nodes keep their indices, and both moved nodes notify their index
 * listeners.
 */
public final void moveTowardHead()
   {
   if(previous_ != null)
      {
      GCSynthRingModulationData oldPrevious = previous_;
      oldPrevious.next_ = next_;
      if(next_ != null)
         next_.previous_ = oldPrevious;
      next_ = oldPrevious;
      nodeRefIndexInParent_--;
      // previous_ still points at oldPrevious here, so this raises the old predecessor's index
      // before previous_ is reassigned below.
      previous_.nodeRefIndexInParent_++;
      previous_ = oldPrevious.previous_;
      if(previous_ != null)
         previous_.next_ = this;
      oldPrevious.previous_ = this;
      nodeRefIndexChanged();
      // next_ is now the old predecessor.
      next_.nodeRefIndexChanged();
      }
   }

private final void nodeRefIndexChanged()
   {
   if(nodeRefIndexInParentListenerList_ != null)
      nodeRefIndexInParentListenerList_.doIndexChanged(nodeRefIndexInParent_);
   }

/**
 * Mirror of moveTowardHead: swaps this node with its successor and swaps their indices, with both
 * nodes notifying their listeners.
 */
public final void moveTowardTail()
   {
   if(next_ != null)
      {
      GCSynthRingModulationData oldNext = next_;
      oldNext.previous_ = previous_;
      if(previous_ != null)
         previous_.next_ = oldNext;
      previous_ = oldNext;
      nodeRefIndexInParent_++;
      oldNext.nodeRefIndexInParent_--;
      next_ = oldNext.next_;
      if(next_ != null)
         next_.previous_ = this;
      oldNext.next_ = this;
      nodeRefIndexChanged();
      oldNext.nodeRefIndexChanged();
      }
   }

public final int getNodeRefIndexInParent() {return nodeRefIndexInParent_;}
/**
 * Prepends a new chain entry; adding the same listener twice gives two entries.
 */
public final void addNodeRefIndexInParentListener(NodeIndexInParentListener l)
   {
   nodeRefIndexInParentListenerList_
      = new NodeIndexInParentListenersListNode(l,nodeRefIndexInParentListenerList_);
   }
public final void removeNodeRefIndexInParentListener(NodeIndexInParentListener l)
   {
   if(nodeRefIndexInParentListenerList_ != null)
      nodeRefIndexInParentListenerList_ = nodeRefIndexInParentListenerList_.getRemoved(l);
   }

/**
 * Recurses to the tail before linking, so the recursion depth equals the number of nodes after
 * this one.
 */
public final void appendEnd(GCSynthRingModulationData newData)
   {
   if(next_ != null)
      next_.appendEnd(newData);
   else
      {
      newData.previous_ = this;
      next_ = newData;
      newData.updateIndexesForward(nodeRefIndexInParent_);
      }
   }

/**
 * Links previous in front of this node and renumbers from previous's index: previous at 5 gives
 * this 6 and onward. previous's own index and any old successor link of previous are left as they
 * were.
 */
public final void prepend(GCSynthRingModulationData previous)
   {
   previous.next_ = this;
   previous_ = previous;
   updateIndexesForward(previous.nodeRefIndexInParent_);
   }

/**
 * This node takes next's current index without notifying its listeners, and next and everything
 * after move up one: next at 0 gives this 0, next 1.
 */
public final void postpend(GCSynthRingModulationData next)
   {
   next.previous_ = this;
   next_ = next;
   nodeRefIndexInParent_ = next.nodeRefIndexInParent_;
   next.updateIndexesForward(nodeRefIndexInParent_);
   }

public final GCSynthRingModulationData getPrevious()
   {
   return previous_;
   }

/**
 * Singly linked chain from newest to oldest. Each dispatch method handles older entries first, so
 * the oldest listener is called first, and returns the chain without entries whose referent has
 * been cleared.
 */
private static final class ListenerList
   {
   private final ReferenceTool<GCSynthRingModulationListener> listener_;
   private ListenerList previous_;

   public ListenerList(GCSynthRingModulationListener listener,boolean isWeakReference,ListenerList previous)
      {
      listener_ = new ReferenceTool<>(listener,isWeakReference);
      previous_ = previous;
      }

   /**
    * Hangs list onto the oldest end, so the entries already in this chain stay newer than the
    * attached ones.
    */
   private final void attach(ListenerList list)
      {
      if(previous_ == null)
         previous_ = list;
      else
         previous_.attach(list);
      }

   /**
    * Drops cleared entries met along the way and removes only the first live entry identical to
    * toRemove, newest first; entries past that match are kept as they are.
    */
   private final ListenerList getWithRemoved(GCSynthRingModulationListener toRemove)
      {
      GCSynthRingModulationListener l = listener_.get();
      if(l == null)
         if(previous_ != null)
            return previous_.getWithRemoved(toRemove);
         else
            return null;
      else
         if(l == toRemove)
            return previous_;
         else
            {
            if(previous_ != null)
               previous_ = previous_.getWithRemoved(toRemove);
            return this;
            }
      }

   /**
    * A listener returning null or an option that says keep stays registered; any other option
    * drops it from the chain.
    */
   private final ListenerList doCommit(GCSynthRingModulationData parent,Object sourceMaybeNull)
      {
      if(previous_ != null)
         previous_ = previous_.doCommit(parent,sourceMaybeNull);
      GCSynthRingModulationListener l = listener_.get();
      if(l == null)
         return previous_;
      else
         {
         ListenerOption option = l.gCSynthRingModulationCommitPerformed(parent,sourceMaybeNull);
         if((option == null) || (option.isShouldKeep())) return this;
         else return previous_;
         }
      }

   private final ListenerList doSingleRefLost(GCSynthRingModulationData parent,Object ref)
      {
      if(previous_ != null)
         previous_ = previous_.doSingleRefLost(parent,ref);
      GCSynthRingModulationListener l = listener_.get();
      if(l == null)
         return previous_;
      else
         {
         ListenerOption option = l.gCSynthRingModulationSingleRefLost(parent,ref);
         if((option == null) || (option.isShouldKeep())) return this;
         else return previous_;
         }
      }

   /**
    * Does not prune the chain, because the caller discards the whole live list after this
    * delivery.
    */
   private final void doNodeDeleted(GCSynthRingModulationData parent,Object source)
      {
      if(previous_ != null)
         previous_.doNodeDeleted(parent,source);
      GCSynthRingModulationListener l = listener_.get();
      if(l != null)
         l.gCSynthRingModulationDeleted(parent,source);
      }

   /**
    * Every live listener stays registered; only cleared entries are dropped.
    */
   private final ListenerList doIsAdvancedChanged(boolean value,GCSynthRingModulationData parent,Object source)
      {
      if(previous_ != null)
         previous_ = previous_.doIsAdvancedChanged(value,parent,source);
      GCSynthRingModulationListener l = listener_.get();
      if(l == null)
         return previous_;
      else
         {
         l.isAdvancedChanged(parent,value,source);
         return this;
         }
      }

   private final ListenerList doBaseFrequencyChanged(double value,GCSynthRingModulationData parent,Object source)
      {
      if(previous_ != null)
         previous_ = previous_.doBaseFrequencyChanged(value,parent,source);
      GCSynthRingModulationListener l = listener_.get();
      if(l == null)
         return previous_;
      else
         {
         l.baseFrequencyChanged(parent,value,source);
         return this;
         }
      }

   private final ListenerList doInUseChanged(boolean value,GCSynthRingModulationData parent,Object source)
      {
      if(previous_ != null)
         previous_ = previous_.doInUseChanged(value,parent,source);
      GCSynthRingModulationListener l = listener_.get();
      if(l == null)
         return previous_;
      else
         {
         l.inUseChanged(parent,value,source);
         return this;
         }
      }
   }

/**
 * Identity comparison over the chain; stops at the first match.
 */
private static final boolean contains(GCSynthRingModulationListener l,ListenerList list)
   {
   while(list != null)
      {
      if(list.listener_.get() == l) return true;
      list = list.previous_;
      }
   return false;
   }

/**
 * Queues the addition. If a removal of l is pending, that removal is cancelled and any live entry
 * for l is also taken out, so after the next merge l is registered once, through the new entry.
 */
public final void addListener(GCSynthRingModulationListener l,boolean isWeakReference)
   {
   synchronized(environment_.getLockObject())
      {
      listenerListQueue_ = new ListenerList(l,isWeakReference,listenerListQueue_);
      if(contains(l,listenerListRemoveQueue_))
         {
         listenerListRemoveQueue_ = listenerListRemoveQueue_.getWithRemoved(l);
         if(listenerList_ != null) listenerList_ = listenerList_.getWithRemoved(l);
         }
      }
   }

public final void removeListener(GCSynthRingModulationListener l)
   {
   synchronized(environment_.getLockObject())
      {
      // The pending removal holds l through a weak-reference entry, and any queued addition of l
      // is cancelled right away.
      listenerListRemoveQueue_ = new ListenerList(l,true,listenerListRemoveQueue_);
      if(listenerListQueue_ != null) listenerListQueue_ = listenerListQueue_.getWithRemoved(l);
      }
   }

/**
 * Applies removals first, stopping early if the live list empties, then puts queued additions in
 * front as the newer entries; since dispatch runs oldest first, existing listeners are still
 * called before newly added ones.
 */
private final void checkQueuedListeners()
   {
   if(listenerListRemoveQueue_ != null)
      {
      ListenerList end = listenerListRemoveQueue_;
      while((end != null) && (listenerList_ != null))
         {
         GCSynthRingModulationListener l = end.listener_.get();
         listenerList_ = listenerList_.getWithRemoved(l);
         end = end.previous_;
         }
      listenerListRemoveQueue_ = null;
      }
   if(listenerListQueue_ != null)
      {
      if(listenerList_ != null) listenerListQueue_.attach(listenerList_);
      listenerList_ = listenerListQueue_;
      listenerListQueue_ = null;
      }
   }

/**
 * Inside another event it only logs and does not merge queues, but still delivers to the current
 * live list; the counter around delivery keeps nested fires from merging queues mid-dispatch.
 */
private final void fireCommitPerformed()
   {
   if(inEventCount_ > 0)
      Debug.println("Already in event when fire commit called");
   else
      checkQueuedListeners();
   if(listenerList_ != null)
      {
      ++inEventCount_;
      listenerList_ = listenerList_.doCommit(this,null);
      --inEventCount_;
      }
   }

private final void fireCommitWithSourcePerformed(Object source)
   {
   if(inEventCount_ > 0)
      Debug.println("Already in event when fire commit called");
   else
      checkQueuedListeners();
   if(listenerList_ != null)
      {
      ++inEventCount_;
      listenerList_ = listenerList_.doCommit(this,source);
      --inEventCount_;
      }
   }

private final void fireSingleRefLost(Object ref)
   {
   if(inEventCount_ > 0)
      Debug.println("Already in event when fire single ref lost event called");
   else
      checkQueuedListeners();
   if(listenerList_ != null)
      {
      ++inEventCount_;
      listenerList_ = listenerList_.doSingleRefLost(this,ref);
      --inEventCount_;
      }
   }

/**
 * Merges queues first so pending listeners also hear of the deletion, then discards the live list
 * entirely.
 */
private final void fireNodeDeleted(Object source)
   {
   if(inEventCount_ > 0)
      Debug.println("Already in event when fire node delete called");
   else
      checkQueuedListeners();
   if(listenerList_ != null)
      {
      ++inEventCount_;
      listenerList_.doNodeDeleted(this,source);
      listenerList_ = null;
      --inEventCount_;
      }
   }

/**
 * Identity search from the end, so the highest matching position wins: for query at positions 1
 * and 3 it returns 3; -1 when absent.
 */
public static final int indexIn(GCSynthRingModulationData query,GCSynthRingModulationData[] array)
   {
   for(int i=array.length-1;i>=0;--i)
      if(array[i] == query) return i;
   return -1;
   }

public final boolean isFresh()
   {
   return isFresh_;
   }

/**
 * Commits and notifies the environment while holding its lock; commitNoLock is for callers that
 * already hold it.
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
 * Copies only this node's three parameters; children and neighbouring nodes are not committed
 * here.
 */
private final void commitBase()
   {
   isAdvancedOutputValue_ = isAdvancedValue_;
   baseFrequencyOutputValue_ = baseFrequencyValue_;
   inUseOutputValue_ = inUseValue_;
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
 * Each value is requested with the current edited value as the default, and written to both copies
 * without firing events.
 */
public final void rebuildParameters(ShellParameterSource source)
   {
   fullyUpdateIsAdvancedValue(source.requestBooleanValue("isAdvanced",isAdvancedValue_));
   fullyUpdateBaseFrequencyValue(source.requestDoubleValue("baseFrequency",baseFrequencyValue_));
   fullyUpdateInUseValue(source.requestBooleanValue("inUse",inUseValue_));
   }

public final void deleteThisNode(boolean deleteChildrenFirst)
   {
   systemRemoveConnection(true,deleteChildrenFirst);
   }

/**
 * Sets deleted_ before taking the lock, unlinks the node and renumbers the successor chain from
 * the predecessor's index, or from -1 when this was the head. Example: A0, B1, C2, deleting B
 * gives C index 1. The parent is told last, with the old neighbours.
 */
public final void systemRemoveConnection(boolean notifyParent,boolean deleteChildrenFirst)
   {
   if(deleted_) throw new RuntimeException("Deleted twice!");
   deleted_ = true;
   synchronized(environment_.getLockObject())
      {
      GCSynthRingModulationData previous = previous_;
      GCSynthRingModulationData next = next_;
      if(previous != null)
         previous.next_ = next;
      if(next != null)
         {
         next.previous_ = previous;
         next.updateIndexesForward((previous == null)?(-1):(previous.nodeRefIndexInParent_));
         }
      // Children are removed with notifyParent false, so the adapters do not run and notify the
      // environment.
      if(deleteChildrenFirst)
         {
         // children are created lazily, so any of them may be unset
         if(pitchEnvelopeNode_ != null)
            pitchEnvelopeNode_.systemRemoveConnection(false,deleteChildrenFirst);
         if(shapeEnvelopeNode_ != null)
            shapeEnvelopeNode_.systemRemoveConnection(false,deleteChildrenFirst);
         if(waveformNode_ != null)
            waveformNode_.systemRemoveConnection(false,deleteChildrenFirst);
         }
      systemRemoveDataMe();
      if((notifyParent) && (generalParent_ != null))
         generalParent_.nodeDeleted(this,previous,next);
      }
   }

/**
 * Removes each child's chain through systemRemoveAll and nulls its field, delivers the deletion
 * event, then clears this node's links without relinking neighbours; callers relink before
 * calling.
 */
private final void systemRemoveDataMe()
   {
   if(pitchEnvelopeNode_ != null)
      pitchEnvelopeNode_.systemRemoveAll();
   pitchEnvelopeNode_ = null;
   if(shapeEnvelopeNode_ != null)
      shapeEnvelopeNode_.systemRemoveAll();
   shapeEnvelopeNode_ = null;
   if(waveformNode_ != null)
      waveformNode_.systemRemoveAll();
   waveformNode_ = null;
   fireNodeDeleted(null);
   previous_ = null;
   next_ = null;
   }

/**
 * Recurses toward the head first, so nodes from the head to this one are cleared in order and
 * those after it are untouched; no parent callback, renumbering or deleted_ flag is involved.
 */
public final void systemRemoveAll()
   {
   if(previous_ != null)
      previous_.systemRemoveAll();
   systemRemoveDataMe();
   }

public final NodeBuilder formNodeBuilder()
   {
   return new NodeBuilder(this);
   }

public final boolean isPitchEnvelopeSet()
   {
   if(pitchEnvelopeNode_ != null) return true;
   else return false;
   }

/**
 * notifyParent is true, so the child's adapter nulls pitchEnvelopeNode_ and notifies the
 * environment.
 */
public final void clearPitchEnvelope(boolean deleteChildrenFirst)
   {
   if(pitchEnvelopeNode_ != null)
      pitchEnvelopeNode_.systemRemoveConnection(true,deleteChildrenFirst);
   }

/**
 * Creates the child on first call, so calling it just to look makes the child exist and be
 * written; isPitchEnvelopeSet tests without creating.
 */
public final GCSynthEnvelopeData getPitchEnvelope()
   {
   if(pitchEnvelopeNode_ == null)
      pitchEnvelopeNode_ = new GCSynthEnvelopeData(environment_,
         true,
         parentForPitchEnvelope_);
   return pitchEnvelopeNode_;
   }

public final boolean isShapeEnvelopeSet()
   {
   if(shapeEnvelopeNode_ != null) return true;
   else return false;
   }

public final void clearShapeEnvelope(boolean deleteChildrenFirst)
   {
   if(shapeEnvelopeNode_ != null)
      shapeEnvelopeNode_.systemRemoveConnection(true,deleteChildrenFirst);
   }

public final GCSynthEnvelopeData getShapeEnvelope()
   {
   if(shapeEnvelopeNode_ == null)
      shapeEnvelopeNode_ = new GCSynthEnvelopeData(environment_,
         true,
         parentForShapeEnvelope_);
   return shapeEnvelopeNode_;
   }

public final boolean isWaveformSet()
   {
   if(waveformNode_ != null) return true;
   else return false;
   }

public final void clearWaveform(boolean deleteChildrenFirst)
   {
   if(waveformNode_ != null)
      waveformNode_.systemRemoveConnection(true,deleteChildrenFirst);
   }

/**
 * A new waveform child is created with fixed default arguments on first call.
 */
public final GCWaveformData getWaveform()
   {
   if(waveformNode_ == null)
      waveformNode_ = new GCWaveformData(environment_,
         true,
         parentForWaveform_,
         "sine",
         0,
         0.5,
         0.01);
   return waveformNode_;
   }

/**
 * Same delivery pattern as fireCommitPerformed, with a per-parameter debug message.
 */
private final void fireIsAdvancedChanged(boolean value,Object source)
   {
   if(inEventCount_ > 0)
      Debug.println(new Object[]{"Already in event when fire ","isAdvanced"," event called"});
   else
      checkQueuedListeners();
   if(listenerList_ != null)
      {
      ++inEventCount_;
      listenerList_ = listenerList_.doIsAdvancedChanged(value,this,source);
      --inEventCount_;
      }
   }

/**
 * Fires even when the value is unchanged, unlike setIsAdvancedValueWithSource and setAllValues.
 */
public final GCSynthRingModulationData setIsAdvancedValue(boolean value)
   {
   isAdvancedValue_ = value;
   fireIsAdvancedChanged(value,null);
   return this;
   }

/**
 * Sets both copies with no events; rebuildParameters is its only caller here.
 */
private final GCSynthRingModulationData fullyUpdateIsAdvancedValue(boolean value)
   {
   isAdvancedValue_ = value;
   isAdvancedOutputValue_ = value;
   return this;
   }

public final boolean getIsAdvancedValue()
   {
   return isAdvancedValue_;
   }

public final GCSynthRingModulationData setIsAdvancedValueWithSource(boolean value,Object source)
   {
   if(value != isAdvancedValue_)
      {
      isAdvancedValue_ = value;
      fireIsAdvancedChanged(value,source);
      }
   return this;
   }

private final void fireBaseFrequencyChanged(double value,Object source)
   {
   if(inEventCount_ > 0)
      Debug.println(new Object[]{"Already in event when fire ","baseFrequency"," event called"});
   else
      checkQueuedListeners();
   if(listenerList_ != null)
      {
      ++inEventCount_;
      listenerList_ = listenerList_.doBaseFrequencyChanged(value,this,source);
      --inEventCount_;
      }
   }

public final GCSynthRingModulationData setBaseFrequencyValue(double value)
   {
   baseFrequencyValue_ = value;
   fireBaseFrequencyChanged(value,null);
   return this;
   }

private final GCSynthRingModulationData fullyUpdateBaseFrequencyValue(double value)
   {
   baseFrequencyValue_ = value;
   baseFrequencyOutputValue_ = value;
   return this;
   }

public final double getBaseFrequencyValue()
   {
   return baseFrequencyValue_;
   }

/**
 * Fires on every call, even when the value is unchanged, unlike the boolean WithSource setters.
 */
public final GCSynthRingModulationData setBaseFrequencyValueWithSource(double value,Object source)
   {
   baseFrequencyValue_ = value;
   fireBaseFrequencyChanged(value,source);
   return this;
   }

private final void fireInUseChanged(boolean value,Object source)
   {
   if(inEventCount_ > 0)
      Debug.println(new Object[]{"Already in event when fire ","inUse"," event called"});
   else
      checkQueuedListeners();
   if(listenerList_ != null)
      {
      ++inEventCount_;
      listenerList_ = listenerList_.doInUseChanged(value,this,source);
      --inEventCount_;
      }
   }

public final GCSynthRingModulationData setInUseValue(boolean value)
   {
   inUseValue_ = value;
   fireInUseChanged(value,null);
   return this;
   }

private final GCSynthRingModulationData fullyUpdateInUseValue(boolean value)
   {
   inUseValue_ = value;
   inUseOutputValue_ = value;
   return this;
   }

public final boolean getInUseValue()
   {
   return inUseValue_;
   }

public final GCSynthRingModulationData setInUseValueWithSource(boolean value,Object source)
   {
   if(value != inUseValue_)
      {
      inUseValue_ = value;
      fireInUseChanged(value,source);
      }
   return this;
   }

/**
 * nodeDeleted receives the removed node and its former neighbours; the add callbacks receive the
 * existing node and the new one.
 */
public interface GCSynthRingModulationParent
   {
   void nodeDeleted(GCSynthRingModulationData source,GCSynthRingModulationData previous,GCSynthRingModulationData next);
   void nodeAddedAfter(GCSynthRingModulationData source,GCSynthRingModulationData newItem);
   void nodeAddedBefore(GCSynthRingModulationData source,GCSynthRingModulationData newItem);
   }

private static final class PitchEnvelopeParentImpl
   implements GCSynthEnvelopeData.GCSynthEnvelopeParent
   {
   private final GCSynthRingModulationData baseData_;

   public PitchEnvelopeParentImpl(GCSynthRingModulationData baseData)
      {
      baseData_ = baseData;
      }

   /**
    * The field holds a single child, so the neighbour arguments are ignored; the field is nulled
    * and the environment told of the change.
    */
   public final void nodeDeleted(GCSynthEnvelopeData source,GCSynthEnvelopeData previous,GCSynthEnvelopeData next)
      {
      baseData_.pitchEnvelopeNode_ = null;
      baseData_.environment_.notifyOfChange();
      }

   /**
    * Additions in the child's chain leave pitchEnvelopeNode_ pointing at the same node.
    */
   public final void nodeAddedAfter(GCSynthEnvelopeData source,GCSynthEnvelopeData newItem)
      {
      }

   public final void nodeAddedBefore(GCSynthEnvelopeData source,GCSynthEnvelopeData newItem)
      {
      }
   }

private static final class ShapeEnvelopeParentImpl
   implements GCSynthEnvelopeData.GCSynthEnvelopeParent
   {
   private final GCSynthRingModulationData baseData_;

   public ShapeEnvelopeParentImpl(GCSynthRingModulationData baseData)
      {
      baseData_ = baseData;
      }

   public final void nodeDeleted(GCSynthEnvelopeData source,GCSynthEnvelopeData previous,GCSynthEnvelopeData next)
      {
      baseData_.shapeEnvelopeNode_ = null;
      baseData_.environment_.notifyOfChange();
      }

   public final void nodeAddedAfter(GCSynthEnvelopeData source,GCSynthEnvelopeData newItem)
      {
      }

   public final void nodeAddedBefore(GCSynthEnvelopeData source,GCSynthEnvelopeData newItem)
      {
      }
   }

private static final class WaveformParentImpl
   implements GCWaveformData.GCWaveformParent
   {
   private final GCSynthRingModulationData baseData_;

   public WaveformParentImpl(GCSynthRingModulationData baseData)
      {
      baseData_ = baseData;
      }

   public final void nodeDeleted(GCWaveformData source,GCWaveformData previous,GCWaveformData next)
      {
      baseData_.waveformNode_ = null;
      baseData_.environment_.notifyOfChange();
      }

   public final void nodeAddedAfter(GCWaveformData source,GCWaveformData newItem)
      {
      }

   public final void nodeAddedBefore(GCWaveformData source,GCWaveformData newItem)
      {
      }
   }

/**
 * Reading-side counterpart of constructWriter: for a recognised child tag the getter creates the
 * child if needed, loads its parameters and returns a builder for that child's own children; any
 * other name gives null. A repeated tag reuses the same child rather than adding another.
 */
public static final class NodeBuilder
   implements ShellReaderNode
   {
   private final GCSynthRingModulationData target_;
   public NodeBuilder(GCSynthRingModulationData target)
      {
      target_ = target;
      }

   public final ShellReaderNode newChild(String name,ShellParameterSource parameters)
      {
      if(name.equals("pitchEnvelope"))
         {
         target_.getPitchEnvelope().rebuildParameters(parameters);
         return new GCSynthEnvelopeData.NodeBuilder(target_.getPitchEnvelope());
         }
      else
         if(name.equals("shapeEnvelope"))
            {
            target_.getShapeEnvelope().rebuildParameters(parameters);
            return new GCSynthEnvelopeData.NodeBuilder(target_.getShapeEnvelope());
            }
         else
            if(name.equals("waveform"))
               {
               target_.getWaveform().rebuildParameters(parameters);
               return new GCWaveformData.NodeBuilder(target_.getWaveform());
               }
            else
               return null;
      }
   }

public static final class DelayedAfterAdder
   {
   private final GCSynthRingModulationData newItem_;
   private final GCSynthRingModulationData toAddAfter_;
   public DelayedAfterAdder(GCSynthRingModulationData toAddAfter,GCSynthRingModulationData newItem)
      {
      newItem_ = newItem;
      toAddAfter_ = toAddAfter;
      }

   /**
    * Splices after toAddAfter_'s successor at the time of this call, not the one present when the
    * adder was built.
    */
   public final void doAdd(Object source)
      {
      toAddAfter_.doAddAfter(newItem_,source);
      }

   public final GCSynthRingModulationData getNewItem()
      {
      return newItem_;
      }
   }

}
