/*
 * Holds one node of a doubly linked list of pixel-editor preference records: nine settings, each
 * kept as an edit value and a committed output value, plus two child nodes created on first
 * access. Setters change only edit values and notify listeners of that one field; commit copies
 * every edit value to its output value and notifies commit listeners, and only output values are
 * written out by constructWriter. Each node carries its index within the parent list, renumbered
 * forward from any point where links change, and reports insertions and deletions to a parent
 * callback. Listener additions and removals are queued under the environment lock and applied at
 * the start of the next dispatch that is not nested inside another dispatch.
 */
package org.syrabex.glitter.walnut.prefs.base;

import org.syrabex.gamecom.walnut.base.ZPixelEditorData;
import org.syrabex.onion.walnut.base.StyleDetailsData;
import org.syrabex.output.base.ShellDirectWriterNode;
import org.syrabex.solar.general.Debug;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.base.NodeIndexInParentListener;
import org.syrabex.walnutx.runtime.base.WalnutEnvironment;
import org.syrabex.walnutx.runtime.util.NodeIndexInParentListenersListNode;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

import shell.base.ShellParameterSource;
import shell.base.ShellReaderNode;

public final class PixelEditPrefsData
{
   /**
    * Each setting's edit and output value start from the same argument, so a new node's written
    * output already equals its edit values before any commit. The field initializers further down
    * run first and are always overwritten here. The index starts at 0 and only becomes meaningful
    * once the node is linked by one of the insertion methods.
    */
   public PixelEditPrefsData(WalnutEnvironment environment, boolean isFresh, PixelEditPrefsParent generalParent, int guideWidth, int guideHeight, boolean guideVisible, boolean originVisible, int snapWidth, int snapHeight, int angleSnap, boolean snapActive, double lineSmoothingMaxDistance)
   {
      // The UID comes from the shared environment, so two nodes built on the same environment get
      // separate numbers handed out by it.
      uid_ = environment.allocateUID();

      environment_  = environment;
      generalParent_ = generalParent;
      isFresh_       = isFresh;
      nodeRefIndexInParent_ = 0;

      // These two adapters are made once per node and reused each time a child is recreated after
      // being cleared, so a child always reports back to this node.
      parentForDrawingStyle_  = new DrawingStyleParentImpl(this);
      parentForEditorInfo_  = new EditorInfoParentImpl(this);

      guideWidthValue_ = guideWidth;
      guideWidthOutputValue_ = guideWidth;

      guideHeightValue_ = guideHeight;
      guideHeightOutputValue_ = guideHeight;

      guideVisibleValue_ = guideVisible;
      guideVisibleOutputValue_ = guideVisible;

      originVisibleValue_ = originVisible;
      originVisibleOutputValue_ = originVisible;

      snapWidthValue_ = snapWidth;
      snapWidthOutputValue_ = snapWidth;

      snapHeightValue_ = snapHeight;
      snapHeightOutputValue_ = snapHeight;

      angleSnapValue_ = angleSnap;
      angleSnapOutputValue_ = angleSnap;

      snapActiveValue_ = snapActive;
      snapActiveOutputValue_ = snapActive;

      lineSmoothingMaxDistanceValue_ = lineSmoothingMaxDistance;
      lineSmoothingMaxDistanceOutputValue_ = lineSmoothingMaxDistance;

   }
   /**
    * Only the source's edit values are copied, including any it has not committed yet; its output
    * values, children and active flag are left out. Fields are copied through setAllValues, so
    * only fields that differ fire change events, and nothing here commits.
    */
   public final void copyAllParametersFrom(PixelEditPrefsData source)
   {
      setAllValues(source.guideWidthValue_, source.guideHeightValue_, source.guideVisibleValue_, source.originVisibleValue_, source.snapWidthValue_, source.snapHeightValue_, source.angleSnapValue_, source.snapActiveValue_, source.lineSmoothingMaxDistanceValue_);
   }
   /**
    * Each field is compared and assigned separately, and its change event fires only when the
    * value differs, always with a null source, in the fixed order shown. Output values stay as
    * they were until commit, and returning this lets calls be chained.
    */
   public final PixelEditPrefsData setAllValues(int guideWidth, int guideHeight, boolean guideVisible, boolean originVisible, int snapWidth, int snapHeight, int angleSnap, boolean snapActive, double lineSmoothingMaxDistance)
   {
      if (guideWidthValue_ != guideWidth)
      {
         guideWidthValue_ = guideWidth;
         fireGuideWidthChanged(guideWidth, null);
      }
      if (guideHeightValue_ != guideHeight)
      {
         guideHeightValue_ = guideHeight;
         fireGuideHeightChanged(guideHeight, null);
      }
      if (guideVisibleValue_ != guideVisible)
      {
         guideVisibleValue_ = guideVisible;
         fireGuideVisibleChanged(guideVisible, null);
      }
      if (originVisibleValue_ != originVisible)
      {
         originVisibleValue_ = originVisible;
         fireOriginVisibleChanged(originVisible, null);
      }
      if (snapWidthValue_ != snapWidth)
      {
         snapWidthValue_ = snapWidth;
         fireSnapWidthChanged(snapWidth, null);
      }
      if (snapHeightValue_ != snapHeight)
      {
         snapHeightValue_ = snapHeight;
         fireSnapHeightChanged(snapHeight, null);
      }
      if (angleSnapValue_ != angleSnap)
      {
         angleSnapValue_ = angleSnap;
         fireAngleSnapChanged(angleSnap, null);
      }
      if (snapActiveValue_ != snapActive)
      {
         snapActiveValue_ = snapActive;
         fireSnapActiveChanged(snapActive, null);
      }
      // A double compared with != never equals NaN, so passing NaN fires this event on every call.
      if (lineSmoothingMaxDistanceValue_ != lineSmoothingMaxDistance)
      {
         lineSmoothingMaxDistanceValue_ = lineSmoothingMaxDistance;
         fireLineSmoothingMaxDistanceChanged(lineSmoothingMaxDistance, null);
      }
      return this;
   }
   /**
    * Compares edit values only; output values, children, links and the active flag play no part.
    * The double uses ==, so 0.0 and -0.0 match while NaN never matches, even against itself.
    */
   public final boolean isParameterMatches(PixelEditPrefsData other)
   {
      if (other.guideWidthValue_ != guideWidthValue_)
         return false;
      if (other.guideHeightValue_ != guideHeightValue_)
         return false;
      if (other.guideVisibleValue_ != guideVisibleValue_)
         return false;
      if (other.originVisibleValue_ != originVisibleValue_)
         return false;
      if (other.snapWidthValue_ != snapWidthValue_)
         return false;
      if (other.snapHeightValue_ != snapHeightValue_)
         return false;
      if (other.angleSnapValue_ != angleSnapValue_)
         return false;
      if (other.snapActiveValue_ != snapActiveValue_)
         return false;
      if (other.lineSmoothingMaxDistanceValue_ != lineSmoothingMaxDistanceValue_)
         return false;
      return true;
   }
   /**
    * Receives structural changes of the list this node is in: deletions with the node's former
    * neighbours, and insertions made through addAfter, addBefore or a delayed adder.
    */
   public interface PixelEditPrefsParent
   {
      public void nodeDeleted(PixelEditPrefsData node, PixelEditPrefsData previous, PixelEditPrefsData next);
      public void nodeAddedAfter(PixelEditPrefsData node, PixelEditPrefsData newNode);
      public void nodeAddedBefore(PixelEditPrefsData node, PixelEditPrefsData newNode);
   }
   public final PixelEditPrefsData getNext()
   {
      return next_;
   }
   public final int getResidentUID()
   {
      return uid_;
   }
   /**
    * The flag is guarded by the environment lock; while it is false the node writes nothing and is
    * skipped by getListLength unless inactive nodes are asked for.
    */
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
    * With doPrevious set, the call first recurses toward the head, so siblings are written head
    * first and this node last. An inactive node skips only itself: for A, inactive B, C, calling
    * this on C writes A then C.
    */
   public final void constructWriterIn(String myTag, ShellDirectWriterNode parent, boolean doPrevious)
   {
      if (doPrevious && previous_ != null)
         previous_.constructWriterIn(myTag, parent, doPrevious);

      if (!active_)
         return;

      // The child element is only added for an active node, so inactive nodes leave no empty tag
      // behind.
      ShellDirectWriterNode node = parent.addChild(myTag);
      constructWriter(node);
   }
   /**
    * Writes committed output values, not edit values, so uncommitted edits never reach the output.
    */
   public final void constructWriter(ShellDirectWriterNode node)
   {
      if (!active_)
         return;

      node.setIntParameter("guideWidth", guideWidthOutputValue_);
      node.setIntParameter("guideHeight", guideHeightOutputValue_);
      node.setBooleanParameter("guideVisible", guideVisibleOutputValue_);
      node.setBooleanParameter("originVisible", originVisibleOutputValue_);
      node.setIntParameter("snapWidth", snapWidthOutputValue_);
      node.setIntParameter("snapHeight", snapHeightOutputValue_);
      node.setIntParameter("angleSnap", angleSnapOutputValue_);
      node.setBooleanParameter("snapActive", snapActiveOutputValue_);
      node.setDoubleParameter("lineSmoothingMaxDistance", lineSmoothingMaxDistanceOutputValue_);

      // Children go inside this node before endNode closes it, and are passed false so each writes
      // only itself and not its own predecessors.
      if (drawingStyleNode_ != null)
         drawingStyleNode_.constructWriterIn("drawingStyle", node, false);

      if (editorInfoNode_ != null)
         editorInfoNode_.constructWriterIn("editorInfo", node, false);

      node.endNode();
   }
   /**
    * Counts this node and its predecessors only; nodes after it are not visited. For A, inactive
    * B, C, calling on C gives 2 without inactive nodes and 3 with them; calling on A gives 1.
    */
   public final int getListLength(boolean includeInactive)
   {
      if (previous_ != null)
      {
         if (includeInactive || active_)
         {
            return previous_.getListLength(includeInactive) + 1;
         }
         else
         {
            return previous_.getListLength(includeInactive);
         }
      }
      else
      {
         if (includeInactive || active_)
         {
            return 1;
         }
         else
         {
            return 0;
         }
      }
   }
   /**
    * Links next directly after this node without touching this node's old successor or next's own
    * links, so it suits building a list at its tail. Indexes are then renumbered from next onward.
    */
   public final void append(PixelEditPrefsData next)
   {
      next.previous_ = this;
      next_ = next;

      next.updateIndexesForward(nodeRefIndexInParent_);
   }
   /**
    * Sets this node's index to one more than the given index and notifies index listeners only
    * when it actually changes, then continues to the tail either way. Example: previousIndex 2
    * with this node already at 3 fires nothing, yet the nodes after it are still checked.
    * Recursion depth equals the number of nodes from here to the tail.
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
    * Overwrites links, index and parent as given, with no renumbering, no neighbour updates and no
    * index events; the caller has to keep neighbouring nodes consistent.
    */
   public final void systemForceLinks(PixelEditPrefsData newPrevious, PixelEditPrefsData newNext, int refIndexInParent, PixelEditPrefsParent myNewParent)
   {
      nodeRefIndexInParent_ = refIndexInParent;
      generalParent_ = myNewParent;
      previous_ = newPrevious;
      next_ = newNext;
   }
   /**
    * Splices newItem between this node and its old successor, fixing both directions before
    * renumbering. Example: this at 1 with old next at 2 leaves newItem at 2 and the old next at 3.
    * The parent is told only after links and indexes agree.
    */
   private final void doAddAfter(PixelEditPrefsData newItem, Object source)
   {
      PixelEditPrefsData oldNext = next_;

      newItem.previous_ = this;
      newItem.next_ = oldNext;

      if (oldNext != null)
         oldNext.previous_ = newItem;

      next_ = newItem;
      newItem.updateIndexesForward(nodeRefIndexInParent_);

      generalParent_.nodeAddedAfter(this, newItem);
   }

