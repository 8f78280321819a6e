/*
 * Holds one project-global scene event as a node in a doubly linked list of its siblings. The node
 * also carries two flags, a list of action children it owns, and two listener chains. Each flag
 * has an edited value, which the setters change, and an output value, which commit copies it into;
 * only the output values go to the shell writer, and rebuildParameters sets both at once when
 * reading. Structural edits keep every node's zero-based index current by renumbering from the
 * changed point to the tail, and insertions and deletions are reported to a PGSceneEventParent,
 * while action children report back through an inner parent object that keeps this node's head and
 * tail pointers current. Listener additions and removals are queued and merged only when an event
 * fires outside another event, and only some methods take the environment's lock.
 */
package org.syrabex.glitter.walnut.project.base;

import org.syrabex.glitter.project.GlitterSceneEvent;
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

/**
 * Description of Project Global Scene Event, used in list
 * Many of the functions are not multi-threaded (so category 3 data)
 */

public final class PGSceneEventData {


  ////////////////////////////////////////////////////////////////////////////////////////////
  // Parent interface
  ////////////////////////////////////////////////////////////////////////////////////////////

  public static interface PGSceneEventParent {
    
    /**
     * Receives the removed node and the neighbours it had, captured before its links were cleared,
     * so an implementation can repair head or tail pointers; systemRemoveConnection calls it
     * inside the environment lock and only when notifyParent is true.
     */
    public abstract void nodeDeleted (PGSceneEventData node, PGSceneEventData previous, PGSceneEventData next);
    /**
     * Called by doAddAfter only after the new node is linked and renumbered, so the parent sees a
     * consistent list; node is the existing node that newNode now follows.
     */
    public abstract void nodeAddedAfter (PGSceneEventData node, PGSceneEventData newNode);
    /**
     * Called by doAddBefore after linking and renumbering; node is the existing node that newNode
     * now precedes.
     */
    public abstract void nodeAddedBefore (PGSceneEventData node, PGSceneEventData newNode);
  }
  
  
  
  ////////////////////////////////////////////////////////////////////////////////////////////
  // Receiver Type
  //
  // Method of iterating through scene events
  ////////////////////////////////////////////////////////////////////////////////////////////
  
  
  public static interface PGSceneEventReceiver {
    public abstract boolean useData (PGSceneEventData pe);
  }
  
  

  ////////////////////////////////////////////////////////////////////////////////////////////
  // Static functions
  ////////////////////////////////////////////////////////////////////////////////////////////

  
  public static final int indexIn (PGSceneEventData query, PGSceneEventData[] array) {
    // Scans from the end and compares by identity, so with duplicates the highest index wins: for
    // [A, B, A] and A the result is 2. An empty array or a missing element gives -1.
    for (int i = array.length - 1 ; i >= 0 ; -- i) {
      if (array[i] == query) {
        return i;
      }
    }
    return -1;
  }
  
  
 
  
  ////////////////////////////////////////////////////////////////////////////////////////////
  // Linking
  ////////////////////////////////////////////////////////////////////////////////////////////
    
  
  private PGSceneEventData previous_;
  // reference last
  
  
  

  private PGSceneEventData next_;
  // reference last
    
  
  private final WalnutEnvironment environment_;
  // reference last
  
  
  
  
  private final boolean isFresh_;

  
  
  
  /**
   * Head of the index listener chain; stays null until the first addNodeRefIndexInParentListener,
   * and nodeRefIndexChanged skips notification while it is null.
   */
  private NodeIndexInParentListenersListNode nodeRefIndexInParentListenerList_ = null;
  
  
  
  /**
   * Zero-based position among siblings, the head being 0; updateIndexesForward and the two move
   * methods keep it equal to the number of nodes before this one, while systemForceLinks sets it
   * directly.
   */
  private int nodeRefIndexInParent_;
  // reference last
  
  
  
  
  private PGSceneEventParent generalParent_;
  // reference last
    
  
  
  
  private boolean active_ = true;
  
  
  /**
   * Taken from the environment at construction and returned by getResidentUID; it never changes
   * afterwards.
   */
  private final int uid_;
  // Parent by-ref unique key IPostPackSaver/ISystemChild
  
  
  

  ////////////////////////////////////////////////////////////////////////////////////////////
  // The listener data
  ////////////////////////////////////////////////////////////////////////////////////////////
  
  
  
  private static final class ListenerList {
    /**
     * Every walk of the chain treats a null from get() as a dead entry and unlinks it.
     */
    private final ReferenceTool<PGSceneEventListener> listener_;
    // reference last
    
    
    private ListenerList previous_;
    // reference last
    
    
    public ListenerList (PGSceneEventListener listener, boolean isWeakReference, ListenerList previous) {
      // The weak flag only goes to ReferenceTool; the chain never reads it again.
      listener_ = new ReferenceTool<PGSceneEventListener> (listener, isWeakReference);
      previous_ = previous;
    }
    
    
    /**
     * Recurses along previous_ to the oldest entry and hangs the given chain there;
     * checkQueuedListeners uses it to splice queued additions in front of the live chain.
     * Recursion depth equals the chain length.
     */
    private final void attach (ListenerList list) {
      if (previous_ == null) {
        previous_ = list;
      } else {
        previous_.attach (list);
      }
    }
    

    
    /**
     * Returns the chain with the first live entry equal to toRemove cut out, dropping dead entries
     * met before that match; entries after the match are left untouched. Example: C, dead, B, A
     * with B removed gives C, A. Without a match the chain comes back minus the dead entries it
     * passed.
     */
    private final ListenerList getWithRemoved (PGSceneEventListener toRemove) {
      PGSceneEventListener l = listener_.get ();
      if (l == null) {
        if (previous_ != null) {
          return previous_.getWithRemoved (toRemove);
        }
        return null;
      }
      // Only the first match goes, so a listener registered twice keeps its other entry.
      if (l == toRemove) {
        return previous_;
      }
      if (previous_ != null) {
        previous_ = previous_.getWithRemoved (toRemove);
      }
      return this;
    }
    
    
    
    
    
    /**
     * Recurses into older entries before calling this one, so listeners hear the commit oldest
     * first; each level returns the entry that stands in its place, letting dead entries and
     * declined ones drop out in one pass.
     */
    private final ListenerList doCommit (PGSceneEventData parent, Object sourceMaybeNull) {
      if (previous_ != null) {
        previous_ = previous_.doCommit (parent, sourceMaybeNull);
      }
      PGSceneEventListener l = listener_.get ();
      if (l == null) {
        return previous_;
      } else {
        ListenerOption option = l.pGSceneEventCommitPerformed (parent, sourceMaybeNull);
        // A null option keeps the listener; only an explicit non-keep answer removes it.
        if (option != null) {
          if (!option.isShouldKeep ()) {
            return previous_;
          } 
        }
        return this;
      }
    }

    

    /**
     * Same shape as doCommit for the single-ref-lost callback: oldest first, with dead or declined
     * entries unlinked as the recursion unwinds.
     */
    private final ListenerList doSingleRefLost (PGSceneEventData parent, Object ref) {
      if (previous_ != null) {
        previous_ = previous_.doSingleRefLost (parent, ref);
      }
      PGSceneEventListener l = listener_.get ();
      if (l == null) {
        return previous_;
      }

      ListenerOption option = l.pGSceneEventSingleRefLost (parent, ref);
      if (option != null) {
        if (!option.isShouldKeep ()) {
          return previous_;
        } 
      }
      return this;
    }

    


