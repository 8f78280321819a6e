/*
 * Holds one polygon's data: origin X and Y, rotation in radians, X scale and Y scale, each kept
 * twice. Setters change the working value, commit copies it to the output value, and the writer
 * emits only output values. Nodes form a doubly linked sibling list under an FXPolygonParent; each
 * tracks its index in that list and tells its index listeners when the index changes. Each node
 * also owns its own doubly linked list of FXPolyPointData points, whose head and tail are kept
 * current through a PointsParentImpl callback object. Listener additions and removals wait in
 * queues under the environment lock, and are merged into the active chain only when an event fires
 * outside another event.
 */
package org.syrabex.onion.walnut.base;

import onion.shape.PolyPointPeer;
import onion.shape.PolygonPeer;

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
 * Only setActive, isActive, commit, commitWithSource, addListener, removeListener,
 * systemRemoveConnection, removeAllPoints and removePoints synchronize on the environment's lock
 * object. Setters, linking and the other point-list edits run without it.
 */
public final class FXPolygonData
{
   /**
    * Sibling toward the head of the list; null on the first node.
    */
   private FXPolygonData      previous_;

   /**
    * Sibling toward the tail of the list; null on the last node.
    */
   private FXPolygonData      next_;

   /**
    * Set once by the constructor and only read by isFresh(). addAfter, addBefore and
    * delayedAddAfter always pass true.
    */
   private final boolean      isFresh_;

   /**
    * Receives the nodeAddedAfter, nodeAddedBefore and nodeDeleted callbacks; systemForceLinks can
    * replace it. systemRemoveConnection checks it for null before calling; doAddAfter and
    * doAddBefore do not.
    */
   private FXPolygonParent    generalParent_;

   /**
    * Starts true. Inactive nodes are skipped by the writer, and are left out of getListLength and
    * the peer arrays unless includeInactive is passed.
    */
   private boolean            active_       = true;

   /**
    * Allocated once from the environment in the constructor and never changed.
    */
   private final int          uid_;

   /**
    * Active listener chain, linked through ListenerList.previous_ with the newest entry at the
    * head. Events recurse to the tail first, so the oldest listener hears each event first.
    */
   private ListenerList       listenerList_          = null;
   /**
    * Listeners added since the last merge; checkQueuedListeners moves them to the front of
    * listenerList_.
    */
   private ListenerList       listenerListQueue_     = null;
   /**
    * Listeners waiting to be removed from listenerList_ at the next merge.
    */
   private ListenerList       listenerListRemoveQueue_ = null;
   /**
    * Depth of event firing in progress. While it is above zero, the queues are not merged, so the
    * chain being walked does not change underneath the walk.
    */
   private int                inEventCount_          = 0;
   /**
    * Set by the first systemRemoveConnection; any later call throws.
    */
   private boolean            deleted_               = false;

   /**
    * Given to every FXPolyPointData this node creates, so point-list changes made through a point
    * can update pointsMultiStart_ and pointsMultiEnd_ here.
    */
   private final PointsParentImpl
      parentForPoints_;
   /**
    * Last point in this node's point list; null exactly when pointsMultiStart_ is null.
    */
   private FXPolyPointData    pointsMultiEnd_;

   /**
    * First point in this node's point list.
    */
   private FXPolyPointData    pointsMultiStart_;

   /**
    * Point-list listeners; every firePoints method calls them from the last index down to the
    * first.
    */
   private final SimpleVector<PointsInFXPolygonListener>

      pointsListeners_;
   /**
    * Each parameter has a Value/OutputValue pair. Setters and comparisons use Value;
    * constructWriter writes OutputValue. commitBase copies Value into OutputValue, and the
    * fullyUpdate methods set both at once.
    */
   private double             originXValue_ = 0;
   private double             originXOutputValue_ = 0;
   private double             originYValue_ = 0;
   private double             originYOutputValue_ = 0;
   private double             rotationInRadiansValue_ = 0;
   private double             rotationInRadiansOutputValue_ = 0;
   private double             xScaleValue_ = 0;
   private double             xScaleOutputValue_ = 0;
   private double             yScaleValue_ = 0;
   private double             yScaleOutputValue_ = 0;

   /**
    * Set only by setRelatedPeerPeer and null until then. getRelatedPeerPeers reads it from every
    * node in the list.
    */
   private PolygonPeer
      relatedPeerPeer_;

   /**
    * Both copies of each parameter start at the given value, so a node written before its first
    * commit reports the constructor arguments. The node starts unlinked, with no points and index
    * 0.
    */
   public FXPolygonData(final WalnutEnvironment environment, final boolean isFresh, final FXPolygonParent generalParent,
             final double originX, final double originY, final double rotationInRadians, final double xScale, final double yScale)
   {
      uid_ = environment.allocateUID();
      environment_ = environment;
      generalParent_ = generalParent;
      isFresh_ = isFresh;
      // Starts at 0; append, prepend, postpend and the add methods reassign it once the node is
      // linked.
      nodeRefIndexInParent_ = 0;
      parentForPoints_ = new PointsParentImpl(this);

      pointsMultiEnd_ = null;
      pointsMultiStart_ = null;

      pointsListeners_ = new SimpleVector<PointsInFXPolygonListener>();

      originXValue_ = originX;
      originXOutputValue_ = originX;
      originYValue_ = originY;
      originYOutputValue_ = originY;
      rotationInRadiansValue_ = rotationInRadians;
      rotationInRadiansOutputValue_ = rotationInRadians;
      xScaleValue_ = xScale;
      xScaleOutputValue_ = xScale;
      yScaleValue_ = yScale;
      yScaleOutputValue_ = yScale;

   }

   /**
    * Copies only the source's working values, not its output values. Because it goes through
    * setAllValues, only the parameters that differ fire change events.
    */
   public final void copyAllParametersFrom(final FXPolygonData source)
   {
      setAllValues(source.originXValue_, source.originYValue_, source.rotationInRadiansValue_, source.xScaleValue_, source.yScaleValue_);
   }

   /**
    * Compares each parameter with != and assigns it and fires its event only when the value
    * differs, in the order origin X, origin Y, rotation, X scale, Y scale. For example,
    * (1,2,0,1,1) set to (1,5,0,1,1) fires only fireOriginYChanged(5, null). A NaN argument always
    * counts as changed, because NaN != NaN. Output values wait for commit.
    */
   public final FXPolygonData setAllValues(final double originX, final double originY, final double rotationInRadians,
                   final double xScale, final double yScale)
   {
      if (originXValue_ != originX)
      {
         originXValue_ = originX;
         fireOriginXChanged(originX, null);
      }
      if (originYValue_ != originY)
      {
         originYValue_ = originY;
         fireOriginYChanged(originY, null);
      }
      if (rotationInRadiansValue_ != rotationInRadians)
      {
         rotationInRadiansValue_ = rotationInRadians;
         fireRotationInRadiansChanged(rotationInRadians, null);
      }
      if (xScaleValue_ != xScale)
      {
         xScaleValue_ = xScale;
         fireXScaleChanged(xScale, null);
      }
      if (yScaleValue_ != yScale)
      {
         yScaleValue_ = yScale;
         fireYScaleChanged(yScale, null);
      }

      return this;
   }