   /**
    * newItem takes this node's index directly, so no index event fires for it, and this node plus
    * every node after it shift up by one: this at 2 becomes 3 while newItem holds 2. If this node
    * was the head, newItem now has no predecessor.
    */
   private final void doAddBefore(PixelEditPrefsData newItem, Object source)
   {
      PixelEditPrefsData oldPrevious = previous_;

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
    * Creates the node now with the same environment and parent but links nothing; the returned
    * adder inserts it later, after this node's successor as it stands at that moment.
    */
   public final DelayedAfterAdder delayedAddAfter(int guideWidth, int guideHeight, boolean guideVisible, boolean originVisible, int snapWidth, int snapHeight, int angleSnap, boolean snapActive, double lineSmoothingMaxDistance)
   {
      PixelEditPrefsData newItem = new PixelEditPrefsData(environment_, true, generalParent_, guideWidth, guideHeight, guideVisible, originVisible, snapWidth, snapHeight, angleSnap, snapActive, lineSmoothingMaxDistance);

      return new DelayedAfterAdder(this, newItem);
   }

   /**
    * Holds a prepared node and the node it belongs after, so the new item can be configured
    * through getNewItem before it joins the list.
    */
   public static final class DelayedAfterAdder
   {
      public DelayedAfterAdder(PixelEditPrefsData toAddAfter, PixelEditPrefsData newItem)
      {
         newItem_ = newItem;
         toAddAfter_ = toAddAfter;
      }
      /**
       * Performs the same splice and parent notification as addAfter.
       */
      public final void doAdd(Object source)
      {
         toAddAfter_.doAddAfter(newItem_, source);
      }
      public final PixelEditPrefsData getNewItem()
      {
         return newItem_;
      }

      private final PixelEditPrefsData newItem_;
      private final PixelEditPrefsData toAddAfter_;
   }
   /**
    * The new node is always marked fresh and shares this node's environment and parent.
    */
   public final PixelEditPrefsData addAfter(int guideWidth, int guideHeight, boolean guideVisible, boolean originVisible, int snapWidth, int snapHeight, int angleSnap, boolean snapActive, double lineSmoothingMaxDistance, Object source)
   {
      PixelEditPrefsData newItem = new PixelEditPrefsData(environment_, true, generalParent_, guideWidth, guideHeight, guideVisible, originVisible, snapWidth, snapHeight, angleSnap, snapActive, lineSmoothingMaxDistance);
      doAddAfter(newItem, source);

      return newItem;
   }

   public final PixelEditPrefsData addBefore(int guideWidth, int guideHeight, boolean guideVisible, boolean originVisible, int snapWidth, int snapHeight, int angleSnap, boolean snapActive, double lineSmoothingMaxDistance, Object source)
   {
      PixelEditPrefsData newItem = new PixelEditPrefsData(environment_, true, generalParent_, guideWidth, guideHeight, guideVisible, originVisible, snapWidth, snapHeight, angleSnap, snapActive, lineSmoothingMaxDistance);
      doAddBefore(newItem, source);

      return newItem;
   }
   /**
    * Swaps this node with its predecessor; nothing happens at the head. Example: predecessor at 2
    * and this at 3 end as this at 2 and the old predecessor at 3, while nodes outside the pair
    * keep their indexes. The parent is not told.
    */
   public final void moveTowardHead()
   {
      if (previous_ != null)
      {
         PixelEditPrefsData oldPrevious = previous_;

         oldPrevious.next_ = next_;
         if (next_ != null)
            next_.previous_ = oldPrevious;

         next_ = oldPrevious;

         nodeRefIndexInParent_--;
         // previous_ still points at the old predecessor here, so this increments its index before
         // the link is replaced below.
         previous_.nodeRefIndexInParent_ ++;

         // This node takes over the old predecessor's own predecessor, which may be null when the
         // old predecessor was the head.
         previous_ = oldPrevious.previous_;
         if (previous_ != null)
            previous_.next_ = this;

         oldPrevious.previous_ = this;

         // next_ is now the old predecessor, so both swapped nodes report their new indexes.
         nodeRefIndexChanged();
         next_.nodeRefIndexChanged();
      }
   }
   /**
    * Listeners receive the index as already stored, so index fields must be updated before this is
    * called.
    */
   private final void nodeRefIndexChanged()
   {
      if (nodeRefIndexInParentListenerList_ != null)
      {
         nodeRefIndexInParentListenerList_.doIndexChanged(nodeRefIndexInParent_);
      }
   }

   /**
    * Mirror of moveTowardHead: swaps with the successor, does nothing at the tail, renumbers only
    * the two swapped nodes and does not tell the parent.
    */
   public final void moveTowardTail()
   {
      if (next_ != null)
      {
         PixelEditPrefsData oldNext = next_;

         oldNext.previous_ = previous_;
         if (previous_ != null)
            previous_.next_ = oldNext;

         previous_ = oldNext;

         nodeRefIndexInParent_++;
         // oldNext moves one place toward the head, taking the index this node held.
         oldNext.nodeRefIndexInParent_ --;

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
      return nodeRefIndexInParent_;
   }
   /**
    * New index listeners are pushed onto the front of a linked list; nothing prevents the same
    * listener being added twice.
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
    * Walks to the tail recursively and links newData there, so recursion depth equals the number
    * of nodes after this one. newData and its successors are then renumbered from the old tail's
    * index.
    */
   public final void appendEnd(PixelEditPrefsData newData)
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
    * Links previous in front of this node without touching either node's other links, then
    * renumbers this node and its successors starting at previous's index plus one.
    */
   public final void prepend(PixelEditPrefsData previous)
   {
      previous.next_ = this;
      previous_ = previous;

      updateIndexesForward(previous.nodeRefIndexInParent_);
   }
   /**
    * This node takes next's current index and next and its successors move up by one: next at 0
    * leaves this at 0 and next at 1. This node's own predecessor link is left as it was.
    */
   public final void postpend(PixelEditPrefsData next)
   {
      next.previous_ = this;
      next_ = next;

      int index = next.nodeRefIndexInParent_;
      nodeRefIndexInParent_ = index;
      next.updateIndexesForward(index);
   }
   public final PixelEditPrefsData getPrevious()
   {
      return previous_;
   }

   /**
    * Walks from the newest entry toward older ones, comparing the referenced listener by identity.
    */
   private final static boolean contains(PixelEditPrefsListener l, ListenerList list)
   {
      for (;list != null;)
      {
         if (list.listener_.get() == l)
            return true;

         list = list.previous_;
      }
      return false;
   }

   /**
    * New entries wait in the add queue and do not join the live list until the next outer
    * dispatch. If the listener is also waiting for removal, that pending removal is cancelled and
    * its existing live entry dropped at once, so the queued entry replaces it instead of adding a
    * second copy.
    */
   public final void addListener(PixelEditPrefsListener l, boolean isWeakReference)
   {
      synchronized(environment_.getLockObject())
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
    * The live list is not changed here; the removal is queued for the next outer dispatch, and any
    * pending add of the same listener is dropped so it never becomes live.
    */
   public final void removeListener(PixelEditPrefsListener l)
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
    * Applies queued removals first, then puts the queued additions in front of the live list. Only
    * a dispatch that is not nested calls this, so the live list is never restructured while it is
    * being walked.
    */
   private final void checkQueuedListeners()
   {
      if (listenerListRemoveQueue_ != null)
      {
         // The loop stops once the live list becomes empty, since there is nothing left to remove
         // from.
         for (ListenerList end = listenerListRemoveQueue_; end != null && listenerList_ != null; end = end.previous_)
         {
            PixelEditPrefsListener l = end.listener_.get();
            listenerList_ = listenerList_.getWithRemoved(l);
         }
         // The whole removal queue is discarded after one pass, including entries for listeners
         // that were not in the live list.
         listenerListRemoveQueue_ = null;
      }

      if (listenerListQueue_ != null)
      {
         // attach walks to the oldest queued entry and hangs the live list behind it, so queued
         // listeners become the newest entries while keeping their queued order.
         if (listenerList_ != null)
            listenerListQueue_.attach(listenerList_);

         listenerList_ = listenerListQueue_;
         listenerListQueue_ = null;
      }
   }

   /**
    * A nested call only logs a message and skips queue processing; it still dispatches to the
    * current live list. The counter marks the dispatch so calls made from inside listeners are
    * recognised as nested.
    */
   private final void fireCommitPerformed()
   {
      if (inEventCount_ > 0)
         Debug.println("Already in event when fire commit called");
      else
         checkQueuedListeners();

      if (listenerList_ != null)
      {
         inEventCount_ ++;
         // doCommit returns the list head after dropping cleared entries and listeners that ask
         // not to be kept.
         listenerList_ = listenerList_.doCommit(this, null);
         inEventCount_ --;
      }
   }
   private final void fireCommitWithSourcePerformed(Object source)
   {
      if (inEventCount_ > 0)
         Debug.println("Already in event when fire commit called");
      else
         checkQueuedListeners();

      if (listenerList_ != null)
      {
         inEventCount_ ++;
         listenerList_ = listenerList_.doCommit(this, source);
         inEventCount_ --;
      }
   }
   /**
    * Same nesting rule and pruning as the commit dispatch, passing the given reference to each
    * listener.
    */
   private final void fireSingleRefLost(Object ref)
   {
      if (inEventCount_ > 0)
         Debug.println("Already in event when fire single ref lost event called");
      else
         checkQueuedListeners();

      if (listenerList_ != null)
      {
         inEventCount_ ++;
         listenerList_ = listenerList_.doSingleRefLost(this, ref);
         inEventCount_ --;
      }
   }
   /**
    * Every live listener is told of the deletion, then the whole live list is dropped, so no later
    * event reaches them; additions still in the queue are untouched.
    */
   private final void fireNodeDeleted(Object source)
   {
      if (inEventCount_ > 0)
         Debug.println("Already in event when fire node delete called");
      else
         checkQueuedListeners();

      if (listenerList_ != null)
      {
         inEventCount_ ++;
            listenerList_.doNodeDeleted(this, source);
            listenerList_ = null;
         inEventCount_ --;
      }
   }
   /**
    * Scans from the end and compares by reference, so it returns the highest index holding query,
    * or -1 when it is absent or the array is empty.
    */
   public final static int indexIn(PixelEditPrefsData query, PixelEditPrefsData[] array)
   {
      for (int i=array.length-1;i>=0;i--)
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
    * Commits and notifies the environment while still holding its lock, so other lock holders
    * never see output values without the matching notification.
    */
   public final void commit()
   {
      synchronized(environment_.getLockObject())
      {
         commitNoLock();
         environment_.notifyOfChange();
      }
   }
   /**
    * Takes no lock and does not notify the environment; only output values and commit listeners
    * are affected.
    */
   public final void commitNoLock()
   {
      commitBase();
      fireCommitPerformed();
   }
   /**
    * Copies edit values to output values for this node only; children are not committed here.
    */
   private final void commitBase()
   {
      guideWidthOutputValue_ = guideWidthValue_;
      guideHeightOutputValue_ = guideHeightValue_;
      guideVisibleOutputValue_ = guideVisibleValue_;
      originVisibleOutputValue_ = originVisibleValue_;
      snapWidthOutputValue_ = snapWidthValue_;
      snapHeightOutputValue_ = snapHeightValue_;
      angleSnapOutputValue_ = angleSnapValue_;
      snapActiveOutputValue_ = snapActiveValue_;
      lineSmoothingMaxDistanceOutputValue_ = lineSmoothingMaxDistanceValue_;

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
    * Each request passes the field's current edit value alongside its name. fullyUpdate writes
    * edit and output values together and fires no events, so values read here count as committed
    * straight away and need no commit.
    */
   public final void rebuildParameters(ShellParameterSource parameters)
   {
      fullyUpdateGuideWidthValue(parameters.requestIntValue("guideWidth", guideWidthValue_));
      fullyUpdateGuideHeightValue(parameters.requestIntValue("guideHeight", guideHeightValue_));
      fullyUpdateGuideVisibleValue(parameters.requestBooleanValue("guideVisible", guideVisibleValue_));
      fullyUpdateOriginVisibleValue(parameters.requestBooleanValue("originVisible", originVisibleValue_));
      fullyUpdateSnapWidthValue(parameters.requestIntValue("snapWidth", snapWidthValue_));
      fullyUpdateSnapHeightValue(parameters.requestIntValue("snapHeight", snapHeightValue_));
      fullyUpdateAngleSnapValue(parameters.requestIntValue("angleSnap", angleSnapValue_));
      fullyUpdateSnapActiveValue(parameters.requestBooleanValue("snapActive", snapActiveValue_));
      fullyUpdateLineSmoothingMaxDistanceValue(parameters.requestDoubleValue("lineSmoothingMaxDistance", lineSmoothingMaxDistanceValue_));

   }
   public final void deleteThisNode(boolean deleteChildrenFirst)
   {
      systemRemoveConnection(true, deleteChildrenFirst);
   }
   /**
    * deleted_ is checked and set before the lock is taken, and a second call throws. Under the
    * lock the node unlinks and renumbers its successors, optionally removes its children, drops
    * its own data, listeners and links, and finally tells the parent with the former neighbours.
    */
   public final void systemRemoveConnection(boolean notifyParent, boolean deleteChildrenFirst)
   {
      if (deleted_)
         throw new RuntimeException("Deleted twice!");

      deleted_ = true;

      synchronized(environment_.getLockObject())
      {
         PixelEditPrefsData previous = previous_;
         PixelEditPrefsData next = next_;

         if (previous != null)
            previous.next_ = next;

         if (next != null)
         {
            next.previous_ = previous;
            // A deleted head gives -1 so its successor becomes 0: deleting the node at 0 in a list
            // of 0, 1, 2 renumbers the rest to 0 and 1.
            int startIndex;
            if (previous == null)
               startIndex = -1;
            else
               startIndex = previous.nodeRefIndexInParent_;
            next.updateIndexesForward(startIndex);
         }

         // Children are removed with notifyParent false, so this node's parent adapters are not
         // called back; systemRemoveDataMe clears both child fields anyway.
         if (deleteChildrenFirst)
         {
            if (drawingStyleNode_ != null)
               drawingStyleNode_.systemRemoveConnection(false, deleteChildrenFirst);
            if (editorInfoNode_ != null)
               editorInfoNode_.systemRemoveConnection(false, deleteChildrenFirst);
         }

         systemRemoveDataMe();

         if (notifyParent && generalParent_ != null)
         {
            generalParent_.nodeDeleted(this, previous, next);
         }
      }
   }
   /**
    * Listeners are told of the deletion while previous_ and next_ still point at the former
    * neighbours; the links are cleared only after the event.
    */
   private final void systemRemoveDataMe()
   {
      // child nodes are created lazily, so either may still be unset
      if (drawingStyleNode_ != null)
         drawingStyleNode_.systemRemoveAll();
      drawingStyleNode_ = null;
      if (editorInfoNode_ != null)
         editorInfoNode_.systemRemoveAll();
      editorInfoNode_ = null;

      fireNodeDeleted(null);

      previous_ = null;
      next_ = null;
   }
   /**
    * Recurses toward the head before removing this node's data, so removal runs from the head up
    * to this node; nodes after it are untouched. Unlike systemRemoveConnection it neither sets
    * deleted_ nor tells the parent.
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
   public interface PixelEditPrefsReceiver
   {
      public boolean useData(PixelEditPrefsData data);
   }
   /**
    * Reader callback for this node's child elements: each known child name loads parameters into
    * that child, creating it if absent, and returns a builder for the child's own children.
    */
   public final static class NodeBuilder implements ShellReaderNode
   {
      public NodeBuilder(PixelEditPrefsData target)
      {
         target_ = target;
      }
      public final ShellReaderNode newChild(String name, ShellParameterSource parameters)
      {
         // Names are matched exactly; any other child element gets null back.
         if (name.equals("drawingStyle"))
         {
            target_.getDrawingStyle().rebuildParameters(parameters);
            return new StyleDetailsData.NodeBuilder(target_.getDrawingStyle());
         }
         if (name.equals("editorInfo"))
         {
            target_.getEditorInfo().rebuildParameters(parameters);
            return new ZPixelEditorData.NodeBuilder(target_.getEditorInfo());
         }
         return null;
      }
      private final PixelEditPrefsData target_;
   }
//core variables
   private final int uid_;
   /**
    * Shared environment whose lock guards the active flag, listener registration and commits.
    */
   private final WalnutEnvironment environment_;
   private final boolean isFresh_;
   /**
    * Link toward the head; null for the first node of the list.
    */
   private PixelEditPrefsData previous_;
   /**
    * Link toward the tail; null for the last node of the list.
    */
   private PixelEditPrefsData next_;
   private PixelEditPrefsParent generalParent_;
   /**
    * Position within the parent list: 0 at the head and one more for each following node, once
    * nodes are linked through the methods above.
    */
   private int nodeRefIndexInParent_;
   private boolean active_ = true;
   /**
    * Index listeners, newest first; null when none are registered.
    */
   private NodeIndexInParentListenersListNode nodeRefIndexInParentListenerList_ = null;
   /**
    * Live listeners notified by the fire methods, newest first, each entry pointing at the next
    * older one.
    */
   private ListenerList listenerList_ = null;
   /**
    * Additions waiting for the next outer dispatch; held apart so the live list is never changed
    * while it is being walked.
    */
   private ListenerList listenerListQueue_ = null;
   /**
    * Removals waiting for the next outer dispatch, kept as entries holding weak references.
    */
   private ListenerList listenerListRemoveQueue_ = null;
   /**
    * Depth of event dispatches currently running on this node; above zero, queue processing is
    * skipped.
    */
   private int inEventCount_ = 0;
   /**
    * Set on the first call to systemRemoveConnection and never cleared, which makes a second call
    * throw.
    */
   private boolean deleted_ = false;

//children
   private final DrawingStyleParentImpl parentForDrawingStyle_;
   /**
    * Null until getDrawingStyle first runs and again after the child is deleted.
    */
   private StyleDetailsData drawingStyleNode_;
   private final EditorInfoParentImpl parentForEditorInfo_;
   private ZPixelEditorData editorInfoNode_;

//variables for guideWidth
   private int guideWidthValue_ = 32;
   /**
    * Like every value initializer below, replaced by the constructor's argument before any other
    * code can read it.
    */
   private int guideWidthOutputValue_ = 32;
   //variables for guideHeight
   private int guideHeightValue_ = 32;
   private int guideHeightOutputValue_ = 32;
   //variables for guideVisible
   private boolean guideVisibleValue_ = false;
   private boolean guideVisibleOutputValue_ = false;
   //variables for originVisible
   private boolean originVisibleValue_ = false;
   private boolean originVisibleOutputValue_ = false;
   //variables for snapWidth
   private int snapWidthValue_ = 10;
   private int snapWidthOutputValue_ = 10;
   //variables for snapHeight
   private int snapHeightValue_ = 10;
   private int snapHeightOutputValue_ = 10;
   //variables for angleSnap
   private int angleSnapValue_ = 10;
   private int angleSnapOutputValue_ = 10;
   //variables for snapActive
   private boolean snapActiveValue_ = false;
   private boolean snapActiveOutputValue_ = false;
   //variables for lineSmoothingMaxDistance
   private double lineSmoothingMaxDistanceValue_ = 4.0;
   private double lineSmoothingMaxDistanceOutputValue_ = 4.0;

   /**
    * Singly linked list of listener references, newest at the front; previous_ points to the next
    * older entry. Dispatch methods return the head that should replace the caller's reference,
    * dropping entries whose listener has been cleared.
    */
   private final static class ListenerList
   {
      public ListenerList(PixelEditPrefsListener listener, boolean isWeakReference, ListenerList previous)
      {
         listener_ = new ReferenceTool<PixelEditPrefsListener>(listener, isWeakReference);

         previous_ = previous;
      }
      /**
       * Appends list after the oldest entry of this chain.
       */
      private final void attach(ListenerList list)
      {
         if (previous_ == null)
            previous_ = list;
         else
            previous_.attach(list);
      }
      /**
       * Returns the chain with the first matching listener removed, also dropping any cleared
       * entries met before the match; entries after the match are not visited. Example: C,
       * cleared, A with A removed gives C alone, since the cleared entry and A are both skipped.
       */
      private final ListenerList getWithRemoved(PixelEditPrefsListener toRemove)
      {
         PixelEditPrefsListener l = listener_.get();

         if (l == null)
         {
            if (previous_ != null)
               return previous_.getWithRemoved(toRemove);
            return null;
         }

         if (l == toRemove)
            return previous_;

         if (previous_ != null)
            previous_ = previous_.getWithRemoved(toRemove);
         return this;
      }
      /**
       * Recurses into older entries first, so listeners run oldest to newest. A null option keeps
       * the entry, as does one saying it should be kept; any other answer unlinks it by returning
       * the older chain.
       */
      private final ListenerList doCommit(PixelEditPrefsData parent, Object sourceMaybeNull)
      {
         if (previous_ != null)
            previous_ = previous_.doCommit(parent, sourceMaybeNull);

         PixelEditPrefsListener l = listener_.get();

         if (l == null)
            return previous_;

         ListenerOption option = l.pixelEditPrefsCommitPerformed(parent, sourceMaybeNull);
         if (option == null || option.isShouldKeep())
            return this;
         else
            return previous_;
      }
      private final ListenerList doSingleRefLost(PixelEditPrefsData parent, Object ref)
      {
         if (previous_ != null)
            previous_ = previous_.doSingleRefLost(parent, ref);

         PixelEditPrefsListener l = listener_.get();

         if (l == null)
            return previous_;

         ListenerOption option = l.pixelEditPrefsSingleRefLost(parent, ref);
         if (option == null || option.isShouldKeep())
            return this;
         else
            return previous_;
      }
      /**
       * Nothing is pruned here, since the caller drops the whole list right after.
       */
      private final void doNodeDeleted(PixelEditPrefsData parent, Object source)
      {
         if (previous_ != null)
            previous_.doNodeDeleted(parent, source);

         PixelEditPrefsListener l = listener_.get();

         if (l != null)
            l.pixelEditPrefsDeleted(parent, source);
      }
      /**
       * Same older-first order; the listener has no say in being kept, so only cleared entries are
       * dropped. The remaining per-field dispatch methods follow this pattern.
       */
      private final ListenerList doGuideWidthChanged(int value, PixelEditPrefsData parent, Object source)
      {
         if (previous_ != null)
            previous_ = previous_.doGuideWidthChanged(value, parent, source);

         PixelEditPrefsListener l = listener_.get();

         if (l == null)
            return previous_;

         l.guideWidthChanged(parent, value, source);
         return this;
      }
      private final ListenerList doGuideHeightChanged(int value, PixelEditPrefsData parent, Object source)
      {
         if (previous_ != null)
            previous_ = previous_.doGuideHeightChanged(value, parent, source);

         PixelEditPrefsListener l = listener_.get();

         if (l == null)
            return previous_;

         l.guideHeightChanged(parent, value, source);
         return this;
      }
      private final ListenerList doGuideVisibleChanged(boolean value, PixelEditPrefsData parent, Object source)
      {
         if (previous_ != null)
            previous_ = previous_.doGuideVisibleChanged(value, parent, source);

         PixelEditPrefsListener l = listener_.get();

         if (l == null)
            return previous_;

         l.guideVisibleChanged(parent, value, source);
         return this;
      }
      private final ListenerList doOriginVisibleChanged(boolean value, PixelEditPrefsData parent, Object source)
      {
         if (previous_ != null)
            previous_ = previous_.doOriginVisibleChanged(value, parent, source);

         PixelEditPrefsListener l = listener_.get();

         if (l == null)
            return previous_;

         l.originVisibleChanged(parent, value, source);
         return this;
      }
      private final ListenerList doSnapWidthChanged(int value, PixelEditPrefsData parent, Object source)
      {
         if (previous_ != null)
            previous_ = previous_.doSnapWidthChanged(value, parent, source);

         PixelEditPrefsListener l = listener_.get();

         if (l == null)
            return previous_;

         l.snapWidthChanged(parent, value, source);
         return this;
      }
      private final ListenerList doSnapHeightChanged(int value, PixelEditPrefsData parent, Object source)
      {
         if (previous_ != null)
            previous_ = previous_.doSnapHeightChanged(value, parent, source);

         PixelEditPrefsListener l = listener_.get();

         if (l == null)
            return previous_;

         l.snapHeightChanged(parent, value, source);
         return this;
      }
      private final ListenerList doAngleSnapChanged(int value, PixelEditPrefsData parent, Object source)
      {
         if (previous_ != null)
            previous_ = previous_.doAngleSnapChanged(value, parent, source);

         PixelEditPrefsListener l = listener_.get();

         if (l == null)
            return previous_;

         l.angleSnapChanged(parent, value, source);
         return this;
      }
      private final ListenerList doSnapActiveChanged(boolean value, PixelEditPrefsData parent, Object source)
      {
         if (previous_ != null)
            previous_ = previous_.doSnapActiveChanged(value, parent, source);

         PixelEditPrefsListener l = listener_.get();

         if (l == null)
            return previous_;

         l.snapActiveChanged(parent, value, source);
         return this;
      }
      private final ListenerList doLineSmoothingMaxDistanceChanged(double value, PixelEditPrefsData parent, Object source)
      {
         if (previous_ != null)
            previous_ = previous_.doLineSmoothingMaxDistanceChanged(value, parent, source);

         PixelEditPrefsListener l = listener_.get();

         if (l == null)
            return previous_;

         l.lineSmoothingMaxDistanceChanged(parent, value, source);
         return this;
      }

      /**
       * Wraps the listener with a strong or weak reference as chosen at registration; get()
       * returning null marks the entry for pruning.
       */
      private final ReferenceTool<PixelEditPrefsListener> listener_;
      private ListenerList previous_;
   }
   /**
    * Checks without creating, unlike getDrawingStyle.
    */
   public final boolean isDrawingStyleSet()
   {
      if (drawingStyleNode_ != null)
         return true;
      return false;
   }
   /**
    * The child is removed with parent notification, so when it calls back, the adapter below
    * clears the field and a later get creates a new child.
    */
   public final void clearDrawingStyle(boolean deleteChildrenFirst)
   {
      if (drawingStyleNode_ != null)
         drawingStyleNode_.systemRemoveConnection(true, deleteChildrenFirst);
   }
   /**
    * Created on first access with fixed default arguments, so just reading this makes
    * isDrawingStyleSet true and makes the child appear in written output.
    */
   public final StyleDetailsData getDrawingStyle()
   {
      if (drawingStyleNode_ == null)
         drawingStyleNode_ = new StyleDetailsData(environment_, true, parentForDrawingStyle_, "white", "black", 1.0, "");
      return drawingStyleNode_;
   }
   public final boolean isEditorInfoSet()
   {
      if (editorInfoNode_ != null)
         return true;
      return false;
   }
   public final void clearEditorInfo(boolean deleteChildrenFirst)
   {
      if (editorInfoNode_ != null)
         editorInfoNode_.systemRemoveConnection(true, deleteChildrenFirst);
   }
   /**
    * Created on first access, like the drawing style child, so reading it also marks it as set.
    */
   public final ZPixelEditorData getEditorInfo()
   {
      if (editorInfoNode_ == null)
         editorInfoNode_ = new ZPixelEditorData(environment_, true, parentForEditorInfo_);
      return editorInfoNode_;
   }

   /**
    * Callback the drawing style child reports to; only deletion matters, since this node holds a
    * single child and not a list.
    */
   private static final class DrawingStyleParentImpl implements StyleDetailsData.StyleDetailsParent
   {
      public DrawingStyleParentImpl(PixelEditPrefsData baseData)
      {
         baseData_ = baseData;
      }
      public final void nodeDeleted(StyleDetailsData node, StyleDetailsData previous, StyleDetailsData next)
      {
         // Clearing the field lets the next getDrawingStyle create a fresh child with default
         // values.
         baseData_.drawingStyleNode_ = null;
         baseData_.environment_.notifyOfChange();
      }
      public final void nodeAddedAfter(StyleDetailsData node, StyleDetailsData newNode) {}
      public final void nodeAddedBefore(StyleDetailsData node, StyleDetailsData newNode) {}
      private final PixelEditPrefsData baseData_;
   }
   /**
    * Same role as DrawingStyleParentImpl, for the editor info child.
    */
   private static final class EditorInfoParentImpl implements ZPixelEditorData.ZPixelEditorParent
   {
      public EditorInfoParentImpl(PixelEditPrefsData baseData)
      {
         baseData_ = baseData;
      }
      public final void nodeDeleted(ZPixelEditorData node, ZPixelEditorData previous, ZPixelEditorData next)
      {
         baseData_.editorInfoNode_ = null;
         baseData_.environment_.notifyOfChange();
      }
      public final void nodeAddedAfter(ZPixelEditorData node, ZPixelEditorData newNode) {}
      public final void nodeAddedBefore(ZPixelEditorData node, ZPixelEditorData newNode) {}
      private final PixelEditPrefsData baseData_;
   }
   /**
    * Pattern shared by all field events: outside a dispatch the queued listener changes are
    * applied first; inside one a message is logged and the current list is used as it stands.
    */
   private final void fireGuideWidthChanged(int value, Object source)
   {
      if (inEventCount_ > 0)
         Debug.println(new Object[]{"Already in event when fire ", "guideWidth", " event called"});
      else
         checkQueuedListeners();

      if (listenerList_ != null)
      {
         inEventCount_ ++;
         listenerList_ = listenerList_.doGuideWidthChanged(value, this, source);
         inEventCount_ --;
      }
   }
   /**
    * Changes only the edit value; the written output keeps the old value until commit. No event
    * fires when the value is unchanged, and the event source is null.
    */
   public final PixelEditPrefsData setGuideWidthValue(int value)
   {
      if (value != guideWidthValue_)
      {
         guideWidthValue_ = value;
         fireGuideWidthChanged(value, null);
      }
      return this;
   }

   /**
    * Sets edit and output values together and fires no event; used only when loading parameters.
    */
   private final PixelEditPrefsData fullyUpdateGuideWidthValue(int value)
   {
      guideWidthValue_ = value;
      guideWidthOutputValue_ = value;
      return this;
   }
   public final int getGuideWidthValue()
   {
      return guideWidthValue_;
   }
   /**
    * Clamps before setting; the lower check runs first, so with lower 10 and upper 5 a value of 7
    * becomes 10 and then 5. Example: 50 within 0 to 40 is stored as 40.
    */
   public final PixelEditPrefsData setGuideWidthBounded(int value, int lowerBound, int upperBoundInclusive)
   {
      if (value < lowerBound)
         value = lowerBound;
      if (value > upperBoundInclusive)
         value = upperBoundInclusive;

      return setGuideWidthValue(value);
   }
   /**
    * Clamps without storing; with lower 10 and upper 5 a stored 7 returns 10, since the lower
    * check returns first.
    */
   public final int getGuideWidthBounded(int lowerBound, int upperBoundInclusive)
   {
      if (guideWidthValue_ < lowerBound)
         return lowerBound;
      if (guideWidthValue_ > upperBoundInclusive)
         return upperBoundInclusive;
      return guideWidthValue_;
   }
   /**
    * Same as setGuideWidthValue, but passes source on to listeners so they can tell who made the
    * change.
    */
   public final PixelEditPrefsData setGuideWidthValueWithSource(int value, Object source)
   {
      if (value != guideWidthValue_)
      {
         guideWidthValue_ = value;
         fireGuideWidthChanged(value, source);
      }
      return this;
   }
   private final void fireGuideHeightChanged(int value, Object source)
   {
      if (inEventCount_ > 0)
         Debug.println(new Object[]{"Already in event when fire ", "guideHeight", " event called"});
      else
         checkQueuedListeners();

      if (listenerList_ != null)
      {
         inEventCount_ ++;
         listenerList_ = listenerList_.doGuideHeightChanged(value, this, source);
         inEventCount_ --;
      }
   }
   public final PixelEditPrefsData setGuideHeightValue(int value)
   {
      if (value != guideHeightValue_)
      {
         guideHeightValue_ = value;
         fireGuideHeightChanged(value, null);
      }
      return this;
   }

   private final PixelEditPrefsData fullyUpdateGuideHeightValue(int value)
   {
      guideHeightValue_ = value;
      guideHeightOutputValue_ = value;
      return this;
   }
   public final int getGuideHeightValue()
   {
      return guideHeightValue_;
   }
   public final PixelEditPrefsData setGuideHeightBounded(int value, int lowerBound, int upperBoundInclusive)
   {
      if (value < lowerBound)
         value = lowerBound;
      if (value > upperBoundInclusive)
         value = upperBoundInclusive;

      return setGuideHeightValue(value);
   }
   public final int getGuideHeightBounded(int lowerBound, int upperBoundInclusive)
   {
      if (guideHeightValue_ < lowerBound)
         return lowerBound;
      if (guideHeightValue_ > upperBoundInclusive)
         return upperBoundInclusive;
      return guideHeightValue_;
   }
   public final PixelEditPrefsData setGuideHeightValueWithSource(int value, Object source)
   {
      if (value != guideHeightValue_)
      {
         guideHeightValue_ = value;
         fireGuideHeightChanged(value, source);
      }
      return this;
   }
   private final void fireGuideVisibleChanged(boolean value, Object source)
   {
      if (inEventCount_ > 0)
         Debug.println(new Object[]{"Already in event when fire ", "guideVisible", " event called"});
      else
         checkQueuedListeners();

      if (listenerList_ != null)
      {
         inEventCount_ ++;
         listenerList_ = listenerList_.doGuideVisibleChanged(value, this, source);
         inEventCount_ --;
      }
   }
   /**
    * Fires on every call, including when the value is unchanged, unlike the WithSource variant
    * below.
    */
   public final PixelEditPrefsData setGuideVisibleValue(boolean value)
   {
      guideVisibleValue_ = value;
      fireGuideVisibleChanged(value, null);
      return this;
   }

   private final PixelEditPrefsData fullyUpdateGuideVisibleValue(boolean value)
   {
      guideVisibleValue_ = value;
      guideVisibleOutputValue_ = value;
      return this;
   }
   public final boolean getGuideVisibleValue()
   {
      return guideVisibleValue_;
   }
   public final PixelEditPrefsData setGuideVisibleValueWithSource(boolean value, Object source)
   {
      if (value != guideVisibleValue_)
      {
         guideVisibleValue_ = value;
         fireGuideVisibleChanged(value, source);
      }
      return this;
   }
   private final void fireOriginVisibleChanged(boolean value, Object source)
   {
      if (inEventCount_ > 0)
         Debug.println(new Object[]{"Already in event when fire ", "originVisible", " event called"});
      else
         checkQueuedListeners();

      if (listenerList_ != null)
      {
         inEventCount_ ++;
         listenerList_ = listenerList_.doOriginVisibleChanged(value, this, source);
         inEventCount_ --;
      }
   }
   /**
    * Fires on every call, including when the value is unchanged.
    */
   public final PixelEditPrefsData setOriginVisibleValue(boolean value)
   {
      originVisibleValue_ = value;
      fireOriginVisibleChanged(value, null);
      return this;
   }

   private final PixelEditPrefsData fullyUpdateOriginVisibleValue(boolean value)
   {
      originVisibleValue_ = value;
      originVisibleOutputValue_ = value;
      return this;
   }
   public final boolean getOriginVisibleValue()
   {
      return originVisibleValue_;
   }
   public final PixelEditPrefsData setOriginVisibleValueWithSource(boolean value, Object source)
   {
      if (value != originVisibleValue_)
      {
         originVisibleValue_ = value;
         fireOriginVisibleChanged(value, source);
      }
      return this;
   }
   private final void fireSnapWidthChanged(int value, Object source)
   {
      if (inEventCount_ > 0)
         Debug.println(new Object[]{"Already in event when fire ", "snapWidth", " event called"});
      else
         checkQueuedListeners();

      if (listenerList_ != null)
      {
         inEventCount_ ++;
         listenerList_ = listenerList_.doSnapWidthChanged(value, this, source);
         inEventCount_ --;
      }
   }
   public final PixelEditPrefsData setSnapWidthValue(int value)
   {
      if (value != snapWidthValue_)
      {
         snapWidthValue_ = value;
         fireSnapWidthChanged(value, null);
      }
      return this;
   }

   private final PixelEditPrefsData fullyUpdateSnapWidthValue(int value)
   {
      snapWidthValue_ = value;
      snapWidthOutputValue_ = value;
      return this;
   }
   public final int getSnapWidthValue()
   {
      return snapWidthValue_;
   }
   public final PixelEditPrefsData setSnapWidthBounded(int value, int lowerBound, int upperBoundInclusive)
   {
      if (value < lowerBound)
         value = lowerBound;
      if (value > upperBoundInclusive)
         value = upperBoundInclusive;

      return setSnapWidthValue(value);
   }
   public final int getSnapWidthBounded(int lowerBound, int upperBoundInclusive)
   {
      if (snapWidthValue_ < lowerBound)
         return lowerBound;
      if (snapWidthValue_ > upperBoundInclusive)
         return upperBoundInclusive;
      return snapWidthValue_;
   }
   public final PixelEditPrefsData setSnapWidthValueWithSource(int value, Object source)
   {
      if (value != snapWidthValue_)
      {
         snapWidthValue_ = value;
         fireSnapWidthChanged(value, source);
      }
      return this;
   }
   private final void fireSnapHeightChanged(int value, Object source)
   {
      if (inEventCount_ > 0)
         Debug.println(new Object[]{"Already in event when fire ", "snapHeight", " event called"});
      else
         checkQueuedListeners();

      if (listenerList_ != null)
      {
         inEventCount_ ++;
         listenerList_ = listenerList_.doSnapHeightChanged(value, this, source);
         inEventCount_ --;
      }
   }
   public final PixelEditPrefsData setSnapHeightValue(int value)
   {
      if (value != snapHeightValue_)
      {
         snapHeightValue_ = value;
         fireSnapHeightChanged(value, null);
      }
      return this;
   }

   private final PixelEditPrefsData fullyUpdateSnapHeightValue(int value)
   {
      snapHeightValue_ = value;
      snapHeightOutputValue_ = value;
      return this;
   }
   public final int getSnapHeightValue()
   {
      return snapHeightValue_;
   }
   public final PixelEditPrefsData setSnapHeightBounded(int value, int lowerBound, int upperBoundInclusive)
   {
      if (value < lowerBound)
         value = lowerBound;
      if (value > upperBoundInclusive)
         value = upperBoundInclusive;

      return setSnapHeightValue(value);
   }
   public final int getSnapHeightBounded(int lowerBound, int upperBoundInclusive)
   {
      if (snapHeightValue_ < lowerBound)
         return lowerBound;
      if (snapHeightValue_ > upperBoundInclusive)
         return upperBoundInclusive;
      return snapHeightValue_;
   }
   public final PixelEditPrefsData setSnapHeightValueWithSource(int value, Object source)
   {
      if (value != snapHeightValue_)
      {
         snapHeightValue_ = value;
         fireSnapHeightChanged(value, source);
      }
      return this;
   }
   private final void fireAngleSnapChanged(int value, Object source)
   {
      if (inEventCount_ > 0)
         Debug.println(new Object[]{"Already in event when fire ", "angleSnap", " event called"});
      else
         checkQueuedListeners();

      if (listenerList_ != null)
      {
         inEventCount_ ++;
         listenerList_ = listenerList_.doAngleSnapChanged(value, this, source);
         inEventCount_ --;
      }
   }
   public final PixelEditPrefsData setAngleSnapValue(int value)
   {
      if (value != angleSnapValue_)
      {
         angleSnapValue_ = value;
         fireAngleSnapChanged(value, null);
      }
      return this;
   }

   private final PixelEditPrefsData fullyUpdateAngleSnapValue(int value)
   {
      angleSnapValue_ = value;
      angleSnapOutputValue_ = value;
      return this;
   }
   public final int getAngleSnapValue()
   {
      return angleSnapValue_;
   }
   public final PixelEditPrefsData setAngleSnapBounded(int value, int lowerBound, int upperBoundInclusive)
   {
      if (value < lowerBound)
         value = lowerBound;
      if (value > upperBoundInclusive)
         value = upperBoundInclusive;

      return setAngleSnapValue(value);
   }
   public final int getAngleSnapBounded(int lowerBound, int upperBoundInclusive)
   {
      if (angleSnapValue_ < lowerBound)
         return lowerBound;
      if (angleSnapValue_ > upperBoundInclusive)
         return upperBoundInclusive;
      return angleSnapValue_;
   }
   public final PixelEditPrefsData setAngleSnapValueWithSource(int value, Object source)
   {
      if (value != angleSnapValue_)
      {
         angleSnapValue_ = value;
         fireAngleSnapChanged(value, source);
      }
      return this;
   }
   private final void fireSnapActiveChanged(boolean value, Object source)
   {
      if (inEventCount_ > 0)
         Debug.println(new Object[]{"Already in event when fire ", "snapActive", " event called"});
      else
         checkQueuedListeners();

      if (listenerList_ != null)
      {
         inEventCount_ ++;
         listenerList_ = listenerList_.doSnapActiveChanged(value, this, source);
         inEventCount_ --;
      }
   }
   /**
    * Fires on every call, including when the value is unchanged.
    */
   public final PixelEditPrefsData setSnapActiveValue(boolean value)
   {
      snapActiveValue_ = value;
      fireSnapActiveChanged(value, null);
      return this;
   }

   private final PixelEditPrefsData fullyUpdateSnapActiveValue(boolean value)
   {
      snapActiveValue_ = value;
      snapActiveOutputValue_ = value;
      return this;
   }
   public final boolean getSnapActiveValue()
   {
      return snapActiveValue_;
   }
   public final PixelEditPrefsData setSnapActiveValueWithSource(boolean value, Object source)
   {
      if (value != snapActiveValue_)
      {
         snapActiveValue_ = value;
         fireSnapActiveChanged(value, source);
      }
      return this;
   }
   private final void fireLineSmoothingMaxDistanceChanged(double value, Object source)
   {
      if (inEventCount_ > 0)
         Debug.println(new Object[]{"Already in event when fire ", "lineSmoothingMaxDistance", " event called"});
      else
         checkQueuedListeners();

      if (listenerList_ != null)
      {
         inEventCount_ ++;
         listenerList_ = listenerList_.doLineSmoothingMaxDistanceChanged(value, this, source);
         inEventCount_ --;
      }
   }
   /**
    * Fires on every call, including when the value is unchanged; the output value waits for
    * commit.
    */
   public final PixelEditPrefsData setLineSmoothingMaxDistanceValue(double value)
   {
      lineSmoothingMaxDistanceValue_ = value;
      fireLineSmoothingMaxDistanceChanged(value, null);
      return this;
   }

   private final PixelEditPrefsData fullyUpdateLineSmoothingMaxDistanceValue(double value)
   {
      lineSmoothingMaxDistanceValue_ = value;
      lineSmoothingMaxDistanceOutputValue_ = value;
      return this;
   }
   public final double getLineSmoothingMaxDistanceValue()
   {
      return lineSmoothingMaxDistanceValue_;
   }

   /**
    * Unlike the other WithSource setters, this one has no equality check and fires on every call.
    */
   public final PixelEditPrefsData setLineSmoothingMaxDistanceValueWithSource(double value, Object source)
   {
      lineSmoothingMaxDistanceValue_ = value;
      fireLineSmoothingMaxDistanceChanged(value, source);
      return this;
   }
}