    /**
     * Notifies every live entry oldest first but neither prunes nor returns a chain, since
     * fireNodeDeleted discards the whole chain right after.
     */
    private final void doNodeDeleted (PGSceneEventData parent, Object source) {
      if (previous_ != null) {
        previous_.doNodeDeleted (parent, source);
      }
      PGSceneEventListener l = listener_.get ();
      if (l != null) {
        l.pGSceneEventDeleted (parent, source);
      }
    }


    /**
     * Flag change callbacks return nothing to act on, so only dead entries are pruned here; the
     * same holds for the scene-start and active walks below.
     */
    private final ListenerList doIsClickedChanged (boolean value, PGSceneEventData parent, Object source) {
      if (previous_ != null) {
        previous_ = previous_.doIsClickedChanged (value, parent, source);
      }
      PGSceneEventListener l = listener_.get ();
      if (l == null) {
        return previous_;
      } else {
        l.isClickedChanged (parent, value, source);
        return this;
      }
    }

    
    private final ListenerList doIsSceneStartChanged (boolean value, PGSceneEventData parent, Object source) {
      if (previous_ != null) {
        previous_ = previous_.doIsSceneStartChanged (value, parent, source);
      }
      PGSceneEventListener l = listener_.get ();
      if (l == null) {
        return previous_;
      } else {
        l.isSceneStartChanged (parent, value, source);
        return this;
      }
    }

    
    private final ListenerList doActiveChanged (PGSceneEventData parent, boolean newValue, Object source) {
      if (previous_ != null) {
        previous_ = previous_.doActiveChanged (parent, newValue, source);
      }
      PGSceneEventListener l = listener_.get ();
      if (l == null) {
        return previous_;
      } else {
        l.pGSceneEventActiveStateChanged (parent, newValue, source);
        return this;
      }
    }
    

  }
  
  
  /**
   * Live listener chain, newest at the head and linked through previous_; only the fire methods
   * walk it.
   */
  private ListenerList listenerList_ = null;
  // reference last
  
  private ListenerList listenerListQueue_ = null;
  // reference last
  
  private ListenerList listenerListRemoveQueue_ = null;
  // reference last
  
  
  private int inEventCount_ = 0;
  // single ref safe
  
  
  private boolean deleted_ = false;
  // Safe
  

  
  private final ActionsParentImpl parentForActions_;
  // reference last
  
  
  
  
  private PGActionUseData actionsMultiEnd_;
  // reference last
  
  private PGActionUseData actionsMultiStart_;
  // reference last
  
  

  private final SimpleVector<ActionsInPGSceneEventListener> actionsListeners_;
  // reference last
  
  
  
  private boolean isClickedValue_ = false;
  
  /**
   * Committed isClicked value; commitBase copies the edited value here and constructWriter writes
   * only this one, so an edit reaches output only after a commit.
   */
  private boolean isClickedOutputValue_ = false;
  
  
  /**
   * Edited scene-start value, changed by the setters and by setAllValues.
   */
  private boolean isSceneStartValue_ = false;
  
  /**
   * Committed scene-start value, the one constructWriter writes.
   */
  private boolean isSceneStartOutputValue_ = false;


  
  
  /**
   * Collected in list order by getAllRelatedSceneEventPeers and read by the neighbour peer
   * getters.
   */
  private GlitterSceneEvent relatedSceneEventPeer_;
  // reference last
  // Never sync
  
  
  
  
  ////////////////////////////////////////////////////////////////////////////////////////////
  // Constructor
  ////////////////////////////////////////////////////////////////////////////////////////////
  
  

  public PGSceneEventData (WalnutEnvironment environment, 
                           boolean isFresh,
                           PGSceneEventParent generalParent,
                           GlitterSceneEvent relatedSceneEventPeer,
                           boolean isClicked,
                           boolean isSceneStart) {
    // The UID is allocated first, so environment must be non-null.
    uid_ = environment.allocateUID ();
    environment_ = environment;
    
    relatedSceneEventPeer_ = relatedSceneEventPeer;
    
    generalParent_ = generalParent;
    
    isFresh_ = isFresh;
    
    // Starts at 0; the linking methods renumber it once the node joins a list.
    nodeRefIndexInParent_ = 0;
    
    // The helper only stores the reference during construction.
    parentForActions_ = new ActionsParentImpl (this);
    actionsMultiEnd_ = null;
    actionsMultiStart_ = null;
    actionsListeners_ = new SimpleVector<ActionsInPGSceneEventListener> ();
    
    // Edited and output values start equal, so a new node writes its initial flags even before any
    // commit.
    isClickedValue_ = isClicked;
    isClickedOutputValue_ = isClicked;
    isSceneStartValue_ = isSceneStart;
    isSceneStartOutputValue_ = isSceneStart;
  }
  
  
  
  
  ////////////////////////////////////////////////////////////////////////////////////////////
  // Copy
  ////////////////////////////////////////////////////////////////////////////////////////////
  
  
  public final void copyAllParametersFrom (PGSceneEventData source) {
    // Copies only the two edited flags, not links, actions or active state, firing a change event
    // for each flag that differs; output values stay as they were until the next commit.
    setAllValues (source.isClickedValue_, source.isSceneStartValue_);
  }
  

  
  
  
  /**
   * Fires an event only for a flag that actually changes, with a null source, unlike
   * setIsClickedValue which fires every time.
   */
  public final PGSceneEventData setAllValues (boolean isClicked, boolean isSceneStart) {
    // Set single value
    if (isClickedValue_ != isClicked) {
      isClickedValue_ = isClicked;
      fireIsClickedChanged (isClicked, null);
    }
    
    
    if (isSceneStartValue_ != isSceneStart) {
      isSceneStartValue_ = isSceneStart;
      fireIsSceneStartChanged (isSceneStart, null);
    }
  
    return this;
  }
  
  
  
  
  
  /**
   * Single level
   */
  public final boolean isParameterMatches (PGSceneEventData other) {
    // Compares edited values only; output values, active state and action children are ignored.
    if (other.isClickedValue_ != isClickedValue_) {
      return false;
    }
    
    if (other.isSceneStartValue_ != isSceneStartValue_) {
      return false;
    }
    
    return true;
  }
  
  
  
  
  
  ////////////////////////////////////////////////////////////////////////////////////////////
  // Support for generic iterate
  ////////////////////////////////////////////////////////////////////////////////////////////
  
  
  public final PGSceneEventData getNext () {
    return next_;
  }
  
  
  public final int getResidentUID () {
    return uid_;
  }
  
  
  
  /**
   * Fires even when v equals the current value, and the listeners run while the environment lock
   * is held.
   */
  public final void setActive (boolean v, Object source) {
    synchronized (environment_.getLockObject ()) {
      active_ = v;
      fireActiveChanged (v, source);
    }
  }
  
  
  
  public final boolean isActive () {
    synchronized (environment_.getLockObject ()) {
      return active_;
    }
  }
  
  
  
  
  