   /*
    * COMPARE / COPY SUPPORT
    */
   public final boolean isParameterMatches(final FXPolygonData other)
   {
      if (other.originXValue_ != originXValue_)
      {
         return false;
      }
      if (other.originYValue_ != originYValue_)
      {
         return false;
      }
      if (other.rotationInRadiansValue_ != rotationInRadiansValue_)
      {
         return false;
      }
      if (other.xScaleValue_ != xScaleValue_)
      {
         return false;
      }
      if (other.yScaleValue_ != yScaleValue_)
      {
         return false;
      }
      return true;
   }

   /*
    * BASE INDEX MANIPULATION
    */
   public final FXPolygonData getNext()
   {
      return next_;
   }

   public final int getResidentUID()
   {
      return uid_;
   }

   /**
    * Takes the lock but fires no listener event and does not call notifyOfChange.
    */
   public final void setActive(final boolean v)
   {
      synchronized (environment_.getLockObject())
      {
         active_ = v;
      }
   }

   /**
    * The local copy shadows the field so that the field is read only while the lock is held.
    */
   public final boolean isActive()
   {
      final boolean active_;
      synchronized (environment_.getLockObject())
      {
         active_ = this.active_;
      }
      return active_;
   }

   /**
    * With doPrevious set, it recurses to the head before adding its own child, so calling it on
    * the tail writes the whole list in head-to-tail order. Inactive nodes add nothing, but the
    * recursion still passes through them. For example, A(active)-B(inactive)-C(active) called on C
    * adds children for A, then C.
    */
   public final void constructWriterIn(final String myTag, final ShellDirectWriterNode parent, final boolean doPrevious)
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
         final ShellDirectWriterNode node = parent.addChild(myTag);
         constructWriter(node);
      }
   }

   /**
    * Writes committed output values, not working values, so uncommitted setter changes are absent.
    * Points are written under the tag "points", starting from the last point with doPrevious true.
    * When the node is inactive, nothing is written and endNode is not called.
    */
   public final void constructWriter(final ShellDirectWriterNode node)
   {
      if (active_)
      {
         node.setDoubleParameter("originX", originXOutputValue_);
         node.setDoubleParameter("originY", originYOutputValue_);
         node.setDoubleParameter("rotationInRadians", rotationInRadiansOutputValue_);
         node.setDoubleParameter("xScale", xScaleOutputValue_);
         node.setDoubleParameter("yScale", yScaleOutputValue_);
         if (pointsMultiEnd_ != null)
         {
            pointsMultiEnd_.constructWriterIn("points", node, true);
         }
         node.endNode();
      }
   }

   /**
    * Counts from this node back toward the head, not forward, so the tail must be the receiver to
    * count the whole list. The recursion depth equals the number of earlier nodes. For example,
    * A(active)-B(inactive)-C(active): C.getListLength(false) is 2 and C.getListLength(true) is 3.
    */
   public final int getListLength(final boolean includeInactive)
   {
      if (previous_ != null)
      {
         if (includeInactive)
         {
            return previous_.getListLength(includeInactive) + 1;
         }
         else
         {
            if (active_)
            {
               return previous_.getListLength(includeInactive) + 1;
            }
            else
            {
               return previous_.getListLength(includeInactive);
            }
         }
      }
      else
      {
         if (includeInactive)
         {
            return 1;
         }
         else
         {
            return active_ ? 1 : 0;
         }
      }

   }

   /**
    * Sets only the two links between this node and next. A node that was previously after this one
    * is not relinked, and the parent is not told, unlike addAfter.
    */
   public final void append(final FXPolygonData next)
   {
      next.previous_ = this;
      next_ = next;
      // next gets this index plus one, and every node after it is renumbered in turn.
      next.updateIndexesForward(nodeRefIndexInParent_);
   }

   /**
    * Gives this node previousIndex + 1 and then continues to the tail, even past nodes whose index
    * did not change. Index listeners fire only where the index actually changed. For example, with
    * indexes 0,1,2, inserting a new node after index 0: the new node goes from 0 to 1, the old 1
    * becomes 2 and the old 2 becomes 3, and all three fire.
    */
   private final void updateIndexesForward(final int previousIndex)
   {
      final int newIndex = previousIndex + 1;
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
    * Overwrites the links, index and parent without checks, events or changes to the neighbours.
    * The caller must give every node in a chain consistent links, as pointsRearrange and
    * setPointsTo do for points.
    */
   public final void systemForceLinks(final FXPolygonData newPrevious, final FXPolygonData newNext,
             final int refIndexInParent, final FXPolygonParent myNewParent)
   {
      nodeRefIndexInParent_ = refIndexInParent;
      generalParent_ = myNewParent;
      previous_ = newPrevious;
      next_ = newNext;
   }

   /**
    * Finishes all four links before renumbering, so the walk from newItem reaches the old
    * successors and shifts each of them up by one. The parent is told last, so it sees the final
    * links.
    */
   private final void doAddAfter(final FXPolygonData newItem, final Object source)
   {
      final FXPolygonData oldNext = next_;
      newItem.previous_ = this;
      newItem.next_ = oldNext;
      if (oldNext != null)
      {
         oldNext.previous_ = newItem;
      }
      next_ = newItem;
      newItem.updateIndexesForward(nodeRefIndexInParent_);
      generalParent_.nodeAddedAfter(this, newItem);
   }

   /**
    * newItem takes this node's index directly, which does not call newItem's index listeners.
    * Renumbering from this node then shifts it and every later node up by one. For example, with
    * this at 3, newItem becomes 3, this becomes 4 and the old next becomes 5.
    */
   private final void doAddBefore(final FXPolygonData newItem, final Object source)
   {
      final FXPolygonData oldPrevious = previous_;
      newItem.next_ = this;
      newItem.previous_ = oldPrevious;
      if (oldPrevious != null)
      {
         oldPrevious.next_ = newItem;
      }
      previous_ = newItem;
      newItem.nodeRefIndexInParent_ = nodeRefIndexInParent_;
      updateIndexesForward(nodeRefIndexInParent_);
      generalParent_.nodeAddedBefore(this, newItem);
   }

   /**
    * Builds a fresh node with this node's environment and parent but leaves it unlinked. It joins
    * the list only when DelayedAfterAdder.doAdd runs, so it can be set up through getNewItem
    * first.
    */
   public final DelayedAfterAdder delayedAddAfter(final double originX, final double originY,
             final double rotationInRadians, final double xScale, final double yScale)
   {
      final FXPolygonData newItem = new FXPolygonData(environment_, true, generalParent_, originX, originY,
                rotationInRadians, xScale, yScale);
      return new DelayedAfterAdder(this, newItem);

   }

   /**
    * Creates an active, fresh node with no points and links it at once through doAddAfter, which
    * also tells the parent.
    */
   public final FXPolygonData addAfter(final double originX, final double originY,
             final double rotationInRadians, final double xScale, final double yScale, final Object source)
   {
      final FXPolygonData newItem = new FXPolygonData(environment_, true, generalParent_, originX, originY,
                rotationInRadians, xScale, yScale);
      doAddAfter(newItem, source);
      return newItem;
   }

   /**
    * Like addAfter, but the new node is spliced in before this one through doAddBefore.
    */
   public final FXPolygonData addBefore(final double originX, final double originY,
             final double rotationInRadians, final double xScale, final double yScale, final Object source)
   {
      final FXPolygonData newItem = new FXPolygonData(environment_, true, generalParent_, originX, originY,
                rotationInRadians, xScale, yScale);
      doAddBefore(newItem, source);
      return newItem;
   }

   /**
    * Swaps this node with its predecessor and does nothing at the head. Only the two swapped nodes
    * change index, and the parent is not told. For example, P at 2 and this at 3 become this at 2
    * and P at 3.
    */
   public final void moveTowardHead()
   {
      if (previous_ != null)
      {
         final FXPolygonData oldPrevious = previous_;
         oldPrevious.next_ = next_;
         if (next_ != null)
         {
            next_.previous_ = oldPrevious;
         }
         next_ = oldPrevious;
         nodeRefIndexInParent_--;
         // previous_ still refers to oldPrevious here, because it is reassigned only on the next
         // line; swapping these two lines would increment the wrong node.
         previous_.nodeRefIndexInParent_++;
         previous_ = oldPrevious.previous_;
         if (previous_ != null)
         {
            previous_.next_ = this;
         }
         oldPrevious.previous_ = this;
         nodeRefIndexChanged();
         // next_ now refers to oldPrevious, whose index went up by one.
         next_.nodeRefIndexChanged();
      }
   }

   /**
    * Passes the current index to every registered index listener; nothing happens when none is
    * registered.
    */
   private final void nodeRefIndexChanged()
   {
      if (nodeRefIndexInParentListenerList_ != null)
      {
         nodeRefIndexInParentListenerList_.doIndexChanged(nodeRefIndexInParent_);
      }
   }

   /**
    * Mirror of moveTowardHead: swaps this node with its successor and does nothing at the tail.
    * For example, this at 1 and N at 2 become N at 1 and this at 2, and both fire their index
    * listeners.
    */
   public final void moveTowardTail()
   {
      if (next_ != null)
      {
         final FXPolygonData oldNext = next_;
         oldNext.previous_ = previous_;
         if (previous_ != null)
         {
            previous_.next_ = oldNext;
         }
         previous_ = oldNext;
         nodeRefIndexInParent_++;
         // Both index changes are made before either listener fires, so each listener sees the
         // final pair of indexes.
         oldNext.nodeRefIndexInParent_--;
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

   /*
    * NODE REF CHANGED EVENT
    */
   private int
      nodeRefIndexInParent_;

   /**
    * Chain of index listeners; new listeners are pushed onto the front.
    */
   private NodeIndexInParentListenersListNode
      nodeRefIndexInParentListenerList_ = null;

   public final int getNodeRefIndexInParent()
   {
      return nodeRefIndexInParent_;
   }

   /**
    * No lock and no duplicate check; registering the same listener twice creates two chain nodes.
    */
   public final void addNodeRefIndexInParentListener(final NodeIndexInParentListener l)
   {
      nodeRefIndexInParentListenerList_ = new NodeIndexInParentListenersListNode(l, nodeRefIndexInParentListenerList_);
   }

   public final void removeNodeRefIndexInParentListener(final NodeIndexInParentListener l)
   {
      if (nodeRefIndexInParentListenerList_ != null)
      {
         nodeRefIndexInParentListenerList_ = nodeRefIndexInParentListenerList_.getRemoved(l);
      }
   }

   /**
    * Walks forward recursively to the tail, so any node of the list can receive the call; the
    * recursion depth equals the remaining length. The parent is not told.
    */
   public final void appendEnd(final FXPolygonData newData)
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
    * Links previous before this node, then numbers this node as previous's index plus one and
    * renumbers everything after it. previous's old successor and this node's old predecessor are
    * not touched.
    */
   public final void prepend(final FXPolygonData previous)
   {
      previous.next_ = this;
      previous_ = previous;
      updateIndexesForward(previous.nodeRefIndexInParent_);
   }

   /**
    * This node takes next's current index, then next and every node after it move up by one. For
    * example, with next at 0, this node becomes 0 and next becomes 1. This node's own index
    * listeners are not called for that assignment.
    */
   public final void postpend(final FXPolygonData next)
   {
      next.previous_ = this;
      next_ = next;
      final int index = next.nodeRefIndexInParent_;
      nodeRefIndexInParent_ = index;
      next.updateIndexesForward(index);
   }

   public final FXPolygonData getPrevious()
   {
      return previous_;
   }

   /*
    * LISTENERS
    */
   private static final class ListenerList
   {
      /**
       * Holds the listener strongly or weakly depending on the constructor flag. The code treats a
       * null from get() as a listener that is gone and unlinks that entry during walks.
       */
      private final ReferenceTool<FXPolygonListener> listener_;

      /**
       * Next entry toward the tail, added earlier.
       */
      private ListenerList previous_;

      public ListenerList(final FXPolygonListener listener, final boolean isWeakReference, final ListenerList previous)
      {
         listener_ = new ReferenceTool<FXPolygonListener>(listener, isWeakReference);
         previous_ = previous;
      }

      /**
       * Walks recursively to this chain's tail and hangs list there, so list ends up behind every
       * entry of this chain.
       */
      private final void attach(final ListenerList list)
      {
         if (previous_ == null)
         {
            previous_ = list;
         }
         else
         {
            previous_.attach(list);
         }
      }

      /**
       * Returns the new chain head after removing the first entry whose listener is toRemove. Dead
       * entries met before the match are dropped; entries after the match are left as they are.
       * For example, [dead, B, A] without A gives [B]. [A, B, A] without A gives [B, A], so only
       * one copy goes per call.
       */
      private final ListenerList getWithRemoved(final FXPolygonListener toRemove)
      {
         final FXPolygonListener l = listener_.get();
         if (l == null)
         {
            if (previous_ != null)
            {
               return previous_.getWithRemoved(toRemove);
            }
            else
            {
               return null;
            }
         }
         if (l == toRemove)
         {
            return previous_;
         }
         if (previous_ != null)
         {
            previous_ = previous_.getWithRemoved(toRemove);
         }
         return this;
      }

      /**
       * Recurses to the tail first, so the oldest listener is notified first. Each entry then
       * returns itself to stay or its predecessor to leave the chain. An entry leaves when its
       * listener is gone or returns an option whose isShouldKeep is false; a null option keeps it.
       */
      private final ListenerList doCommit(final FXPolygonData parent, final Object sourceMaybeNull)
      {
         if (previous_ != null)
         {
            previous_ = previous_.doCommit(parent, sourceMaybeNull);
         }
         final FXPolygonListener l = listener_.get();
         if (l == null)
         {
            return previous_;
         }
         else
         {
            final ListenerOption option = l.fXPolygonCommitPerformed(parent, sourceMaybeNull);
            if ((option == null) || (option.isShouldKeep()))
            {
               return this;
            }
            else
            {
               return previous_;
            }
         }
      }

      /**
       * Same keep-or-drop rule as doCommit, applied to fXPolygonSingleRefLost with ref passed
       * through.
       */
      private final ListenerList doSingleRefLost(final FXPolygonData parent, final Object ref)
      {
         if (previous_ != null)
         {
            previous_ = previous_.doSingleRefLost(parent, ref);
         }
         final FXPolygonListener l = listener_.get();
         if (l == null)
         {
            return previous_;
         }
         else
         {
            final ListenerOption option = l.fXPolygonSingleRefLost(parent, ref);
            if ((option == null) || (option.isShouldKeep()))
            {
               return this;
            }
            else
            {
               return previous_;
            }
         }
      }

      /**
       * Notifies every live listener, oldest first, and returns nothing because fireNodeDeleted
       * discards the whole chain afterwards.
       */
      private final void doNodeDeleted(final FXPolygonData parent, final Object source)
      {
         if (previous_ != null)
         {
            previous_.doNodeDeleted(parent, source);
         }
         final FXPolygonListener l = listener_.get();
         if (l != null)
         {
            l.fXPolygonDeleted(parent, source);
         }
      }

      /**
       * Change events cannot unsubscribe by their return value; only entries whose listener is
       * gone are dropped, and every live entry stays.
       */
      private final ListenerList doOriginXChanged(final double value, final FXPolygonData parent, final Object source) {
         if (previous_ != null)
         {
            previous_ = previous_.doOriginXChanged(value, parent, source);
         }
         final FXPolygonListener l = listener_.get();
         if (l == null)
         {
            return previous_;
         }
         l.originXChanged(parent, value, source);
         return this;
      }

      /**
       * Same walk and pruning as doOriginXChanged, calling originYChanged.
       */
      private final ListenerList doOriginYChanged(final double value, final FXPolygonData parent, final Object source) {
         if (previous_ != null)
         {
            previous_ = previous_.doOriginYChanged(value, parent, source);
         }
         final FXPolygonListener l = listener_.get();
         if (l == null)
         {
            return previous_;
         }
         l.originYChanged(parent, value, source);
         return this;
      }

      /**
       * Same walk and pruning as doOriginXChanged, calling rotationInRadiansChanged.
       */
      private final ListenerList doRotationInRadiansChanged(final double value, final FXPolygonData parent, final Object source) {
         if (previous_ != null)
         {
            previous_ = previous_.doRotationInRadiansChanged(value, parent, source);
         }
         final FXPolygonListener l = listener_.get();
         if (l == null)
         {
            return previous_;
         }
         l.rotationInRadiansChanged(parent, value, source);
         return this;
      }

      /**
       * Same walk and pruning as doOriginXChanged, calling xScaleChanged.
       */
      private final ListenerList doXScaleChanged(final double value, final FXPolygonData parent, final Object source) {
         if (previous_ != null)
         {
            previous_ = previous_.doXScaleChanged(value, parent, source);
         }
         final FXPolygonListener l = listener_.get();
         if (l == null)
         {
            return previous_;
         }
         l.xScaleChanged(parent, value, source);
         return this;
      }

      /**
       * Same walk and pruning as doOriginXChanged, calling yScaleChanged.
       */
      private final ListenerList doYScaleChanged(final double value, final FXPolygonData parent, final Object source) {
         if (previous_ != null)
         {
            previous_ = previous_.doYScaleChanged(value, parent, source);
         }
         final FXPolygonListener l = listener_.get();
         if (l == null)
         {
            return previous_;
         }
         l.yScaleChanged(parent, value, source);
         return this;
      }

   }

   /**
    * Supplies UIDs, the lock object and notifyOfChange; every point created here receives the same
    * environment.
    */
   private final WalnutEnvironment
      environment_;

   /**
    * Linear identity scan of the chain. Dead entries read as null, so a null l returns true when
    * any entry is dead.
    */
   private static final boolean contains(final FXPolygonListener l, ListenerList list)
   {
      while (list != null)
      {
         if (list.listener_.get() == l)
         {
            return true;
         }
         list = list.previous_;
      }
      return false;
   }

   /**
    * Queues the addition instead of changing the active chain, and cancels a pending removal of
    * the same listener so that an add after a remove wins. The addition takes effect at the next
    * event fired outside another event. The same listener added twice is called twice.
    */
   public final void addListener(final FXPolygonListener l, final boolean isWeakReference)
   {
      synchronized (environment_.getLockObject())
      {
         listenerListQueue_ = new ListenerList(l, isWeakReference, listenerListQueue_);
         if (listenerListRemoveQueue_ != null)
         {
            listenerListRemoveQueue_ = listenerListRemoveQueue_.getWithRemoved(l);
         }
      }
   }

   /**
    * Queues the removal, with isWeakReference set to true, and cancels a pending addition of the
    * same listener, so a remove after an add wins.
    */
   public final void removeListener(final FXPolygonListener l)
   {
      synchronized (environment_.getLockObject())
      {
         listenerListRemoveQueue_ = new ListenerList(l, true, listenerListRemoveQueue_);
         if (listenerListQueue_ != null)
         {
            listenerListQueue_ = listenerListQueue_.getWithRemoved(l);
         }
      }
   }

   // Applies the queued removals, then puts the queued additions in front of the active list.
   private final void checkQueuedListeners()
   {
      if (listenerListRemoveQueue_ != null)
      {
         // The loop stops as soon as the active chain is empty. Each queued entry removes at most
         // one matching active entry.
         for (ListenerList end = listenerListRemoveQueue_; (end != null) && (listenerList_ != null); end = end.previous_)
         {
            final FXPolygonListener l = end.listener_.get();
            listenerList_ = listenerList_.getWithRemoved(l);
         }
         listenerListRemoveQueue_ = null;
      }
      if (listenerListQueue_ != null)
      {
         // Queued entries go in front of the existing chain. Since events reach the tail first,
         // listeners already registered hear each event before newly added ones.
         if (listenerList_ == null)
         {
            listenerList_ = listenerListQueue_;
         }
         else
         {
            listenerListQueue_.attach(listenerList_);
            listenerList_ = listenerListQueue_;
         }
         listenerListQueue_ = null;
      }
   }

   /**
    * When called during another event, the queues are left alone so the outer walk's chain does
    * not change. Its event still goes to the current chain. The counter marks the walk as in
    * progress for any event fired from inside a listener.
    */
   private final void fireCommitPerformed()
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
         listenerList_ = listenerList_.doCommit(this, null);
         --inEventCount_;
      }
   }

   /**
    * Same as fireCommitPerformed, but hands source to each listener.
    */
   private final void fireCommitWithSourcePerformed(final Object source)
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

   /**
    * Same pattern as the commit events, but with doSingleRefLost and the lost reference.
    */
   private final void fireSingleRefLost(final Object ref)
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

   /**
    * Queued listeners are merged first, so they also hear the deletion. Afterwards the chain is
    * discarded, so a deleted node keeps no listeners.
    */
   private final void fireNodeDeleted(final Object source)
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
         listenerList_.doNodeDeleted(this, source);
         listenerList_ = null;
         --inEventCount_;
      }
   }

   /**
    * Identity search from the last slot down: with duplicates it returns the highest matching
    * index, and -1 when the node is absent. A null query matches the first null slot met from the
    * end.
    */
   public static final int indexIn(final FXPolygonData query, final FXPolygonData[] array)
   {
      for (int i = array.length - 1; i >= 0; --i)
      {
         if (array[i] == query)
         {
            return i;
         }
      }
      return -1;
   }

   public final boolean isFresh()
   {
      return isFresh_;
   }

   /**
    * Copies working values to output values, notifies commit listeners and then the environment,
    * all while holding the lock, so listeners run inside it.
    */
   public final void commit()
   {
      synchronized (environment_.getLockObject())
      {
         commitNoLock();
         environment_.notifyOfChange();
      }
   }

   /**
    * For callers that already hold the lock; it does not call notifyOfChange.
    */
   public final void commitNoLock()
   {
      commitBase();
      fireCommitPerformed();
   }

   /**
    * Commits only this node's five parameters; the points are not committed here.
    */
   private final void commitBase()
   {
      originXOutputValue_ = originXValue_;
      originYOutputValue_ = originYValue_;
      rotationInRadiansOutputValue_ = rotationInRadiansValue_;
      xScaleOutputValue_ = xScaleValue_;
      yScaleOutputValue_ = yScaleValue_;
   }

   /**
    * Same as commit, but listeners receive source.
    */
   public final void commitWithSource(final Object source)
   {
      synchronized (environment_.getLockObject())
      {
         commitNoLockWithSource(source);
         environment_.notifyOfChange();
      }
   }

   /**
    * Same as commitNoLock, but listeners receive source.
    */
   public final void commitNoLockWithSource(final Object source)
   {
      commitBase();
      fireCommitWithSourcePerformed(source);
   }

   /**
    * Each parameter is requested with its current working value as the default, so a missing
    * parameter keeps its value. fullyUpdate sets both copies and fires no events, so the loaded
    * values count as already committed.
    */
   public final void rebuildParameters(final ShellParameterSource parameters)
   {
      fullyUpdateOriginXValue(parameters.requestDoubleValue("originX", originXValue_));
      fullyUpdateOriginYValue(parameters.requestDoubleValue("originY", originYValue_));
      fullyUpdateRotationInRadiansValue(parameters.requestDoubleValue("rotationInRadians", rotationInRadiansValue_));
      fullyUpdateXScaleValue(parameters.requestDoubleValue("xScale", xScaleValue_));
      fullyUpdateYScaleValue(parameters.requestDoubleValue("yScale", yScaleValue_));

   }

   /**
    * Always notifies the parent; a second call throws from systemRemoveConnection.
    */
   public final void deleteThisNode(final boolean deleteChildrenFirst)
   {
      systemRemoveConnection(true, deleteChildrenFirst);
   }

   /**
    * deleted_ is set before anything else, so a second call throws. The node is unlinked, and the
    * successor and every later node are renumbered from the predecessor's index; removing the head
    * restarts at 0 through -1 + 1. For example, deleting B from A0 B1 C2 leaves C at 1. The parent
    * gets the old neighbours so it can fix its head or tail.
    */
   public final void systemRemoveConnection(final boolean notifyParent, final boolean deleteChildrenFirst)
   {
      if (deleted_)
      {
         throw new RuntimeException("Deleted twice!");
      }
      deleted_ = true;
      synchronized (environment_.getLockObject())
      {
         // Captured first because systemRemoveDataMe clears previous_ and next_ before the parent
         // is told.
         final FXPolygonData previous = previous_;
         final FXPolygonData next = next_;
         if (previous != null)
         {
            previous.next_ = next;
         }
         if (next != null)
         {
            next.previous_ = previous;
            next.updateIndexesForward(previous == null ? -1 : previous.nodeRefIndexInParent_);
         }
         if (deleteChildrenFirst)
         {
            // Removes the points one by one and fires allPointsRemoved to the point listeners.
            systemBaseRemoveAllPoints(deleteChildrenFirst);
         }
         systemRemoveDataMe();
         if ((notifyParent) && (generalParent_ != null))
         {
            generalParent_.nodeDeleted(this, previous, next);
         }
      }
   }

   /**
    * Remaining points are handed to the last point's systemRemoveAll, and the head and tail are
    * dropped without point-listener events. Afterwards deletion listeners fire and the links are
    * cleared. Neighbours are not relinked or renumbered here.
    */
   private final void systemRemoveDataMe()
   {
      /*
       * REMOVE BASE POINTS
       */
      if (pointsMultiEnd_ != null)
      {
         pointsMultiEnd_.systemRemoveAll();
         pointsMultiEnd_ = null;
         pointsMultiStart_ = null;
      }
      fireNodeDeleted(null);
      previous_ = null;
      next_ = null;
   }

   /**
    * Recurses to the head first, so nodes are cleared from the head up to this one. Nodes after
    * this one are untouched. deleted_ is not set, and the parent is not told.
    */
   public final void systemRemoveAll()
   {
      if (previous_ != null)
      {
         previous_.systemRemoveAll();
      }
      systemRemoveDataMe();
   }

   /**
    * Returns a reader that rebuilds this node's points from "points" children.
    */
   public final NodeBuilder formNodeBuilder() {
      return new NodeBuilder(this);
   }

   /*
    * POINTS SUPPORT
    */
   public final FXPolyPointData getPointsByResidentUID(final int uid)
   {
      // Linear scan from the first point that matches resident UIDs, including inactive points;
      // returns null when no point matches.
      FXPolyPointData current = pointsMultiStart_;
      while (current != null)
      {
         if (current.getResidentUID() == uid)
         {
            return current;
         }
         current = current.getNext();
      }
      return null;
   }

   public final FXPolyPointData getPointsFirst()
   {
      return pointsMultiStart_;
   }

   public final FXPolyPointData getPointsLast()
   {
      return pointsMultiEnd_;
   }

   /**
    * Returns the position of child among the points, or -1. Without includeInactive, only active
    * points before the child are counted, even when the child itself is inactive. For example, [a
    * active, b inactive, c active]: c gives 1 and b gives 1.
    */
   public final int indexOfPoints(final FXPolyPointData child, final boolean includeInactive)
   {
      FXPolyPointData current = pointsMultiStart_;
      int currentIndex = 0;
      while (current != null)
      {
         if (current == child)
         {
            return currentIndex;
         }
         if (includeInactive)
         {
            ++currentIndex;
         }
         else
         {
            if (current.isActive())
            {
               ++currentIndex;
            }
         }
         current = current.getNext();
      }
      return -1;

   }

   /**
    * Counts every point, active or not; returns null for an index that is negative or past the
    * end.
    */
   public final FXPolyPointData getPointsQuiet(final int requestIndex)
   {
      FXPolyPointData current = pointsMultiStart_;
      int currentIndex = 0;
      while (current != null)
      {
         if (currentIndex == requestIndex)
         {
            return current;
         }
         current = current.getNext();
         ++currentIndex;
      }
      return null;
   }

   /**
    * Visits points from first to last, including inactive ones, and stops when the receiver
    * returns false.
    */
   public final void iteratePoints(final FXPolyPointData.FXPolyPointReceiver receiver) {
      FXPolyPointData current = pointsMultiStart_;
      while (current != null)
      {
         if (!receiver.useData(current)) {
            return;
         }
         current = current.getNext();
      }
   }

   /**
    * Walks from the last point to the first and reads each predecessor before removing the child,
    * so the walk does not depend on the child's links afterwards. notifyParent is false, so there
    * are no per-point removal callbacks. Instead the head and tail are cleared, and one
    * allPointsRemoved fires even when there were no points.
    */
   private final int systemBaseRemoveAllPoints(final boolean deleteChildrenFirst)
   {
      FXPolyPointData child = pointsMultiEnd_;
      int count = 0;
      while (child != null)
      {
         ++count;
         final FXPolyPointData previous = child.getPrevious();
         child.systemRemoveConnection(false, deleteChildrenFirst);
         child = previous;
      }
      pointsMultiEnd_ = null;
      pointsMultiStart_ = null;
      firePointsAllRemoved();
      return count;
   }

   /**
    * Appends at the tail and makes the child the head too when the list was empty. It takes no
    * lock and does not call notifyOfChange.
    */
   private final void doAddPointsImpl(final FXPolyPointData newChild)
   {
      if (pointsMultiEnd_ != null)
      {
         newChild.prepend(pointsMultiEnd_);
      }
      pointsMultiEnd_ = newChild;
      if (pointsMultiStart_ == null)
      {
         pointsMultiStart_ = newChild;
      }
      firePointsAdded(newChild);
   }

   /**
    * The child is created with this node's points parent but is not linked until
    * PointsNodeAdder.doAddChild runs.
    */
   public final PointsNodeAdder delayedAddPoints(final PolyPointPeer relatedPointPeer)
   {
      final FXPolyPointData newChild = new FXPolyPointData(environment_, true, parentForPoints_, relatedPointPeer, 0, 0);
      return new PointsNodeAdder(newChild, this);
   }

   /**
    * Walks backward from the last point; a point list with no points gives 0.
    */
   public final int getPointsCount(final boolean includeInactive)
   {
      FXPolyPointData child = pointsMultiEnd_;
      int count = 0;
      while (child != null)
      {
         if (includeInactive)
         {
            ++count;
         }
         else
         {
            if (child.isActive())
            {
               ++count;
            }
         }
         child = child.getPrevious();
      }
      return count;
   }

   /**
    * Fills the array from its end while walking backward, so it comes out in head-to-tail order.
    * For example, [a, b(inactive), c] without inactive gives {a, c}.
    */
   public final FXPolyPointData[] getPoints(final boolean includeInactive)
   {
      final int childCount = getPointsCount(includeInactive);
      final FXPolyPointData[] result = new FXPolyPointData[childCount];
      FXPolyPointData child = pointsMultiEnd_;
      int currentIndex = childCount - 1;
      while (child != null)
      {
         if (includeInactive)
         {
            result[currentIndex] = child;
            --currentIndex;
         }
         else
         {
            if (child.isActive())
            {
               result[currentIndex] = child;
               --currentIndex;
            }
         }
         child = child.getPrevious();
      }
      return result;
   }

   /**
    * newToOldLookup[i] is the current index of the point that should sit at position i. The points
    * are relinked with indexes 0 to n-1, and no events fire. For example, [a, b, c] with {2, 0, 1}
    * becomes [c, a, b]. An empty list returns unchanged; a single point gets null links and index
    * 0.
    */
   public final void pointsRearrange(final int[] newToOldLookup)
   {
      final FXPolyPointData[] children = getPoints(true);
      final int length = children.length;
      FXPolyPointData newListEnd = null;
      FXPolyPointData newListStart = null;
      FXPolyPointData previous = null;
      FXPolyPointData current = null;
      FXPolyPointData next = null;
      if (length != 0)
      {
         next = children[newToOldLookup[0]];
      }
      else
      {
         return;
      }
      newListStart = next;
      int currentIndex = 0;
      for (int nextIndex = 1; nextIndex < length; ++nextIndex)
      {
         previous = current;
         current = next;
         next = children[newToOldLookup[nextIndex]];
         current.systemForceLinks(previous, next, currentIndex, parentForPoints_);
         ++currentIndex;
      }
      // The last node gets a null next and the index length - 1.
      next.systemForceLinks(current, null, currentIndex, parentForPoints_);
      newListEnd = next;
      pointsMultiStart_ = newListStart;
      pointsMultiEnd_ = newListEnd;
   }

   /**
    * Relinks the given nodes in array order with indexes 0 to n-1 and fires no events. An empty
    * array sets both head and tail to null without touching the old nodes.
    */
   public final void setPointsTo(final FXPolyPointData[] newOrder)
   {
      final int length = newOrder.length;
      FXPolyPointData newListEnd = null;
      FXPolyPointData newListStart = null;
      FXPolyPointData previous = null;
      FXPolyPointData current = null;
      if (length > 0)
      {
         FXPolyPointData next = newOrder[0];
         newListStart = next;
         int currentIndex = 0;
         for (int nextIndex = 1; nextIndex < length; ++nextIndex)
         {
            previous = current;
            current = next;
            next = newOrder[nextIndex];
            current.systemForceLinks(previous, next, currentIndex, parentForPoints_);
            ++currentIndex;
         }
         next.systemForceLinks(current, null, currentIndex, parentForPoints_);
         newListEnd = next;
      }
      pointsMultiStart_ = newListStart;
      pointsMultiEnd_ = newListEnd;
   }

   /**
    * Appends a new point at the tail; relatedPointPeer may be null, as NodeBuilder passes.
    */
   public final FXPolyPointData addPoints(final PolyPointPeer relatedPointPeer)
   {
      final FXPolyPointData newChild = new FXPolyPointData(environment_, true, parentForPoints_, relatedPointPeer, 0, 0);
      doAddPointsImpl(newChild);
      return newChild;
   }

   /**
    * Places a new point at the head.
    */
   public final FXPolyPointData insertFrontPoints(final PolyPointPeer relatedPointPeer)
   {
      final FXPolyPointData newChild = new FXPolyPointData(environment_, true, parentForPoints_, relatedPointPeer, 0, 0);
      doInsertFrontPointsImpl(newChild);
      return newChild;
   }

   /**
    * Mirror of doAddPointsImpl at the head: it makes the child the tail too when the list was
    * empty, then fires pointsAdded.
    */
   private final void doInsertFrontPointsImpl(final FXPolyPointData newChild)
   {
      if (pointsMultiStart_ != null)
      {
         newChild.postpend(pointsMultiStart_);
      }
      pointsMultiStart_ = newChild;
      if (pointsMultiEnd_ == null)
      {
         pointsMultiEnd_ = newChild;
      }
      firePointsAdded(newChild);
      Debug.println("ERROR NEED PROPER EVENT");
   }

   /**
    * Does the removal and then notifyOfChange, both under the lock; returns the number of points
    * removed.
    */
   public final int removeAllPoints(final boolean deleteChildrenFirst)
   {
      synchronized (environment_.getLockObject())
      {
         final int count = systemBaseRemoveAllPoints(deleteChildrenFirst);
         environment_.notifyOfChange();
         return count;
      }
   }

   /**
    * Searches from the last point and removes the first match found, passing true for
    * notifyParent. Returns false when toRemove is not one of this node's points.
    */
   public final boolean removePoints(final FXPolyPointData toRemove, final boolean deleteChildrenFirst)
   {
      synchronized (environment_.getLockObject())
      {
         FXPolyPointData current = pointsMultiEnd_;
         boolean success = false;
         while (current != null)
         {
            final FXPolyPointData previous = current.getPrevious();
            if (current == toRemove)
            {
               success = true;
               current.systemRemoveConnection(true, deleteChildrenFirst);
               break;
            }
            current = previous;
         }
         return success;
      }
   }

   /**
    * Every firePoints method calls listeners from the highest index down, so the most recently
    * added listener hears first.
    */
   private final void firePointsRemoved(final FXPolyPointData child)
   {
      for (int i = pointsListeners_.size() - 1; i >= 0; --i)
      {
         final PointsInFXPolygonListener l = pointsListeners_.get(i);
         l.pointsRemoved(child);
      }
   }

   private final void firePointsAddedAfter(final FXPolyPointData child, final FXPolyPointData newNode)
   {
      for (int i = pointsListeners_.size() - 1; i >= 0; --i)
      {
         final PointsInFXPolygonListener l = pointsListeners_.get(i);
         l.pointsAddedAfter(child, newNode);
      }
   }

   private final void firePointsAddedBefore(final FXPolyPointData child, final FXPolyPointData newNode)
   {
      for (int i = pointsListeners_.size() - 1; i >= 0; --i)
      {
         final PointsInFXPolygonListener l = pointsListeners_.get(i);
         l.pointsAddedBefore(child, newNode);
      }
   }

   /**
    * Takes no lock, unlike addListener, and is not queued, so it takes effect at the next points
    * event.
    */
   public final void addPointsListener(final PointsInFXPolygonListener l)
   {
      pointsListeners_.addElement(l);
   }

   public final void removePointsListener(final PointsInFXPolygonListener l)
   {
      pointsListeners_.removeElementByReference(l);
   }

   private final void firePointsAdded(final FXPolyPointData child)
   {
      for (int i = pointsListeners_.size() - 1; i >= 0; --i)
      {
         final PointsInFXPolygonListener l = pointsListeners_.get(i);
         l.pointsAdded(child);
      }
   }

   private final void firePointsAllRemoved()
   {
      for (int i = pointsListeners_.size() - 1; i >= 0; --i)
      {
         final PointsInFXPolygonListener l = pointsListeners_.get(i);
         l.allPointsRemoved();
      }
   }

   /**
    * Same nesting and merge rules as fireCommitPerformed; live listeners are always kept.
    */
   private final void fireOriginXChanged(final double value, final Object source)
   {
      if (inEventCount_ > 0)
      {
         Debug.println(new Object[] { "Already in event when fire ", "originX", " event called" });
      }
      else
      {
         checkQueuedListeners();
      }
      if (listenerList_ != null)
      {
         ++inEventCount_;
         listenerList_ = listenerList_.doOriginXChanged(value, this, source);
         --inEventCount_;
      }
   }

   /**
    * Fires even when the value is unchanged, unlike setAllValues; the output value waits for
    * commit.
    */
   public final FXPolygonData setOriginXValue(final double value)
   {
      originXValue_ = value;
      fireOriginXChanged(value, null);
      return this;
   }

   /**
    * Used by rebuildParameters: sets both copies and fires nothing.
    */
   private final FXPolygonData fullyUpdateOriginXValue(final double value)
   {
      originXValue_ = value;
      originXOutputValue_ = value;
      return this;
   }

   /**
    * Returns the working value, which can differ from what constructWriter emits until commit.
    */
   public final double getOriginXValue()
   {
      return originXValue_;
   }

   /**
    * Same as setOriginXValue, but listeners receive source.
    */
   public final FXPolygonData setOriginXValueWithSource(final double value, final Object source)
   {
      originXValue_ = value;
      fireOriginXChanged(value, source);
      return this;
   }

   /**
    * Same pattern as fireOriginXChanged, for origin Y.
    */
   private final void fireOriginYChanged(final double value, final Object source)
   {
      if (inEventCount_ > 0)
      {
         Debug.println(new Object[] { "Already in event when fire ", "originY", " event called" });
      }
      else
      {
         checkQueuedListeners();
      }
      if (listenerList_ != null)
      {
         ++inEventCount_;
         listenerList_ = listenerList_.doOriginYChanged(value, this, source);
         --inEventCount_;
      }
   }

   /**
    * Fires even when unchanged; the output value waits for commit.
    */
   public final FXPolygonData setOriginYValue(final double value)
   {
      originYValue_ = value;
      fireOriginYChanged(value, null);
      return this;
   }

   /**
    * Sets both copies without an event.
    */
   private final FXPolygonData fullyUpdateOriginYValue(final double value)
   {
      originYValue_ = value;
      originYOutputValue_ = value;
      return this;
   }

   public final double getOriginYValue()
   {
      return originYValue_;
   }

   /**
    * Same as setOriginYValue, but listeners receive source.
    */
   public final FXPolygonData setOriginYValueWithSource(final double value, final Object source)
   {
      originYValue_ = value;
      fireOriginYChanged(value, source);
      return this;
   }

   /**
    * Same pattern as fireOriginXChanged, for rotation.
    */
   private final void fireRotationInRadiansChanged(final double value, final Object source)
   {
      if (inEventCount_ > 0)
      {
         Debug.println(new Object[] { "Already in event when fire ", "rotationInRadians", " event called" });
      }
      else
      {
         checkQueuedListeners();
      }
      if (listenerList_ != null)
      {
         ++inEventCount_;
         listenerList_ = listenerList_.doRotationInRadiansChanged(value, this, source);
         --inEventCount_;
      }
   }

   /**
    * Fires even when unchanged; the output value waits for commit.
    */
   public final FXPolygonData setRotationInRadiansValue(final double value)
   {
      rotationInRadiansValue_ = value;
      fireRotationInRadiansChanged(value, null);
      return this;
   }

   /**
    * Sets both copies without an event.
    */
   private final FXPolygonData fullyUpdateRotationInRadiansValue(final double value)
   {
      rotationInRadiansValue_ = value;
      rotationInRadiansOutputValue_ = value;
      return this;
   }

   public final double getRotationInRadiansValue()
   {
      return rotationInRadiansValue_;
   }

   /**
    * Same as setRotationInRadiansValue, but listeners receive source.
    */
   public final FXPolygonData setRotationInRadiansValueWithSource(final double value, final Object source)
   {
      rotationInRadiansValue_ = value;
      fireRotationInRadiansChanged(value, source);
      return this;
   }

   /**
    * Same pattern as fireOriginXChanged, for X scale.
    */
   private final void fireXScaleChanged(final double value, final Object source)
   {
      if (inEventCount_ > 0)
      {
         Debug.println(new Object[] { "Already in event when fire ", "xScale", " event called" });
      }
      else
      {
         checkQueuedListeners();
      }
      if (listenerList_ != null)
      {
         ++inEventCount_;
         listenerList_ = listenerList_.doXScaleChanged(value, this, source);
         --inEventCount_;
      }
   }

   /**
    * Fires even when unchanged; the output value waits for commit.
    */
   public final FXPolygonData setXScaleValue(final double value)
   {
      xScaleValue_ = value;
      fireXScaleChanged(value, null);
      return this;
   }

   /**
    * Sets both copies without an event.
    */
   private final FXPolygonData fullyUpdateXScaleValue(final double value)
   {
      xScaleValue_ = value;
      xScaleOutputValue_ = value;
      return this;
   }

   public final double getXScaleValue()
   {
      return xScaleValue_;
   }

   /**
    * Same as setXScaleValue, but listeners receive source.
    */
   public final FXPolygonData setXScaleValueWithSource(final double value, final Object source)
   {
      xScaleValue_ = value;
      fireXScaleChanged(value, source);
      return this;
   }

   /**
    * Same pattern as fireOriginXChanged, for Y scale.
    */
   private final void fireYScaleChanged(final double value, final Object source)
   {
      if (inEventCount_ > 0)
      {
         Debug.println(new Object[] { "Already in event when fire ", "yScale", " event called" });
      }
      else
      {
         checkQueuedListeners();
      }
      if (listenerList_ != null)
      {
         ++inEventCount_;
         listenerList_ = listenerList_.doYScaleChanged(value, this, source);
         --inEventCount_;
      }
   }

   /**
    * Fires even when unchanged; the output value waits for commit.
    */
   public final FXPolygonData setYScaleValue(final double value)
   {
      yScaleValue_ = value;
      fireYScaleChanged(value, null);
      return this;
   }

   /**
    * Sets both copies without an event.
    */
   private final FXPolygonData fullyUpdateYScaleValue(final double value)
   {
      yScaleValue_ = value;
      yScaleOutputValue_ = value;
      return this;
   }

   public final double getYScaleValue()
   {
      return yScaleValue_;
   }

   /**
    * Same as setYScaleValue, but listeners receive source.
    */
   public final FXPolygonData setYScaleValueWithSource(final double value, final Object source)
   {
      yScaleValue_ = value;
      fireYScaleChanged(value, source);
      return this;
   }

   public final void setRelatedPeerPeer(final PolygonPeer peer)
   {
      relatedPeerPeer_ = peer;
   }

   /**
    * Returns null at the head, and also when the predecessor's peer was never set.
    */
   public final PolygonPeer getPreviousRelatedPeerPeer()
   {
      if (previous_ != null)
      {
         return previous_.relatedPeerPeer_;
      }
      else
      {
         return null;
      }
   }

   /**
    * Returns null at the tail, and also when the successor's peer was never set.
    */
   public final PolygonPeer getNextRelatedPeerPeer()
   {
      if (next_ != null)
      {
         return next_.relatedPeerPeer_;
      }
      else
      {
         return null;
      }
   }

   public final PolygonPeer getRelatedPeerPeer()
   {
      return relatedPeerPeer_;
   }

   /**
    * Writes from myIndex downward while walking toward the head, so the array ends in head-to-tail
    * order. myIndex must equal the getListLength count from the same node and flag, minus one. For
    * example, A-B(inactive)-C from C without inactive fills slot 1 with C and slot 0 with A.
    */
   public final void getRelatedPeerPeers(final PolygonPeer[] target, final int myIndex, final boolean includeInactive)
   {
      int myIndex_ = myIndex;
      if ((includeInactive) || (active_))
      {
         target[myIndex_] = relatedPeerPeer_;
         --myIndex_;
      }
      if (previous_ != null)
      {
         previous_.getRelatedPeerPeers(target, myIndex_, includeInactive);
      }
   }

   /**
    * listEnd must be the tail for the whole list, because both the count and the fill walk
    * backward from it. A null listEnd gives an empty array.
    */
   public static final PolygonPeer[] getAllRelatedPeerPeers(final FXPolygonData listEnd, final boolean includeInactive)
   {
      if (listEnd == null)
      {
         return new PolygonPeer[0];
      }
      else
      {
         final int length = listEnd.getListLength(includeInactive);
         final PolygonPeer[] result = new PolygonPeer[length];
         listEnd.getRelatedPeerPeers(result, length - 1, includeInactive);
         return result;
      }
   }

   /**
    * Keeps the input order and includes inactive nodes; a null element in allNodes throws a
    * NullPointerException.
    */
   public static final PolygonPeer[] getAllRelatedPeerPeersX(final FXPolygonData[] allNodes)
   {
      final int nodeCount = allNodes.length;
      final PolygonPeer[] result = new PolygonPeer[nodeCount];
      for (int i = nodeCount - 1; i >= 0; --i)
      {
         final FXPolygonData node = allNodes[i];
         result[i] = node.relatedPeerPeer_;
      }
      return result;
   }

   /**
    * One-shot adder for a point made by delayedAddPoints; a second doAddChild throws.
    */
   public final static class PointsNodeAdder
   {
      private final FXPolyPointData              newChild_;

      private final FXPolygonData                parent_;

      private boolean                            added_                           = false;

      public PointsNodeAdder(final FXPolyPointData newChild, final FXPolygonData parent)
      {
         newChild_ = newChild;
         parent_ = parent;
      }

      public final FXPolyPointData getNewChild()
      {
         return newChild_;
      }

      public final void doAddChild()
      {
         if (added_)
         {
            throw new RuntimeException("Repeated adding!");
         }
         added_ = true;
         parent_.doAddPointsImpl(newChild_);
      }
   }

   /**
    * Callback object the points use to keep this node's head and tail current and to fire its
    * point-list events.
    */
   private final static class PointsParentImpl implements FXPolyPointData.FXPolyPointParent
   {
      private final FXPolygonData
         baseData_;

      public PointsParentImpl(final FXPolygonData baseData)
      {
         baseData_ = baseData;
      }

      /**
       * A removed tail is replaced by its predecessor and a removed head by its successor, so
       * removing the only point leaves both null. The environment is notified before pointsRemoved
       * fires.
       */
      @Override
      public final void nodeDeleted(FXPolyPointData node, FXPolyPointData previous, FXPolyPointData next)
      {
         if (baseData_.pointsMultiEnd_ == node)
         {
            baseData_.pointsMultiEnd_ = previous;
         }
         if (baseData_.pointsMultiStart_ == node)
         {
            baseData_.pointsMultiStart_ = next;
         }
         baseData_.environment_.notifyOfChange();
         baseData_.firePointsRemoved(node);
      }

      /**
       * If the anchor was the tail, the new point becomes the tail; a null anchor makes it the
       * head. Listeners fire before notifyOfChange, the reverse of the order in nodeDeleted.
       */
      @Override
      public final void nodeAddedAfter(FXPolyPointData node, FXPolyPointData newNode) {
         if (baseData_.pointsMultiEnd_ == node)
         {
            baseData_.pointsMultiEnd_ = newNode;
         }
         if (node == null)
         {
            baseData_.pointsMultiStart_ = newNode;
         }
         baseData_.firePointsAddedAfter(node, newNode);
         baseData_.environment_.notifyOfChange();
      }

      /**
       * Mirror of nodeAddedAfter: if the anchor was the head, the new point becomes the head; a
       * null anchor makes it the tail.
       */
      @Override
      public final void nodeAddedBefore(FXPolyPointData node, FXPolyPointData newNode) {
         if (baseData_.pointsMultiStart_ == node)
         {
            baseData_.pointsMultiStart_ = newNode;
         }
         if (node == null)
         {
            baseData_.pointsMultiEnd_ = newNode;
         }
         baseData_.firePointsAddedBefore(node, newNode);
         baseData_.environment_.notifyOfChange();
      }
   }

   /**
    * Callbacks sent to the owner of this list: nodeDeleted from systemRemoveConnection with the
    * old neighbours, and nodeAddedAfter or nodeAddedBefore from doAddAfter and doAddBefore.
    */
   public static interface FXPolygonParent
   {
      public void nodeDeleted(FXPolygonData node, FXPolygonData previous, FXPolygonData next);

      public void nodeAddedAfter(FXPolygonData node, FXPolygonData newNode);

      public void nodeAddedBefore(FXPolygonData node, FXPolygonData newNode);
   }

   public static interface FXPolygonReceiver
   {
      public boolean useData(FXPolygonData data);
   }

   /**
    * Holds a node built by delayedAddAfter together with its anchor; doAdd splices it in after the
    * anchor through doAddAfter, which also tells the parent.
    */
   public static final class DelayedAfterAdder
   {
      private final FXPolygonData newItem_;

      private final FXPolygonData toAddAfter_;

      public DelayedAfterAdder(final FXPolygonData toAddAfter, final FXPolygonData newItem)
      {
         newItem_ = newItem;
         toAddAfter_ = toAddAfter;
      }

      public final void doAdd(final Object source)
      {
         toAddAfter_.doAddAfter(newItem_, source);
      }

      public final FXPolygonData getNewItem()
      {
         return newItem_;
      }

   }

   /**
    * Reader for what constructWriter produces. Each "points" child appends a new point with a null
    * peer, applies its parameters and returns that point's builder. Other names return null, and
    * this node's own parameters are not set here.
    */
   public final static class NodeBuilder implements ShellReaderNode
   {
      private final FXPolygonData target_;

      public NodeBuilder(final FXPolygonData target)
      {
         target_ = target;
      }

      @Override
      public final ShellReaderNode newChild(final String name, final ShellParameterSource parameters)
      {
         if (name.equals("points"))
         {
            final FXPolyPointData newData = target_.addPoints(null);
            newData.rebuildParameters(parameters);
            return new FXPolyPointData.NodeBuilder(newData);
         }
         return null;
      }
   }
}