  ////////////////////////////////////////////////////////////////////////////////////////////
  // Construction & Destruction
  ////////////////////////////////////////////////////////////////////////////////////////////
  
  
  public final void constructWriterIn (String myTag, ShellDirectWriterNode parent, boolean doPrevious) {
    // Recursing to the previous node first makes nodes write head to tail; called on the tail with
    // doPrevious true it writes the whole list, with recursion depth equal to the list length.
    if (doPrevious) {
      if (previous_ != null) {
        previous_.constructWriterIn (myTag, parent, doPrevious);
      }
    }
    
    
    // An inactive node gets no child entry at all, while the walk still covers the nodes before
    // it.
    if (active_) {
      ShellDirectWriterNode node = parent.addChild (myTag);
      constructWriter (node);
    }
  }
    
    
  
  /**
   * Writes the committed flags, then the action children under the tag actions, starting from the
   * tail with doPrevious true so they come out head to tail, then closes the node. On an inactive
   * node nothing is written, endNode included.
   */
  public final void constructWriter (ShellDirectWriterNode node) {
    if (active_) {
      node.setBooleanParameter ("isClicked", isClickedOutputValue_);

      node.setBooleanParameter ("isSceneStart", isSceneStartOutputValue_);

      if (actionsMultiEnd_ != null) {
        actionsMultiEnd_.constructWriterIn ("actions", node, true);
      }
      
      node.endNode ();
    }
  }
  
  
  
  /**
   * Counts this node plus every node before it, so on the tail it gives the list length. Example:
   * head active, middle inactive, tail active with includeInactive false: the head gives 1, the
   * middle 1, the tail 2.
   */
  public final int getListLength (boolean includeInactive) {
    if (previous_ != null) {
      if (includeInactive) {
        return previous_.getListLength (includeInactive) + 1;
        
      } else {
        if (active_) {
          return previous_.getListLength (includeInactive) + 1;
          
        } else {
          return previous_.getListLength (includeInactive);
        }
      }
      
    } else {
      if (includeInactive) {
        return 1;
        
      } else {
        if (active_) {
          return 1;
          
        } else {
          return 0;
        }
      }
    }
  }
  
  
  
  
  
  
  
  /**
   * Links next directly after this and renumbers from next onward; any node that was already after
   * this is replaced without being relinked.
   */
  public final void append (PGSceneEventData next) {
    next.previous_ = this;
    
    next_ = next;
    
    next.updateIndexesForward (nodeRefIndexInParent_);
  }
  
  
  /**
   * Gives this node previousIndex + 1, then repeats for every following node up to the tail; index
   * listeners fire only for nodes whose index actually changes. Example: previousIndex 1 gives
   * this node 2 and its successor 3.
   */
  private final void updateIndexesForward (int previousIndex) {
    int newIndex = (previousIndex + 1);
    if (newIndex != nodeRefIndexInParent_) {
      nodeRefIndexInParent_ = newIndex;
      nodeRefIndexChanged ();
    }
    
    
    if (next_ != null) {
      next_.updateIndexesForward (nodeRefIndexInParent_);
    }    
  }
  
  
  
  /**
   * Overwrites links, index and parent without touching neighbours or firing index listeners, so
   * callers must set every node of a list consistently, as actionsRearrange and setActionsTo do.
   */
  public final void systemForceLinks (
    PGSceneEventData newPrevious, 
    PGSceneEventData newNext, 
    int refIndexInParent,
    PGSceneEventParent myNewParent) {

    nodeRefIndexInParent_ = refIndexInParent;
    
    generalParent_ = myNewParent;
    
    previous_ = newPrevious;
    
    next_ = newNext;
  }
  
  
  
  
  
  
  /**
   * Inserts newItem between this node and the old next, renumbers from newItem to the tail, then
   * tells the parent; source is not used in the body.
   */
  private final void doAddAfter (PGSceneEventData newItem, Object source) {
    PGSceneEventData oldNext = next_;
    
    newItem.previous_ = this;
    newItem.next_ = oldNext;
    if (oldNext != null) {
      oldNext.previous_ = newItem;
    }
    next_ = newItem;

    // newItem gets this node's index + 1 and every later node moves up by one.
    newItem.updateIndexesForward (nodeRefIndexInParent_);
    
    generalParent_.nodeAddedAfter (this, newItem);
  }
  
  

  
  
  /**
   * Inserts newItem in front of this node: newItem takes this node's index, and this node plus
   * every later one moves up one. Example: this at 3 gives newItem 3 and this 4.
   */
  private final void doAddBefore (PGSceneEventData newItem, Object source) {
    PGSceneEventData oldPrevious = previous_;
    
    newItem.next_ = this;
    newItem.previous_ = oldPrevious;
    if (oldPrevious != null) {
      oldPrevious.next_ = newItem;
    }
    previous_ = newItem;
    
    // Assigned directly rather than through updateIndexesForward, so newItem's index listeners are
    // not fired for this step.
    newItem.nodeRefIndexInParent_ = nodeRefIndexInParent_;
    updateIndexesForward (nodeRefIndexInParent_);
    
    generalParent_.nodeAddedBefore (this, newItem);
  }
  
  
  
  /**
   * Creates the node now, with its UID and this node's parent, but links it only when
   * DelayedAfterAdder.doAdd runs, so the caller can configure it first.
   */
  public final DelayedAfterAdder delayedAddAfter (GlitterSceneEvent relatedSceneEventPeer, boolean isClicked, boolean isSceneStart) {
    PGSceneEventData newItem = new PGSceneEventData (environment_, true, generalParent_, relatedSceneEventPeer, isClicked, isSceneStart);
    return new DelayedAfterAdder (this, newItem);
  }
  
  
  
  
  
  
  /**
   * Holds a prepared node and its anchor; unlike ActionsNodeAdder it keeps no flag recording
   * whether the add already happened.
   */
  public static final class DelayedAfterAdder {
    private final PGSceneEventData newItem_;
    private final PGSceneEventData toAddAfter_;
    
    public DelayedAfterAdder (PGSceneEventData toAddAfter, PGSceneEventData newItem) {
      newItem_ = newItem;
      toAddAfter_ = toAddAfter;
    }
    
    
    
    /**
     * Links after the anchor as the list stands at call time, not as it stood when the adder was
     * made.
     */
    public final void doAdd (Object source) {
      toAddAfter_.doAddAfter (newItem_, source);
    }
    
    
    
    public final PGSceneEventData getNewItem () {
      return newItem_;
    }
  }
  
  
  
  
  
  
  /**
   * The new node shares this node's environment and parent and is marked fresh.
   */
  public final PGSceneEventData addAfter (GlitterSceneEvent relatedSceneEventPeer, boolean isClicked, boolean isSceneStart, Object source) {
    PGSceneEventData newItem = new PGSceneEventData (environment_, true, generalParent_, relatedSceneEventPeer, isClicked, isSceneStart);
    doAddAfter (newItem, source);
    return newItem;
  }
  

  
  
  public final PGSceneEventData addBefore (GlitterSceneEvent relatedSceneEventPeer, boolean isClicked, boolean isSceneStart, Object source) {
    PGSceneEventData newItem = new PGSceneEventData (environment_, true, generalParent_, relatedSceneEventPeer, isClicked, isSceneStart);
    doAddBefore (newItem, source);
    return newItem;
  }
  
  
  
  
  
  /**
   * Swaps this node with its predecessor along with their indexes; a head node stays where it is.
   * Example: A0 B1 C2 with B moved gives B0 A1 C2. No parent callback is made.
   */
  public final void moveTowardHead () {
    if (previous_ != null) {
      PGSceneEventData oldPrevious = previous_;
      
      oldPrevious.next_ = next_;
      if (next_ != null) {
        next_.previous_ = oldPrevious;
      }
      
      next_ = oldPrevious;
      
      -- this.nodeRefIndexInParent_;
      
      
      
      // previous_ still refers to oldPrevious at this point; the next line reassigns it.
      previous_.nodeRefIndexInParent_ ++;
      previous_ = oldPrevious.previous_;
      if (previous_ != null) {
        previous_.next_ = this;
      }
      
      oldPrevious.previous_ = this;
      
      // Both swapped nodes fire their index listeners; next_ is now the former predecessor.
      this.nodeRefIndexChanged ();
      next_.nodeRefIndexChanged ();
    }
  }
  
 
  
  
  private final void nodeRefIndexChanged () {
    if (nodeRefIndexInParentListenerList_ != null) {
      nodeRefIndexInParentListenerList_.doIndexChanged (nodeRefIndexInParent_);
    }
  }
  
  
  
  
  /**
   * Mirror of moveTowardHead that swaps with the successor; a tail node stays where it is.
   * Example: A0 B1 C2 with B moved gives A0 C1 B2. No parent callback is made.
   */
  public final void moveTowardTail () {
    if (next_ != null) {
      PGSceneEventData oldNext = next_;
      
      oldNext.previous_ = previous_;
      if (previous_ != null) {
        previous_.next_ = oldNext;
      }

     previous_ = oldNext; 

      
      ++ this.nodeRefIndexInParent_;
      oldNext.nodeRefIndexInParent_ --;      
      
      
      next_ = oldNext.next_;
      if (next_ != null) {
        next_.previous_ = this;
      }
      
      oldNext.next_ = this;
      this.nodeRefIndexChanged ();
      oldNext.nodeRefIndexChanged ();
    }    
  }
  
  
  public final int getNodeRefIndexInParent () {
    return nodeRefIndexInParent_;
  }
  
  
  
  
  /**
   * New listeners go in front of the chain; the same listener can be added more than once.
   */
  public final void addNodeRefIndexInParentListener (NodeIndexInParentListener l) {
    nodeRefIndexInParentListenerList_ = new NodeIndexInParentListenersListNode (l, nodeRefIndexInParentListenerList_);
  }
  
  
  /**
   * The head of the chain can change on removal, hence the reassignment.
   */
  public final void removeNodeRefIndexInParentListener (NodeIndexInParentListener l) {
    if (nodeRefIndexInParentListenerList_ != null) {
      nodeRefIndexInParentListenerList_ = nodeRefIndexInParentListenerList_.getRemoved (l);
    }
  }
  
  
  
  
  

  /**
   * Recurses to the tail and attaches there, so cost and stack depth grow with the list length.
   */
  public final void appendEnd (PGSceneEventData newData) {
    if (next_ != null) {
      next_.appendEnd (newData);
      
    } else {      
      newData.previous_ = this;
      next_ = newData;
      newData.updateIndexesForward (nodeRefIndexInParent_);
    }
  }
  
  
  
  
  /**
   * Links previous in front of this node and renumbers from this node onward, starting after
   * previous's index; previous's former next_ and this node's former previous_ are overwritten,
   * not relinked.
   */
  public final void prepend (PGSceneEventData previous) {
    previous.next_ = this;
    
    previous_ = previous;
    
    updateIndexesForward (previous.nodeRefIndexInParent_);
  }
  
  
  /**
   * Links next after this node, then this node takes next's index and next plus every later node
   * moves up one. doAddActionsImpl_1 uses the same-named method on a new child so it goes before
   * the old head: old head at 0 gives new child 0 and old head 1.
   */
  public final void postpend (PGSceneEventData next) {
    next.previous_ = this;
    
    next_ = next;
    
    this.nodeRefIndexInParent_ = next.nodeRefIndexInParent_;
    next.updateIndexesForward (nodeRefIndexInParent_);
  }
  
  
  
  public final PGSceneEventData getPrevious () {
    return previous_;
  }
  
  
  
  ////////////////////////////////////////////////////////////////////////////////////////////
  // Listeners
  ////////////////////////////////////////////////////////////////////////////////////////////
  
  
  private static final boolean contains (PGSceneEventListener l, ListenerList list) {
    // Compares live entries by identity, so a dead entry never matches a non-null listener.
    while (list != null) {
      if (list.listener_.get () == l) {
        return true;
      }
      
      list = list.previous_;
    }
    
    return false;
  }
  
  
  
  /**
   * Additions are queued even during an event. If the listener has a pending removal, that removal
   * is cancelled and one matching entry leaves the live chain now, so after the next merge the new
   * entry stands in for it.
   */
  public final void addListener (PGSceneEventListener l, boolean isWeakReference) {
    synchronized (environment_.getLockObject ()) {
      listenerListQueue_ = new ListenerList (l, isWeakReference, listenerListQueue_);
      
      if (contains (l, listenerListRemoveQueue_)) {
        listenerListRemoveQueue_ = listenerListRemoveQueue_.getWithRemoved (l);
        if (listenerList_ != null) {
          listenerList_ = listenerList_.getWithRemoved (l);
        }
      }
    }
  }
  
  
  
  
  
  
  /**
   * The removal is queued for the next merge and also drops one matching entry from the add queue,
   * so a listener added and then removed before any event never reaches the live chain.
   */
  public final void removeListener (PGSceneEventListener l) {
    synchronized (environment_.getLockObject ()) {
      listenerListRemoveQueue_ = new ListenerList (l, true, listenerListRemoveQueue_);
      if (listenerListQueue_ != null) {
        listenerListQueue_ = listenerListQueue_.getWithRemoved (l);
      }
    }
  }
  
  
  
  
  
  /**
   * Applies queued removals to the live chain first, then places queued additions in front of it;
   * the fire methods call it only when inEventCount_ is zero.
   */
  private final void checkQueuedListeners () {
    if (listenerListRemoveQueue_ != null) {
      ListenerList end = listenerListRemoveQueue_;
      
      // The loop stops once the live chain is empty; the rest of the removal queue is discarded
      // with it.
      while ((end != null) && (listenerList_ != null)) {
        PGSceneEventListener l = end.listener_.get ();
        listenerList_ = listenerList_.getWithRemoved (l);
        
        end = end.previous_;
      }
      
      listenerListRemoveQueue_ = null;
    }
    
    
    if (listenerListQueue_ != null) {
      if (listenerList_ != null) {
        // The live chain hangs off the oldest queued entry, so the newest addition ends up at the
        // head.
        listenerListQueue_.attach (listenerList_);
      }
      listenerList_ = listenerListQueue_;
      
      listenerListQueue_ = null;
    }
  }
  
  
  
  
  
  
  /**
   * Inside another event the queues are left unmerged so the outer walk's chain is not reshaped,
   * but this walk still runs; the count is raised around the walk so listeners that call back in
   * take that path.
   */
  private final void fireCommitPerformed () {
    if (inEventCount_ > 0) {
      Debug.println ("Already in event when fire commit called");
    } else {
      checkQueuedListeners ();
    }

    if (listenerList_ != null) {
      ++ inEventCount_;
      listenerList_ = listenerList_.doCommit (this, null);
      -- inEventCount_;
    }
  }
  
  
  
  
  /**
   * Same as fireCommitPerformed except that listeners receive the given source.
   */
  private final void fireCommitWithSourcePerformed (Object source) {
    if (inEventCount_ > 0) {
      Debug.println ("Already in event when fire commit called");
    } else {
      checkQueuedListeners ();
    }

    if (listenerList_ != null) {
      ++ inEventCount_;
      listenerList_ = listenerList_.doCommit (this, source);
      -- inEventCount_;
    }
  }
  
  

  
  /**
   * Passes ref to each listener; pruning follows the same rules as the commit walk.
   */
  private final void fireSingleRefLost (Object ref) {
    if (inEventCount_ > 0) {
      Debug.println ("Already in event when fire single ref lost event called");
    } else {
      checkQueuedListeners ();
    }

    if (listenerList_ != null) {
      ++ inEventCount_;
      listenerList_ = listenerList_.doSingleRefLost (this, ref);
      -- inEventCount_;
    }
  }
  
  
  
  /**
   * Every live listener hears of the deletion once, then the chain is dropped so no later event
   * reaches them.
   */
  private final void fireNodeDeleted (Object source) {
    if (inEventCount_ > 0) {
      Debug.println ("Already in event when fire node delete called");
    } else {
      checkQueuedListeners ();
    }

    if (listenerList_ != null) {
      ++ inEventCount_;
      listenerList_.doNodeDeleted (this, source);
      listenerList_ = null;
      -- inEventCount_;
    }
  }
  

  
  
  
  
  ////////////////////////////////////////////////////////////////////////////////////////////
  // Finals and commit
  ////////////////////////////////////////////////////////////////////////////////////////////
  
  
  public final boolean isFresh () {
    return isFresh_;
  }
  
  
  
  
  /**
   * Publishes the edited flags and fires commit listeners, then tells the environment of a change,
   * all inside the lock, so listeners run holding it.
   */
  public final void commit () {
    synchronized (environment_.getLockObject ()) {
      commitNoLock ();
      environment_.notifyOfChange ();
    }
  }
  
  
  
  /**
   * For callers already holding the lock; it does not call notifyOfChange.
   */
  public final void commitNoLock () {
    commitBase ();
    fireCommitPerformed ();
  }
  
  
  
  
  /**
   * Copies the edited flags into the output flags that constructWriter reads.
   */
  private final void commitBase () {
    isClickedOutputValue_ = isClickedValue_;
    
    isSceneStartOutputValue_ = isSceneStartValue_;

  }
  
  
  

  /**
   * Locked variant that passes source on to commit listeners.
   */
  public final void commitWithSource (Object source) {
    synchronized (environment_.getLockObject ()) {
      commitNoLockWithSource (source);
      environment_.notifyOfChange ();
    }
  }
  
  
  
  
  /**
   * Lock-free variant with source, again without notifyOfChange.
   */
  public final void commitNoLockWithSource (Object source) {
    commitBase ();
    fireCommitWithSourcePerformed (source);
  }
  
  

  
  
  /**
   * Each flag falls back to its current edited value when the source has no entry; both edited and
   * output values are set and no change events fire.
   */
  public final void rebuildParameters (ShellParameterSource parameters) {

    fullyUpdateIsClickedValue (parameters.requestBooleanValue ("isClicked", isClickedValue_));

    fullyUpdateIsSceneStartValue (parameters.requestBooleanValue ("isSceneStart", isSceneStartValue_));

  }
  
  
  
  
  
  ////////////////////////////////////////////////////////////////////////////////////////////
  // Remove
  ////////////////////////////////////////////////////////////////////////////////////////////
  
  
  public final void deleteThisNode (boolean deleteChildrenFirst) {
    // Always asks for the parent to be notified.
    systemRemoveConnection (true, deleteChildrenFirst);
  }
  
  
  
  /**
   * Throws on a second call for the same node, before the lock is taken.
   */
  public final void systemRemoveConnection (boolean notifyParent, boolean deleteChildrenFirst) {
    if (deleted_) {
      throw new RuntimeException ("Deleted twice!");
    }
    deleted_ = true;
    
    synchronized (environment_.getLockObject ()) {
      
      // Patch a gap in the list
      PGSceneEventData previous = previous_;
      PGSceneEventData next = next_;
      // previous and next are captured first because systemRemoveDataMe clears this node's links.
      if (previous != null) {
        previous.next_ = next;
      }

      if (next != null) {
        next.previous_ = previous;
        
        // Renumbers from next using the predecessor's index, or -1 when the head is removed so
        // next becomes 0. Example: A0 B1 C2 with B removed gives C index 1.
        next.updateIndexesForward ((previous == null) ? -1 : previous.nodeRefIndexInParent_);
      }
    
      // Remove the children
      if (deleteChildrenFirst) {
        // With deleteChildrenFirst each action child is removed one by one and actions listeners
        // get allActionsRemoved; otherwise systemRemoveDataMe clears them through systemRemoveAll
        // without that event.
        systemBaseRemoveAllActions (deleteChildrenFirst);
      }
      
      systemRemoveDataMe ();
      
      // The parent gets the neighbours captured above, since this node's own links are already
      // null here.
      if (notifyParent && (generalParent_ != null)) {
        generalParent_.nodeDeleted (this, previous, next);
      }
    }
  }
  
  
  
  
  /**
   * Clears the action children, notifies and then discards the listeners, and unlinks this node;
   * it neither patches neighbours nor sets deleted_.
   */
  private final void systemRemoveDataMe () {
    if (actionsMultiEnd_ != null) {
      actionsMultiEnd_.systemRemoveAll ();
      actionsMultiEnd_ = null;
      actionsMultiStart_ = null;
    }
    
    fireNodeDeleted (null);
    
    previous_ = null;
    next_ = null;
  }
  
  
  
  
  /**
   * Tears down this node and every node before it, head first; neighbours are not patched,
   * deleted_ is not set and no parent is told.
   */
  public final void systemRemoveAll () {
    if (previous_ != null) {
      previous_.systemRemoveAll ();
    }
    
    systemRemoveDataMe ();
  }
  
  
  
  
  ////////////////////////////////////////////////////////////////////////////////////////////
  // Builder Class (for serialization)
  ////////////////////////////////////////////////////////////////////////////////////////////
  
  
  public final NodeBuilder formNodeBuilder () {
    return new NodeBuilder (this);
  }
  
  
  
  
  
  /**
   * Reader callback: a child named actions appends a new action child at the end, which fires
   * actionsAdded, loads its parameters and returns that child's builder for deeper nodes; other
   * names return null.
   */
  public static final class NodeBuilder implements ShellReaderNode {
    
    
    private final PGSceneEventData target_;
    

    
    public NodeBuilder (PGSceneEventData target) {
      target_ = target;
    }
    
    
    
    
    public final ShellReaderNode newChild (String name, ShellParameterSource parameters) {
      if (name.equals ("actions")) {
        PGActionUseData newData = target_.addActions ();
        newData.rebuildParameters (parameters);
        return new PGActionUseData.NodeBuilder (newData);
      }
      
      return null;
    }
    
  }
  
  
  
  
  
  
  ////////////////////////////////////////////////////////////////////////////////////////////
  // Children management
  ////////////////////////////////////////////////////////////////////////////////////////////

  
  public final PGActionUseData getActionsByResidentUID (int uid) {
    // Linear search from the head by UID; null when no child has it.
    PGActionUseData current = actionsMultiStart_;
    while (current != null) {
      if (current.getResidentUID () == uid) {
        return current;
      }
      
      current = current.getNext ();
    }
    
    return null;
  }
  
  
  
  
  /**
   * Try not to use these methods
   */
  public final PGActionUseData getActionsFirst () {
    return actionsMultiStart_;
  }
  
  /**
   * Try not to use these methods
   */
  public final PGActionUseData getActionsLast () {
    return actionsMultiEnd_;
  }
  
  
  
  
  
  
  /**
   * The position counts only the nodes before the child that pass the filter, while the child
   * itself matches whether active or not. Example: A active, B inactive, then C gives 1 with
   * includeInactive false and 2 with true.
   */
  public final int indexOfActions (PGActionUseData child, boolean includeInactive) {
    PGActionUseData current = actionsMultiStart_;
    int currentIndex = 0;
    while (current != null) {
      if (current == child) {
        return currentIndex;
      }
      
      if (includeInactive || current.isActive ()) {
        ++ currentIndex;
      }
      current = current.getNext ();
    }
    
    return -1;
  }
  
  
  
  
  /**
   * Counts every node, inactive ones included; a negative or too-large index gives null.
   */
  public final PGActionUseData getActionsQuiet (int requestIndex) {
    PGActionUseData current = actionsMultiStart_;
    int currentIndex = 0;
    while (current != null) {
      if (currentIndex == requestIndex) {
        return current;
      }
      
      ++ currentIndex;
      current = current.getNext ();
    }
    
    return null;
  }
  

  
  
  /**
   * Walks head to tail and stops at the first false from the receiver.
   */
  public final void iterateActions (PGActionUseData.PGActionUseReceiver receiver) {
    PGActionUseData current = actionsMultiStart_;
    while (current != null) {
      if (!receiver.useData (current)) {
        return;
      }
      
      current = current.getNext ();
    }
  }
  
  
  
  
  
  /**
   * Walks from the tail, reading each child's predecessor before removing it. Children are removed
   * with notifyParent false so ActionsParentImpl is not called per child, and one
   * allActionsRemoved event follows. Returns the number removed, without taking the lock or
   * notifying the environment.
   */
  private final int systemBaseRemoveAllActions (boolean deleteChildrenFirst) {
    PGActionUseData child = actionsMultiEnd_;
    int count = 0;
    
    while (child != null) {
      ++ count;
      
      PGActionUseData previous = child.getPrevious ();
      child.systemRemoveConnection (false, deleteChildrenFirst);
      
      child = previous;
    }
    
    actionsMultiEnd_ = null;
    actionsMultiStart_ = null;
    
    fireActionsAllRemoved ();
    
    return count;
  }
  
  
  
  

  
  /**
   * Appends at the tail; on an empty list the child becomes both head and tail, and prepend links
   * it after the old tail and numbers it.
   */
  private final void doAddActionsImpl (PGActionUseData newChild) {
    if (actionsMultiEnd_ != null) {
      newChild.prepend (actionsMultiEnd_);
    }
    actionsMultiEnd_ = newChild;
    if (actionsMultiStart_ == null) {
      actionsMultiStart_ = newChild;
    }
    
    fireActionsAdded (newChild);
  }
  
  
  
  
  /**
   * The child and its UID are created now and linked only when ActionsNodeAdder.doAddChild runs.
   */
  public final ActionsNodeAdder delayedAddActions () {
    PGActionUseData newChild = new PGActionUseData (environment_, true, parentForActions_, "");
    return new ActionsNodeAdder (newChild, this);
  }
  

  
  
  /**
   * Walks from the tail along previous links.
   */
  public final int getActionsCount (boolean includeInactive) {
    PGActionUseData child = actionsMultiEnd_;
    int count = 0;
    while (child != null) {
      if (includeInactive || child.isActive ()) {
        ++ count;
      }
      
      child = child.getPrevious ();
    }
    
    return count;
  }
  

  
  /**
   * The array is sized by getActionsCount and filled from the last slot backward while walking
   * from the tail, so it ends up in head-to-tail order.
   */
  public final PGActionUseData[] getActions (boolean includeInactive) {
    int childCount = getActionsCount (includeInactive);
    PGActionUseData[] result = new PGActionUseData [childCount];
    
    PGActionUseData child = actionsMultiEnd_;
    int currentIndex = childCount - 1;
    while (child != null) {
      if (includeInactive || child.isActive ()) {
        result[currentIndex] = child;
        -- currentIndex;
      }
      
      child = child.getPrevious ();
    }
    
    return result;
  }
  

  
  /**
   * newToOldLookup[i] is the current index of the child that goes to position i; every child is
   * relinked and numbered from 0, with no events or environment notification. Example: X, Y, Z
   * with {2, 0, 1} gives Z0 X1 Y2. An empty list returns at once, and the lookup needs an entry
   * for each child.
   */
  public final void actionsRearrange (int[] newToOldLookup) {
    PGActionUseData[] children = getActions (true);
    int length = children.length;
    if (length == 0) {
      return;
    }
    
    PGActionUseData newListEnd = null;
    PGActionUseData newListStart = null;
    PGActionUseData previous = null;
    PGActionUseData current = null;
    // The loop runs one step behind, fetching next ahead so current can be linked to both
    // neighbours.
    PGActionUseData next = children[newToOldLookup[0]]; 
    newListStart = next;
    
    int currentIndex = 0;
    
    for (int nextIndex = 1 ; nextIndex < length ; ++ nextIndex) {
      previous = current;
      current = next;
      next = children[newToOldLookup[nextIndex]]; 
      
      current.systemForceLinks (previous, next, currentIndex, parentForActions_);
      
      ++ currentIndex;
    }
    
    // The last node gets no successor and becomes the tail; with a single child the loop never
    // runs and it gets null links and index 0.
    next.systemForceLinks (current, null, currentIndex, parentForActions_);
    newListEnd = next;
    
    actionsMultiStart_ = newListStart;
    actionsMultiEnd_ = newListEnd;
  }
  
  
  
  
  
  
  /**
   * Relinks exactly the given nodes in the given order as the action list, numbering them from 0;
   * an empty array leaves the list empty. No events fire.
   */
  public final void setActionsTo (PGActionUseData[] newOrder) {
    int length = newOrder.length;
    
    PGActionUseData newListEnd = null;
    PGActionUseData newListStart = null;
    PGActionUseData previous = null;
    PGActionUseData current = null;
    
    if (length > 0) {
      PGActionUseData next = newOrder[0]; 
      newListStart = next;
      
      int currentIndex = 0;
      
      for (int nextIndex = 1 ; nextIndex < length ; ++ nextIndex) {
        previous = current;
        current = next;
        next = newOrder[nextIndex]; 
        
        current.systemForceLinks (previous, next, currentIndex, parentForActions_);
        
        ++ currentIndex;
      }
      
      next.systemForceLinks (current, null, currentIndex, parentForActions_);
      newListEnd = next;
    }
    
    actionsMultiStart_ = newListStart;
    actionsMultiEnd_ = newListEnd;
    
    
  }
  

  
  
  /**
   * The new child starts with an empty action ID and is appended at the tail.
   */
  public final PGActionUseData addActions () {
    PGActionUseData newChild = new PGActionUseData (environment_, true, parentForActions_, "");
    doAddActionsImpl (newChild);
    return newChild;
  }
  
  
  
  
  public final PGActionUseData insertFrontActions () {
    PGActionUseData newChild = new PGActionUseData (environment_, true, parentForActions_, "");
    doAddActionsImpl_1 (newChild);
    return newChild;    
  }
  
  
  
  /**
   * postpend links the child in front of the old head and shifts the old head and later children
   * up one.
   */
  private final void doAddActionsImpl_1 (PGActionUseData newChild) {
    if (actionsMultiStart_ != null) {
      newChild.postpend (actionsMultiStart_);
    }
    actionsMultiStart_ = newChild;
    if (actionsMultiEnd_ == null) {
      actionsMultiEnd_ = newChild;
    }
    
    fireActionsAdded (newChild);
    Debug.println ("ERROR NEED PROPER EVENT");
  }
  
  
  
  
  
  
  /**
   * Locked wrapper that also tells the environment of the change and returns the removed count.
   */
  public final int removeAllActions (boolean deleteChildrenFirst) {
    synchronized (environment_.getLockObject ()) {
      int count = systemBaseRemoveAllActions (deleteChildrenFirst);
      environment_.notifyOfChange ();
      return count;
    }
  }
  
  
  
  /**
   * Searches from the tail by identity and has the found child remove itself with notifyParent
   * true; this method adjusts no head or tail pointer itself. Returns false when the child is not
   * in the list.
   */
  public final boolean removeActions (PGActionUseData toRemove, boolean deleteChildrenFirst) {
    synchronized (environment_.getLockObject ()) {
      
      PGActionUseData previous;
      PGActionUseData current = actionsMultiEnd_;
      boolean success = false;
      while (current != null) {
        previous = current.getPrevious ();
        
        if (current == toRemove) {
          current.systemRemoveConnection (true, deleteChildrenFirst);
          return true;
        }
        
        current = previous;
      }
      
      return false;
    }
  }
  
  
  
  
  
  /**
   * Action listeners are called from the last registered down to the first; the same order holds
   * for every action event below.
   */
  private final void fireActionsRemoved (PGActionUseData child) {
    for (int i = actionsListeners_.size () - 1 ; i >= 0 ; -- i) {
      ActionsInPGSceneEventListener l = actionsListeners_.get (i);
      l.actionsRemoved (child);
    }
  }

  
  
  private final void fireActionsAddedAfter (PGActionUseData child, PGActionUseData newNode) {
    for (int i = actionsListeners_.size () - 1 ; i >= 0 ; -- i) {
      ActionsInPGSceneEventListener l = actionsListeners_.get (i);
      l.actionsAddedAfter (child, newNode);
    }
  }
  

  
  
  private final void fireActionsAddedBefore (PGActionUseData child, PGActionUseData newNode) {
    for (int i = actionsListeners_.size () - 1 ; i >= 0 ; -- i) {
      ActionsInPGSceneEventListener l = actionsListeners_.get (i);
      l.actionsAddedBefore (child, newNode);
    }
  }

  
  
  
  /**
   * Duplicates are kept, so each registration gets its own call.
   */
  public final void addActionsListener (ActionsInPGSceneEventListener l) {
    actionsListeners_.addElement (l);
  }
  
  
  
  public final void removeActionsListener (ActionsInPGSceneEventListener l) {
    actionsListeners_.removeElementByReference (l);
  }
  
  
  
  private final void fireActionsAdded (PGActionUseData child) {
    for (int i = actionsListeners_.size () - 1 ; i >= 0 ; -- i) {
      ActionsInPGSceneEventListener l = actionsListeners_.get (i);
      l.actionsAdded (child);
    }
  }
  
  
  
  private final void fireActionsAllRemoved () {
    for (int i = actionsListeners_.size () - 1 ; i >= 0 ; -- i) {
      ActionsInPGSceneEventListener l = actionsListeners_.get (i);
      l.allActionsRemoved ();
    }
  }
  
  
  
  
  /**
   * Exact match, searched from the tail, so the match nearest the tail wins.
   */
  public final PGActionUseData getActionsByActionID (String indexValue) {
    PGActionUseData child = actionsMultiEnd_;
    while (child != null) {
      boolean match = false;
      
      match = child.getActionIDValue ().equals (indexValue);
      
      if (match) {
        return child;
      }
      
      child = child.getPrevious ();
    }
    
    return null;
  }
  
  
  
  
  /**
   * Substring match; matches are appended to result tail first and counted, and result is not
   * cleared beforehand.
   */
  public final int searchActionsByActionID (String pattern, SimpleVector<PGActionUseData> result) {
    PGActionUseData child = actionsMultiEnd_;
    int count = 0;
    
    while (child != null) {
      boolean match = false;
      
      match = child.getActionIDValue ().indexOf (pattern) >= 0;
      
      if (match) {
        result.addElement (child);
        ++ count;
      }
      
      child = child.getPrevious ();
    }
    
    return count;
  }
  
  
  
  

  ////////////////////////////////////////////////////////////////////////////////////////////
  // Operations
  ////////////////////////////////////////////////////////////////////////////////////////////
  
  
  private final void fireIsClickedChanged (boolean value, Object source) {
    // Same guarded walk as the commit events, for the isClicked flag.
    if (inEventCount_ > 0) {
      Debug.println (new Object[] {"Already in event when fire ", "isClicked", " event called"});
    } else {
      checkQueuedListeners ();
    }

    if (listenerList_ != null) {
      ++ inEventCount_;
      listenerList_ = listenerList_.doIsClickedChanged (value, this, source);
      -- inEventCount_;
    }
  }
  
  
  
  
  /**
   * Fires even when the value is unchanged, always with a null source.
   */
  public final PGSceneEventData setIsClickedValue (boolean value) {
    isClickedValue_ = value;
    fireIsClickedChanged (value, null);
    return this;
  }
  
  
  
  
  /**
   * Used while reading: updates both copies and fires nothing.
   */
  private final PGSceneEventData fullyUpdateIsClickedValue (boolean value) {
    isClickedValue_ = value;
    isClickedOutputValue_ = value;
    return this;
  }

  
  
  public final boolean getIsClickedValue () {
    return isClickedValue_;
  }
  
  
  
  
  /**
   * Fires only on a real change, passing source to listeners.
   */
  public final PGSceneEventData setIsClickedValueWithSource (boolean value, Object source) {
    if (value != isClickedValue_) {
      isClickedValue_ = value;
      fireIsClickedChanged (value, source);
    }
    return this;
  }

  
  
  
  private final void fireIsSceneStartChanged (boolean value, Object source) {
    if (inEventCount_ > 0) {
      Debug.println (new Object[] {"Already in event when fire ", "isSceneStart", " event called"});
    } else {
      checkQueuedListeners ();
    }

    if (listenerList_ != null) {
      ++ inEventCount_;
      listenerList_ = listenerList_.doIsSceneStartChanged (value, this, source);
      -- inEventCount_;
    }
  }
  
  
  
  
  /**
   * Fires even when the value is unchanged, always with a null source.
   */
  public final PGSceneEventData setIsSceneStartValue (boolean value) {
    isSceneStartValue_ = value;
    fireIsSceneStartChanged (value, null);
    return this;
  }
  
  
  
  
  /**
   * Reading path: edited and output copies both set, no event.
   */
  private final PGSceneEventData fullyUpdateIsSceneStartValue (boolean value) {
    isSceneStartValue_ = value;
    isSceneStartOutputValue_ = value;
    return this;
  }

  
  
  public final boolean getIsSceneStartValue () {
    return isSceneStartValue_;
  }
  
  
  
  
  /**
   * Fires only on a real change, passing source to listeners.
   */
  public final PGSceneEventData setIsSceneStartValueWithSource (boolean value, Object source) {
    if (value != isSceneStartValue_) {
      isSceneStartValue_ = value;
      fireIsSceneStartChanged (value, source);
    }
    return this;
  }

  
  
  /**
   * Same guarded walk for the active flag.
   */
  private final void fireActiveChanged (boolean newValue, Object source) {
    if (inEventCount_ > 0) {
      Debug.println ("Already in event when fire active called");
    } else {
      checkQueuedListeners ();
    }

    if (listenerList_ != null) {
      ++ inEventCount_;
      listenerList_ = listenerList_.doActiveChanged (this, newValue, source);
      -- inEventCount_;
    }
  }

  
  
  
  ////////////////////////////////////////////////////////////////////////////////////////////
  // Peer
  ////////////////////////////////////////////////////////////////////////////////////////////
  
  
  public final void setRelatedSceneEventPeer (GlitterSceneEvent peer) {
    relatedSceneEventPeer_ = peer;
  }




  /**
   * The predecessor's peer, or null at the head.
   */
  public final GlitterSceneEvent getPreviousRelatedSceneEventPeer () {
    if (previous_ != null) {
      return previous_.relatedSceneEventPeer_;
    }
    
    return null;
  }
  
  
  
  public final GlitterSceneEvent getNextRelatedSceneEventPeer () {
    if (next_ != null) {
      return next_.relatedSceneEventPeer_;
    }
    
    return null;
  }
  
  
  


  public final GlitterSceneEvent getRelatedSceneEventPeer () {
    return relatedSceneEventPeer_;
  }




  /**
   * Writes this node's peer at myIndex and moves down one slot only when it wrote, then continues
   * with the predecessor; called on the tail with the last index, it fills the array head to tail
   * with no gaps where nodes are skipped.
   */
  public final void getRelatedSceneEventPeers (GlitterSceneEvent[] target, int myIndex, boolean includeInactive) {
    if (includeInactive || active_) {
      target[myIndex] = relatedSceneEventPeer_;
      
      -- myIndex;
    }

    if (previous_ != null) {
      previous_.getRelatedSceneEventPeers (target, myIndex, includeInactive);
    }
  }




  /**
   * Example: three nodes with the middle one inactive and includeInactive false give length 2; the
   * tail writes slot 1, the middle is skipped, and the head writes slot 0.
   */
  public static final GlitterSceneEvent[] getAllRelatedSceneEventPeers (PGSceneEventData listEnd, boolean includeInactive) {
    if (listEnd == null) {
      return new GlitterSceneEvent[0];
    }
    
    int length = listEnd.getListLength (includeInactive);
    GlitterSceneEvent[] result = new GlitterSceneEvent[length];
    
    listEnd.getRelatedSceneEventPeers (result, length - 1, includeInactive);
    
    return result;
  }

  
  
  
  /**
   * Keeps the given array's order and includes inactive nodes; each element is dereferenced, so
   * none may be null.
   */
  public static final GlitterSceneEvent[] getAllRelatedSceneEventPeersX (PGSceneEventData[] allNodes) {
    int nodeCount = allNodes.length;
    
    GlitterSceneEvent[] result = new GlitterSceneEvent[nodeCount];
    
    
    for (int i = nodeCount - 1 ; i >= 0 ; -- i) {
      PGSceneEventData node = allNodes[i];
      result[i] = node.relatedSceneEventPeer_;
    }
    
    return result;
  }
  
  
  
  
  
  
  ////////////////////////////////////////////////////////////////////////////////////////////
  // Parent for actions
  //////////////////////////////////////////////////////////////////////////////////////////// 
  
  
  
  private static final class ActionsParentImpl 
    implements PGActionUseData.PGActionUseParent {
  
  
    private final PGSceneEventData baseData_;
    
    
    
    public ActionsParentImpl (PGSceneEventData baseData) {
      baseData_ = baseData;
    }
    
  

    
    
    /**
     * A removed tail hands the tail to its predecessor and a removed head hands the head to its
     * successor; removing the only child does both and empties the list.
     */
    public final void nodeDeleted (PGActionUseData node, PGActionUseData previous, PGActionUseData next) {
      if (baseData_.actionsMultiEnd_ == node) {
        baseData_.actionsMultiEnd_ = previous;
      }
      
      if (baseData_.actionsMultiStart_ == node) {
        baseData_.actionsMultiStart_ = next;
      }
      
      baseData_.environment_.notifyOfChange ();
      
      baseData_.fireActionsRemoved (node);
    }

    

    /**
     * A null node means the new child has no predecessor, so it becomes the head; here listeners
     * fire before notifyOfChange, the reverse of nodeDeleted.
     */
    public final void nodeAddedAfter (PGActionUseData node, PGActionUseData newNode) {
      if (baseData_.actionsMultiEnd_ == node) {
        baseData_.actionsMultiEnd_ = newNode;
      }
      
      if (node == null) {
        baseData_.actionsMultiStart_ = newNode;
      }
    
      baseData_.fireActionsAddedAfter (node, newNode);
      
      baseData_.environment_.notifyOfChange ();
    }
    
    

 
    /**
     * Mirror of nodeAddedAfter: a null node means the new child has no successor, so it becomes
     * the tail.
     */
    public final void nodeAddedBefore (PGActionUseData node, PGActionUseData newNode) {
      if (baseData_.actionsMultiStart_ == node) {
        baseData_.actionsMultiStart_ = newNode;
      }
      
      if (node == null) {
        baseData_.actionsMultiEnd_ = newNode;
      }

      baseData_.fireActionsAddedBefore (node, newNode);
      
      baseData_.environment_.notifyOfChange ();
    }    
  }
  
  
  
  
  

  ////////////////////////////////////////////////////////////////////////////////////////////
  // Async node add
  ////////////////////////////////////////////////////////////////////////////////////////////
  

  public static final class ActionsNodeAdder {
      
      
      private final PGActionUseData newChild_;
      
      private final PGSceneEventData parent_;
      
      /**
       * Makes doAddChild one-shot.
       */
      private boolean added_ = false;
      
      
      // Prepared but not added
      
      public ActionsNodeAdder (PGActionUseData newChild, PGSceneEventData parent) {
        newChild_ = newChild;
        parent_ = parent;
      }
      
      
      
      public final PGActionUseData getNewChild () {
        return newChild_;
      }
      
      
      
      // Only do once
      public final void doAddChild () {
        // A second call throws before the child could be linked twice.
        if (added_) {
          throw new RuntimeException ("Repeated adding!");
        }
        added_ = true;
        
        parent_.doAddActionsImpl (newChild_);
      }
   }
}
