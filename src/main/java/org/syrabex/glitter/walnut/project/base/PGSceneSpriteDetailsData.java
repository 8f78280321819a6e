/*
 * Holds one sprite-in-scene record as a node of a doubly linked list. Each of its nine parameters
 * is kept twice: an editable value that setters change and an output value that commit copies
 * across and constructWriter saves. Setters notify a chain of listeners; additions and removals of
 * listeners are queued and merged into the live chain just before the next event that is not
 * nested inside another. References to a costume info node and a base sprite node are held as a
 * store index that is resolved lazily through the environment, and a listener is registered on
 * each resolved target so its deletion clears the reference. Inserts, moves and removals keep
 * nodeRefIndexInParent_ consecutive along the list and report structural changes to the parent
 * interface.
 */
package org.syrabex.glitter.walnut.project.base;

import org.syrabex.glitter.project.GlitterSpriteInScene;
import org.syrabex.output.base.ShellDirectWriterNode;
import org.syrabex.solar.general.Debug;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.base.NodeIndexInParentListener;
import org.syrabex.walnutx.runtime.base.RefIsNullException;
import org.syrabex.walnutx.runtime.base.WalnutEnvironment;
import org.syrabex.walnutx.runtime.util.NodeIndexInParentListenersListNode;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

import shell.base.ShellGUID;
import shell.base.ShellParameterSource;
import shell.base.ShellReaderNode;
import shell.json.util.JSONUtil;

/**
 * Lists are usually addressed from their tail: getListLength, constructWriterIn with doPrevious,
 * getGlitterHandlerPeers and systemRemoveAll all walk previous_ toward the head.
 */
public final class PGSceneSpriteDetailsData {
   /**
    * Neighbour links; both are null for a lone node and are cleared when the node's data is
    * removed.
    */
   private PGSceneSpriteDetailsData previous_, next_;
   
   private final WalnutEnvironment  environment_;
   /**
    * Set once by the constructor; nodes created by addAfter, addBefore and delayedAddAfter always
    * pass true.
    */
   private final boolean isFresh_;
   /**
    * Chain of index listeners, newest first; nodeRefIndexChanged passes the new position to them.
    */
   private NodeIndexInParentListenersListNode nodeRefIndexInParentListenerList_ = null;
   /**
    * Position in the list, kept as the predecessor's index plus one by updateIndexesForward; for
    * example a list 0,1,2 that loses its middle node renumbers the old third node to 1.
    */
   private int nodeRefIndexInParent_;
   private PGSceneSpriteDetailsParent generalParent_;
   /**
    * Inactive nodes are skipped by the writer, and by counts and peer arrays unless
    * includeInactive is true.
    */
   private boolean active_ = true;
   /**
    * Per-instance number taken from the environment, separate from the uid parameter stored in
    * uidValue_.
    */
   private final int uid_;
   /**
    * listenerList_ is the chain that events are dispatched to; listenerListQueue_ holds pending
    * additions and listenerListRemoveQueue_ pending removals, both merged by checkQueuedListeners.
    */
   private ListenerList
      listenerList_ = null,
      listenerListQueue_ = null,
      listenerListRemoveQueue_ = null;
   /**
    * Depth of event dispatch in progress; while above zero a nested fire only prints a message and
    * dispatches to the current chain without merging the queues.
    */
   private int inEventCount_ = 0;
   /**
    * Set on the first systemRemoveConnection so that a second call throws.
    */
   private boolean deleted_ = false;
   /**
    * Created once and handed to the event set child, so that child's deletion can clear
    * eventSetNode_ here.
    */
   private final EventSetParentImpl parentForEventSet_;
   /**
    * Null until getEventSet creates the child on demand.
    */
   private PGSceneEventSetData eventSetNode_;
   /**
    * For each parameter pair below, the first field is the editable value and the second the
    * committed copy that constructWriter writes out.
    */
   private String sceneSpriteNameValue_ = "",
      sceneSpriteNameOutputValue_ = "";
   private double spriteXValue_ = 0.0,
      spriteXOutputValue_ = 0.0;
   private double spriteYValue_ = 0.0,
      spriteYOutputValue_ = 0.0;
   private int layerIndexValue_ = 0,
      layerIndexOutputValue_ = 0;
   private double scaleValue_ = 1.0,
      scaleOutputValue_ = 1.0;
   private double clockAngleValue_ = 0.0,
      clockAngleOutputValue_ = 0.0;
   private boolean isVisibleValue_ = true,
      isVisibleOutputValue_ = true;
   private boolean isDraggableValue_ = true,
      isDraggableOutputValue_ = true;
   /**
    * Both copies start as the GUID returned by ShellGUID.getNotSet.
    */
   private ShellGUID uidValue_ = ShellGUID.getNotSet(),
      uidOutputValue_ = ShellGUID.getNotSet();
   /**
    * Registered on the resolved costume target so its deletion reaches
    * nodeDeletedReferenceIfCostumeRef.
    */
   private final CostumeRefTargetRefListener costumeRefRefListener_;
   /**
    * Store indexes of the costume target, -1 when none: the first is editable, the second is the
    * committed copy that is written out.
    */
   private int costumeRefNodeRefIndex_, costumeRefOutputNodeRefIndex_;
   /**
    * Resolved target, or null while the index has not yet been looked up in the environment store.
    */
   private PGCostumeInfoData costumeRefNode_;
   /**
    * Chain of costume reference listeners, newest first; entries may hold their listener weakly.
    */
   private CostumeRefListenerList costumeRefListeners_;
   /**
    * Registered on the resolved base sprite so its deletion reaches
    * nodeDeletedReferenceIfBaseSprite.
    */
   private final BaseSpriteTargetRefListener baseSpriteRefListener_;
   /**
    * Same editable and committed index pair as for the costume reference, -1 meaning none.
    */
   private int baseSpriteNodeRefIndex_, baseSpriteOutputNodeRefIndex_;
   private PGSpriteData baseSpriteNode_;
   /**
    * Peer object passed in at construction or by setGlitterHandlerPeer and collected into arrays
    * by the static helpers.
    */
   private GlitterSpriteInScene  glitterHandlerPeer_;
   /**
    * Slot of this node in the environment store, -1 until getMyObjectIndex assigns one or
    * rebuildParameters reads "_index".
    */
   private int myObjectIndex_;
   /**
    * Nodes that reference this one; each is told once when this node's data is removed.
    */
   private ReferenceListenerList referenceListenerList_ = null;
   
   public interface PGSceneSpriteDetailsReferenceListener {
      public void nodeIsDeleted(PGSceneSpriteDetailsData toBeDeleted);
   }
   /**
    * Chain with the newest entry at the head and previous_ pointing to older entries.
    */
   private static final class ReferenceListenerList {
      private final PGSceneSpriteDetailsReferenceListener listener_;
      private ReferenceListenerList previous_;
      public ReferenceListenerList(PGSceneSpriteDetailsReferenceListener listener,
                                  ReferenceListenerList previous) {
         listener_ = listener;
         previous_ = previous;
      }
      /**
       * Recurses to the oldest entry before calling its own listener, so listeners are told in the
       * order they were added.
       */
      public final void doNodeIsDeleted(PGSceneSpriteDetailsData toBeDeleted) {
         if (previous_ != null) previous_.doNodeIsDeleted(toBeDeleted);
         listener_.nodeIsDeleted(toBeDeleted);
      }
      /**
       * Returns the new head with the first entry holding toRemove, searched from newest,
       * unlinked; any further duplicates stay in the chain.
       */
      public final ReferenceListenerList getRemoved(PGSceneSpriteDetailsReferenceListener toRemove) {
         if (listener_ == toRemove) return previous_;
         if (previous_ != null) previous_ = previous_.getRemoved(toRemove);
         return this;
      }
   }
   
   /**
    * Owner of the list, told of inserts made through doAddAfter and doAddBefore and of deletions
    * made with notifyParent true.
    */
   public interface PGSceneSpriteDetailsParent {
      public void nodeDeleted(PGSceneSpriteDetailsData value, PGSceneSpriteDetailsData previous, PGSceneSpriteDetailsData next);
      public void nodeAddedAfter(PGSceneSpriteDetailsData afterThis, PGSceneSpriteDetailsData added);
      public void nodeAddedBefore(PGSceneSpriteDetailsData beforeThis, PGSceneSpriteDetailsData added);
   }
   
   public interface PGSceneSpriteDetailsReceiver {
      public boolean useData(PGSceneSpriteDetailsData data);
   }
   /**
    * Both copies of every parameter start equal, so a node that is written out before any commit
    * still saves the constructor values; both reference indexes and the store index start at -1.
    */
   public PGSceneSpriteDetailsData(
      final WalnutEnvironment environment,
      final boolean isFresh,
      final PGSceneSpriteDetailsParent generalParent,
      final GlitterSpriteInScene glitterHandlerPeer,
      final String sceneSpriteName,
      final double spriteX,
      final double spriteY,
      final int layerIndex,
      final double scale,
      final double clockAngle,
      final boolean isVisible,
      final boolean isDraggable,
      final ShellGUID uid
      ) {
      
      uid_ = environment.allocateUID();
      environment_ = environment;
      glitterHandlerPeer_ = glitterHandlerPeer;
      generalParent_ = generalParent;
      isFresh_ = isFresh;
      nodeRefIndexInParent_ = 0;
      parentForEventSet_ = new EventSetParentImpl(this);
      myObjectIndex_ = -1;
      costumeRefRefListener_ = new CostumeRefTargetRefListener(this);
      costumeRefNodeRefIndex_ = -1;
      costumeRefOutputNodeRefIndex_ = -1;
      baseSpriteRefListener_ = new BaseSpriteTargetRefListener(this);
      baseSpriteNodeRefIndex_ = -1;
      baseSpriteOutputNodeRefIndex_ = -1;
      
      sceneSpriteNameValue_ = sceneSpriteName;
      sceneSpriteNameOutputValue_ = sceneSpriteName;
      spriteXValue_ = spriteX;
      spriteXOutputValue_ = spriteX;
      spriteYValue_ = spriteY;
      spriteYOutputValue_ = spriteY;
      layerIndexValue_ = layerIndex;
      layerIndexOutputValue_ = layerIndex;
      scaleValue_ = scale;
      scaleOutputValue_ = scale;
      clockAngleValue_ = clockAngle;
      clockAngleOutputValue_ = clockAngle;
      isVisibleValue_ = isVisible;
      isVisibleOutputValue_ = isVisible;
      isDraggableValue_ = isDraggable;
      isDraggableOutputValue_ = isDraggable;
      uidValue_ = uid;
      uidOutputValue_ = uid;
   }
   
   /**
    * Copies only the editable parameter values, not references, active state or the event set;
    * going through setAllValues means each field that differs fires its change event.
    */
   public final void copyAllParametersFrom(final PGSceneSpriteDetailsData toCopy) {
      setAllValues(
         toCopy.sceneSpriteNameValue_,
         toCopy.spriteXValue_,
         toCopy.spriteYValue_,
         toCopy.layerIndexValue_,
         toCopy.scaleValue_,
         toCopy.clockAngleValue_,
         toCopy.isVisibleValue_,
         toCopy.isDraggableValue_,
         toCopy.uidValue_
      );
   }
   /**
    * Each field is compared with its current editable value and only changed fields are stored and
    * announced, with a null source; output copies stay as they are until a commit.
    */
   public final PGSceneSpriteDetailsData setAllValues(
      final String sceneSpriteName,
      final double spriteX,
      final double spriteY,
      final int layerIndex,
      final double scale,
      final double clockAngle,
      final boolean isVisible,
      final boolean isDraggable,
      final ShellGUID uid
      ) {
      
      if (!JSONUtil.isStringsMatchNullOk(sceneSpriteNameValue_, sceneSpriteName)) {
         sceneSpriteNameValue_ = sceneSpriteName;
         fireSceneSpriteNameChanged(sceneSpriteName, null);
      }
      
      if (spriteXValue_ != spriteX) {
         spriteXValue_ = spriteX;
         fireSpriteXChanged(spriteX, null);
      }
      
      if (spriteYValue_ != spriteY) {
         spriteYValue_ = spriteY;
         fireSpriteYChanged(spriteY, null);
      }
      if (layerIndexValue_ != layerIndex) {
         layerIndexValue_ = layerIndex;
         fireLayerIndexChanged(layerIndex, null);
      }
      if (scaleValue_ != scale) {
         scaleValue_ = scale;
         fireScaleChanged(scale, null);
      }
      if (clockAngleValue_ != clockAngle) {
         clockAngleValue_ = clockAngle;
         fireClockAngleChanged(clockAngle, null);
      }
      if (isVisibleValue_ != isVisible) {
         isVisibleValue_ = isVisible;
         fireIsVisibleChanged(isVisible, null);
      }
      if (isDraggableValue_ != isDraggable) {
         isDraggableValue_ = isDraggable;
         fireIsDraggableChanged(isDraggable, null);
      }
      // The uid is compared by identity, so an equal but distinct GUID object still counts as a
      // change and fires.
      if (uidValue_ != uid) {
         uidValue_ = uid;
         fireUidChanged(uid, null);
      }
      
      return this;
   }
   /**
    * Compares editable values only, ignoring output copies, references, active state and the event
    * set; doubles use ==, so 0.0 matches -0.0 and NaN matches nothing.
    */
   public final boolean isParameterMatches(
      final PGSceneSpriteDetailsData other
      ) {
      
      if (!other.sceneSpriteNameValue_.equals(sceneSpriteNameValue_)) return false;
      if (other.spriteXValue_ != spriteXValue_) return false;
      if (other.spriteYValue_ != spriteYValue_) return false;
      if (other.layerIndexValue_ != layerIndexValue_) return false;
      if (other.scaleValue_ != scaleValue_) return false;
      if (other.clockAngleValue_ != clockAngleValue_) return false;
      if (other.isVisibleValue_ != isVisibleValue_) return false;
      if (other.isDraggableValue_ != isDraggableValue_) return false;
      // The GUIDs are compared with isMatches rather than by identity.
      if (!other.uidValue_.isMatches(uidValue_)) return false;
      
      return true;
   }
   public final PGSceneSpriteDetailsData getNext() {
      return next_;
   }
   public final int getResidentUID() {
      return uid_;
   }
   /**
    * Stores and announces the new state under the environment lock even when it equals the current
    * one.
    */
   public final void setActive(final boolean v, Object source) {
      synchronized(environment_.getLockObject()) {
         active_ = v;
         fireActiveChanged(v, source);
      }
   }
   public final boolean isActive() {
      synchronized(environment_.getLockObject()) {
         return active_;
      }
   }
   /**
    * With doPrevious the call first recurses to the head, so invoking it on the tail writes the
    * whole list in head-to-tail order; inactive nodes add no child.
    */
   public final void constructWriterIn(final String myTag, final ShellDirectWriterNode parent, final boolean doPrevious) {
      if (doPrevious && previous_ != null) previous_.constructWriterIn(myTag, parent, doPrevious);
      if (active_) {
         final ShellDirectWriterNode node = parent.addChild(myTag);
         constructWriter(node);
      }
   }
   /**
    * Writes the committed output copies, so edits made since the last commit are not saved;
    * references are saved as store indexes and resolved again on reading.
    */
   public final void constructWriter(final ShellDirectWriterNode node) {
      if (!active_) return;
      node.setStringParameter("sceneSpriteName", sceneSpriteNameOutputValue_);
      node.setDoubleParameter("spriteX", spriteXOutputValue_);
      node.setDoubleParameter("spriteY", spriteYOutputValue_);
      node.setIntParameter("layerIndex", layerIndexOutputValue_);
      node.setDoubleParameter("scale", scaleOutputValue_);
      node.setDoubleParameter("clockAngle", clockAngleOutputValue_);
      node.setBooleanParameter("isVisible", isVisibleOutputValue_);
      node.setBooleanParameter("isDraggable", isDraggableOutputValue_);
      node.setStringParameter("uid", uidOutputValue_.toStringVersion());
      // Saved so that other nodes' index references can be resolved on reading; -1 when no store
      // slot was ever requested.
      node.setIntParameter("_index", myObjectIndex_);
      node.setIntParameter("costumeRef", costumeRefOutputNodeRefIndex_);
      node.setIntParameter("baseSprite", baseSpriteOutputNodeRefIndex_);
      // The event set is nested inside this node's element before endNode closes it.
      if (eventSetNode_ != null) eventSetNode_.constructWriterIn("eventSet", node, false);
      node.endNode();
   }
   /**
    * Counts this node and all its predecessors; for a tail C with list A, B, C where B is
    * inactive, the result is 2 with includeInactive false and 3 with true.
    */
   public final int getListLength(final boolean includeInactive) {
      if (previous_ != null) {
         if (includeInactive || active_) return previous_.getListLength(includeInactive) + 1;
         else return previous_.getListLength(includeInactive);
      } else {
         if (includeInactive || active_) return 1;
         else return 0;
      }
   }
   /**
    * Sets only the links between this node and next; next and everything after it are renumbered
    * from this node's index.
    */
   public final void append(final PGSceneSpriteDetailsData next) {
      next.previous_ = this;
      next_ = next;
      next.updateIndexesForward(nodeRefIndexInParent_);
   }
   /**
    * Each node takes its predecessor's index plus one and fires its index listeners only when that
    * changes; the walk always continues to the tail. Example: inserting after index 0 in a list
    * 0,1,2 gives the new node 1 and moves the old 1 and 2 to 2 and 3.
    */
   private final void updateIndexesForward(final int previousIndex) {
      final int newIndex = previousIndex + 1;
      if (newIndex != nodeRefIndexInParent_) {
         nodeRefIndexInParent_ = newIndex;
         nodeRefIndexChanged();
      }
      if (next_ != null) next_.updateIndexesForward(nodeRefIndexInParent_);
   }
   /**
    * Sets links, index and parent directly with no renumbering and no events, so the caller must
    * keep the surrounding list consistent.
    */
   public final void systemForceLinks(
      final PGSceneSpriteDetailsData newPrevious,
      final PGSceneSpriteDetailsData newNext,
      final int refIndexInParent,
      final PGSceneSpriteDetailsParent myNewParent
      ) {
      
      nodeRefIndexInParent_ = refIndexInParent;
      generalParent_ = myNewParent;
      previous_ = newPrevious;
      next_ = newNext;
   }
   /**
    * Splices the new node between this node and its old successor, renumbers from the new node
    * onward and then tells the parent.
    */
   private final void doAddAfter(final PGSceneSpriteDetailsData newItem_, final Object source) {
      PGSceneSpriteDetailsData oldNext = next_;
      newItem_.previous_ = this;
      newItem_.next_ = oldNext;
      if (oldNext != null) oldNext.previous_ = newItem_;
      next_ = newItem_;
      newItem_.updateIndexesForward(nodeRefIndexInParent_);
      generalParent_.nodeAddedAfter(this, newItem_);
   }
   /**
    * The new node takes this node's index directly, without firing its own index listeners, and
    * this node and its successors then shift up by one; for this node at 4, the new node gets 4
    * and this node 5.
    */
   private final void doAddBefore(final PGSceneSpriteDetailsData newItem_, final Object source) {
      PGSceneSpriteDetailsData oldPrevious = previous_;
      newItem_.next_ = this;
      newItem_.previous_ = oldPrevious;
      if (oldPrevious != null) oldPrevious.next_ = newItem_;
      previous_ = newItem_;
      newItem_.nodeRefIndexInParent_ = nodeRefIndexInParent_;
      updateIndexesForward(nodeRefIndexInParent_);
      generalParent_.nodeAddedBefore(this, newItem_);
   }
   /**
    * Separates creating a node from linking it: getNewItem is usable right away, while the node
    * joins the list only when doAdd runs.
    */
   public static final class DelayedAfterAdder {
      private final PGSceneSpriteDetailsData newItem_, toAddAfter_;
      public DelayedAfterAdder(
         final PGSceneSpriteDetailsData toAddAfter,
         final PGSceneSpriteDetailsData newItem) {
         newItem_ = newItem;
         toAddAfter_ = toAddAfter;
      }
      public final void doAdd(final Object source) {
         toAddAfter_.doAddAfter(newItem_, source);
      }
      public final PGSceneSpriteDetailsData getNewItem() {
         return newItem_;
      }
   }
   /**
    * The new node shares this node's environment and parent but is not linked until
    * DelayedAfterAdder.doAdd is called.
    */
   public final DelayedAfterAdder delayedAddAfter(
      final GlitterSpriteInScene glitterHandlerPeer,
      final String sceneSpriteName,
      final double spriteX,
      final double spriteY,
      final int layerIndex,
      final double scale,
      final double clockAngle,
      final boolean isVisible,
      final boolean isDraggable,
      final ShellGUID uid
      ) {
      
      PGSceneSpriteDetailsData newItem_ = new PGSceneSpriteDetailsData(
         environment_,
         true,
         generalParent_,
         glitterHandlerPeer,
         sceneSpriteName,
         spriteX,
         spriteY,
         layerIndex,
         scale,
         clockAngle,
         isVisible,
         isDraggable,
         uid
      );
      return new DelayedAfterAdder(this, newItem_);
   }
   /**
    * Creates a fresh node with the given values and links it directly after this one, returning
    * the new node.
    */
   public final PGSceneSpriteDetailsData addAfter(
      final GlitterSpriteInScene glitterHandlerPeer,
      final String sceneSpriteName,
      final double spriteX,
      final double spriteY,
      final int layerIndex,
      final double scale,
      final double clockAngle,
      final boolean isVisible,
      final boolean isDraggable,
      final ShellGUID uid,
      final Object source
      ) {
      
      PGSceneSpriteDetailsData newItem_ = new PGSceneSpriteDetailsData(
         environment_,
         true,
         generalParent_,
         glitterHandlerPeer,
         sceneSpriteName,
         spriteX,
         spriteY,
         layerIndex,
         scale,
         clockAngle,
         isVisible,
         isDraggable,
         uid
      );
      doAddAfter(newItem_, source);
      return newItem_;
   }
   /**
    * Creates a fresh node with the given values and links it directly before this one, returning
    * the new node.
    */
   public final PGSceneSpriteDetailsData addBefore(
      final GlitterSpriteInScene glitterHandlerPeer,
      final String sceneSpriteName,
      final double spriteX,
      final double spriteY,
      final int layerIndex,
      final double scale,
      final double clockAngle,
      final boolean isVisible,
      final boolean isDraggable,
      final ShellGUID uid,
      final Object source
      ) {
      
      PGSceneSpriteDetailsData newItem_ = new PGSceneSpriteDetailsData(
         environment_,
         true,
         generalParent_,
         glitterHandlerPeer,
         sceneSpriteName,
         spriteX,
         spriteY,
         layerIndex,
         scale,
         clockAngle,
         isVisible,
         isDraggable,
         uid
      );
      doAddBefore(newItem_, source);
      return newItem_;
   }
   /**
    * Swaps this node with its predecessor and exchanges their indexes, firing both nodes' index
    * listeners; the head does nothing and the parent is not told. Example: A(0) B(1) C(2) with B
    * moved gives B(0) A(1) C(2).
    */
   public final void moveTowardHead() {
      if (previous_ != null) {
         PGSceneSpriteDetailsData oldPrevious = previous_;
         
         oldPrevious.next_ = next_;
         if (next_ != null) next_.previous_ = oldPrevious;
         next_ = oldPrevious;
         --nodeRefIndexInParent_;
         
         // previous_ still names the old predecessor here, so its index must be raised before the
         // next line reassigns previous_.
         ++previous_.nodeRefIndexInParent_;
         previous_ = oldPrevious.previous_;
         if (previous_ != null) previous_.next_ = this;
         oldPrevious.previous_ = this;
         
         nodeRefIndexChanged();
         // next_ now names the old predecessor.
         next_.nodeRefIndexChanged();
      }
   }
   private final void nodeRefIndexChanged() {
      if (nodeRefIndexInParentListenerList_ != null) nodeRefIndexInParentListenerList_.doIndexChanged(nodeRefIndexInParent_);
   }
   /**
    * Swaps this node with its successor and exchanges their indexes, firing both nodes' index
    * listeners; the tail does nothing and the parent is not told.
    */
   public final void moveTowardTail() {
      if (next_ != null) {
         PGSceneSpriteDetailsData oldNext = next_;
         
         oldNext.previous_ = previous_;
         if (previous_ != null) previous_.next_ = oldNext;
         previous_ = oldNext;
         ++nodeRefIndexInParent_;
         
         --oldNext.nodeRefIndexInParent_;
         next_ = oldNext.next_;
         if (next_ != null) next_.previous_ = this;
         oldNext.next_ = this;
         
         nodeRefIndexChanged();
         oldNext.nodeRefIndexChanged();
      }
   }
   public final int getNodeRefIndexInParent() {
      return nodeRefIndexInParent_;
   }
   /**
    * Pushed onto the front of the chain; adding the same listener twice keeps two entries.
    */
   public final void addNodeRefIndexInParentListener(NodeIndexInParentListener l) {
      nodeRefIndexInParentListenerList_ = new NodeIndexInParentListenersListNode(l, nodeRefIndexInParentListenerList_);
   }
   public final void removeNodeRefIndexInParentListener(NodeIndexInParentListener l) {
      if (nodeRefIndexInParentListenerList_ != null) nodeRefIndexInParentListenerList_ = nodeRefIndexInParentListenerList_.getRemoved(l);
   }
   /**
    * Recurses along next_ to the tail and links newData there, renumbering from the old tail;
    * recursion depth grows with the list length.
    */
   public final void appendEnd(final PGSceneSpriteDetailsData newData) {
      if (next_ != null) {
         next_.appendEnd(newData);
      } else {
         newData.previous_ = this;
         next_ = newData;
         newData.updateIndexesForward(nodeRefIndexInParent_);
      }
   }
   /**
    * Links previous directly before this node and renumbers this node and its successors from
    * previous's index; previous's own predecessor link is left as it was.
    */
   public final void prepend(final PGSceneSpriteDetailsData previous) {
      previous.next_ = this;
      previous_ = previous;
      updateIndexesForward(previous.nodeRefIndexInParent_);
   }
   /**
    * This node takes next's current index and next and its followers are renumbered from it; for
    * next at 3 this node gets 3 and next 4, and this node's own index listeners are not fired.
    */
   public final void postpend(final PGSceneSpriteDetailsData next) {
      next.previous_ = this;
      next_ = next;
       
      final int index = next.nodeRefIndexInParent_;
      nodeRefIndexInParent_ = index;
      next.updateIndexesForward(index);
   }
   public final PGSceneSpriteDetailsData getPrevious() {
      return previous_;
   }
   /**
    * Entries wrap their listener through ReferenceTool, weakly or strongly; the chain is newest
    * first, and each do method recurses to the oldest entry first and returns the new head with
    * entries whose listener has been cleared left out.
    */
   private static final class ListenerList {
      private final ReferenceTool<PGSceneSpriteDetailsListener> listener_;
      private ListenerList previous_;
      public ListenerList(final PGSceneSpriteDetailsListener listener, final boolean isWeakReference, final ListenerList previous) {
         listener_ = new ReferenceTool<PGSceneSpriteDetailsListener>(listener, isWeakReference);
         previous_ = previous;
      }
      /**
       * Links list at the oldest end of this chain, so entries of this chain stay newer than those
       * of list.
       */
      private final void attach(final ListenerList list) {
         if (previous_ == null) previous_ = list;
         else previous_.attach(list);
      }
      /**
       * Returns the chain without entries whose listener has been cleared and without the first
       * entry, searched from newest, that holds toRemove; the search stops at that entry.
       */
      private final ListenerList getWithRemoved(final PGSceneSpriteDetailsListener toRemove) {
         final PGSceneSpriteDetailsListener l = listener_.get();
         if (l == null) {
            if (previous_ != null) return previous_.getWithRemoved(toRemove);
            return null;
         } else if (l == toRemove) return previous_;
         else {
            if (previous_ != null) previous_ = previous_.getWithRemoved(toRemove);
            return this;
         }
      }
      /**
       * A listener that returns a ListenerOption whose isShouldKeep is false is dropped after
       * being called; a null option keeps it.
       */
      private final ListenerList doCommit(final PGSceneSpriteDetailsData parent, final Object sourceMaybeNull) {
         if (previous_ != null) previous_ = previous_.doCommit(parent, sourceMaybeNull);
         final PGSceneSpriteDetailsListener l = listener_.get();
         if (l == null) return previous_;
         else {
            final ListenerOption option = l.pGSceneSpriteDetailsCommitPerformed(parent, sourceMaybeNull);
            if (option == null || option.isShouldKeep()) return this;
            else return previous_;
         }
      }
      /**
       * Same keep-or-drop rule as doCommit, passing the referenced node that was lost.
       */
      private final ListenerList doSingleRefLost(final PGSceneSpriteDetailsData parent, final Object ref) {
         if (previous_ != null) previous_ = previous_.doSingleRefLost(parent, ref);
         final PGSceneSpriteDetailsListener l = listener_.get();
         if (l == null) return previous_;
         else {
            final ListenerOption option = l.pGSceneSpriteDetailsSingleRefLost(parent, ref);
            if (option == null || option.isShouldKeep()) return this;
            else return previous_;
         }
      }
      /**
       * Does not prune, because fireNodeDeleted discards the whole chain afterwards.
       */
      private final void doNodeDeleted(final PGSceneSpriteDetailsData parent, final Object source) {
         if (previous_ != null) previous_.doNodeDeleted(parent, source);
         final PGSceneSpriteDetailsListener l = listener_.get();
         if (l != null) l.pGSceneSpriteDetailsDeleted(parent, source);
      }
      /**
       * Parameter change dispatches keep every live listener and only drop entries whose listener
       * has been cleared.
       */
      private final ListenerList doSceneSpriteNameChanged(final String value, final PGSceneSpriteDetailsData parent, final Object source) {
         if (previous_ != null) previous_ = previous_.doSceneSpriteNameChanged(value, parent, source);
         final PGSceneSpriteDetailsListener l = listener_.get();
         if (l == null) return previous_;
         else {
            l.sceneSpriteNameChanged(parent, value, source);
            return this;
         }
     }
      private final ListenerList doSpriteXChanged(final double value, final PGSceneSpriteDetailsData parent, final Object source) {
         if (previous_ != null) previous_ = previous_.doSpriteXChanged(value, parent, source);
         final PGSceneSpriteDetailsListener l = listener_.get();
         if (l == null) return previous_;
         else {
            l.spriteXChanged(parent, value, source);
            return this;
         }
     }
      private final ListenerList doSpriteYChanged(final double value, final PGSceneSpriteDetailsData parent, final Object source) {
         if (previous_ != null) previous_ = previous_.doSpriteYChanged(value, parent, source);
         final PGSceneSpriteDetailsListener l = listener_.get();
         if (l == null) return previous_;
         else {
            l.spriteYChanged(parent, value, source);
            return this;
         }
     }
      private final ListenerList doLayerIndexChanged(final int value, final PGSceneSpriteDetailsData parent, final Object source) {
         if (previous_ != null) previous_ = previous_.doLayerIndexChanged(value, parent, source);
         final PGSceneSpriteDetailsListener l = listener_.get();
         if (l == null) return previous_;
         else {
            l.layerIndexChanged(parent, value, source);
            return this;
         }
     }
      private final ListenerList doScaleChanged(final double value, final PGSceneSpriteDetailsData parent, final Object source) {
         if (previous_ != null) previous_ = previous_.doScaleChanged(value, parent, source);
         final PGSceneSpriteDetailsListener l = listener_.get();
         if (l == null) return previous_;
         else {
            l.scaleChanged(parent, value, source);
            return this;
         }
     }
      private final ListenerList doClockAngleChanged(final double value, final PGSceneSpriteDetailsData parent, final Object source) {
         if (previous_ != null) previous_ = previous_.doClockAngleChanged(value, parent, source);
         final PGSceneSpriteDetailsListener l = listener_.get();
         if (l == null) return previous_;
         else {
            l.clockAngleChanged(parent, value, source);
            return this;
         }
     }
      private final ListenerList doIsVisibleChanged(final boolean value, final PGSceneSpriteDetailsData parent, final Object source) {
         if (previous_ != null) previous_ = previous_.doIsVisibleChanged(value, parent, source);
         final PGSceneSpriteDetailsListener l = listener_.get();
         if (l == null) return previous_;
         else {
            l.isVisibleChanged(parent, value, source);
            return this;
         }
     }
      private final ListenerList doIsDraggableChanged(final boolean value, final PGSceneSpriteDetailsData parent, final Object source) {
         if (previous_ != null) previous_ = previous_.doIsDraggableChanged(value, parent, source);
         final PGSceneSpriteDetailsListener l = listener_.get();
         if (l == null) return previous_;
         else {
            l.isDraggableChanged(parent, value, source);
            return this;
         }
     }
      private final ListenerList doUidChanged(final ShellGUID value, final PGSceneSpriteDetailsData parent, final Object source) {
         if (previous_ != null) previous_ = previous_.doUidChanged(value, parent, source);
         final PGSceneSpriteDetailsListener l = listener_.get();
         if (l == null) return previous_;
         else {
            l.uidChanged(parent, value, source);
            return this;
         }
     }
      /**
       * Same pattern as the parameter change dispatches, reporting the new active state.
       */
      private final ListenerList doActiveChanged(final PGSceneSpriteDetailsData parent, final boolean newValue, final Object source) {
         if (previous_ != null) previous_ = previous_.doActiveChanged(parent, newValue, source);
         final PGSceneSpriteDetailsListener l = listener_.get();
         if (l == null) return previous_;
         else {
            l.pGSceneSpriteDetailsActiveStateChanged(parent, newValue, source);
            return this;
         }
      }
   }
   /**
    * Searches by identity from the last element down, so with duplicates the highest position is
    * returned; -1 when absent.
    */
   public static final int indexIn(final PGSceneSpriteDetailsData query, final PGSceneSpriteDetailsData[] array) {
      for (int i = array.length - 1; i >= 0; --i) {
         if (array[i] == query) return i;
      }
      return -1;
   }
   public final boolean isFresh() {
      return isFresh_;
   }
   /**
    * Commits under the environment lock and then tells the environment that something changed.
    */
   public final void commit() {
      synchronized(environment_.getLockObject()) {
         commitNoLock();
         environment_.notifyOfChange();
      }
   }
   /**
    * For callers that already hold the environment lock; does not notify the environment.
    */
   public final void commitNoLock() {
      commitBase();
      fireCommitPerformed();
   }
   /**
    * Reference indexes are copied as they stand, so an index that has not yet been resolved is
    * still committed.
    */
   private final void commitBase() {
      sceneSpriteNameOutputValue_ = sceneSpriteNameValue_;
      spriteXOutputValue_ = spriteXValue_;
      spriteYOutputValue_ = spriteYValue_;
      layerIndexOutputValue_ = layerIndexValue_;
      scaleOutputValue_ = scaleValue_;
      clockAngleOutputValue_ = clockAngleValue_;
      isVisibleOutputValue_ = isVisibleValue_;
      isDraggableOutputValue_ = isDraggableValue_;
      uidOutputValue_ = uidValue_;
      costumeRefOutputNodeRefIndex_ = costumeRefNodeRefIndex_;
      baseSpriteOutputNodeRefIndex_ = baseSpriteNodeRefIndex_;
   }
   /**
    * Queued listener changes are merged only when no event is in progress, so a listener that adds
    * or removes listeners during dispatch does not alter the chain being walked.
    */
   private final void fireCommitPerformed() {
      if (inEventCount_ > 0) Debug.println("Already in event when fire commit called");
      else checkQueuedListeners();
      if (listenerList_ != null) {
         ++inEventCount_;
         // Reassigned because listeners may ask to be dropped during the commit dispatch.
         listenerList_ = listenerList_.doCommit(this, null);
         --inEventCount_;
      }
   }
   public final void commitWithSource(final Object source) {
      synchronized(environment_.getLockObject()) {
         commitNoLockWithSource(source);
         environment_.notifyOfChange();
      }
   }
   public final void commitNoLockWithSource(final Object source) {
      commitBase();
      fireCommitWithSourcePerformed(source);
   }
   private final void fireCommitWithSourcePerformed(final Object source) {
      if (inEventCount_ > 0) Debug.println("Already in event when fire commit called");
      else checkQueuedListeners();
      if (listenerList_ != null) {
         ++inEventCount_;
         listenerList_ = listenerList_.doCommit(this, source);
         --inEventCount_;
      }
   }
   /**
    * Tells listeners which referenced node was lost; listeners may ask to be dropped.
    */
   private final void fireSingleRefLost(final Object ref) {
      if (inEventCount_ > 0) Debug.println("Already in event when fire single ref lost event called");
      else checkQueuedListeners();
      if (listenerList_ != null) {
         ++inEventCount_;
         listenerList_ = listenerList_.doSingleRefLost(this, ref);
         --inEventCount_;
      }
   }
   /**
    * After every listener has been told, the chain is dropped so the node no longer holds its
    * listeners.
    */
   private final void fireNodeDeleted(final Object source) {
      if (inEventCount_ > 0) Debug.println("Already in event when fire node delete called");
      else checkQueuedListeners();
      if (listenerList_ != null) {
         ++inEventCount_;
         listenerList_.doNodeDeleted(this, source);
         listenerList_ = null;
         --inEventCount_;
      }
   }
   /**
    * Each parameter is read with the current editable value as default and stored into both copies
    * without firing events. For each reference, a present index replaces the editable index and
    * clears the resolved node for lazy lookup, while the output index always takes the read value,
    * becoming -1 when the attribute is absent although the editable index keeps its prior value.
    */
   public final void rebuildParameters(final ShellParameterSource parameters) {
      fullyUpdateSceneSpriteNameValue(parameters.requestStringValue("sceneSpriteName", sceneSpriteNameValue_));
      fullyUpdateSpriteXValue(parameters.requestDoubleValue("spriteX", spriteXValue_));
      fullyUpdateSpriteYValue(parameters.requestDoubleValue("spriteY", spriteYValue_));
      fullyUpdateLayerIndexValue(parameters.requestIntValue("layerIndex", layerIndexValue_));
      fullyUpdateScaleValue(parameters.requestDoubleValue("scale", scaleValue_));
      fullyUpdateClockAngleValue(parameters.requestDoubleValue("clockAngle", clockAngleValue_));
      fullyUpdateIsVisibleValue(parameters.requestBooleanValue("isVisible", isVisibleValue_));
      fullyUpdateIsDraggableValue(parameters.requestBooleanValue("isDraggable", isDraggableValue_));
      // The string read is null when "uid" is absent; the current uid is passed as the second
      // argument to createFromString.
      fullyUpdateUidValue(ShellGUID.createFromString(parameters.requestStringValue("uid", null), uidValue_));
      final int foundIndex = parameters.requestIntValue("_index", -1);
      if (foundIndex >= 0) {
         // A store slot already assigned, for example by getMyObjectIndex, cannot be replaced by
         // the index read from input.
         if (myObjectIndex_ >= 0) throw new RuntimeException("Reading set object index, after something has referenced this object");
         myObjectIndex_ = foundIndex;
         environment_.setStoreObject(this, foundIndex);
      }
      final int costumeRefIndex = parameters.requestIntValue("costumeRef", -1);
      if (costumeRefIndex >= 0) {
         clearReferenceListeningForCostumeRef();
         costumeRefNode_ = null;
         costumeRefNodeRefIndex_ = costumeRefIndex;
      }
      costumeRefOutputNodeRefIndex_ = costumeRefIndex;
      final int baseSpriteIndex = parameters.requestIntValue("baseSprite", -1);
      if (baseSpriteIndex >= 0) {
         clearReferenceListeningForBaseSprite();
         baseSpriteNode_ = null;
         baseSpriteNodeRefIndex_ = baseSpriteIndex;
      }
      baseSpriteOutputNodeRefIndex_ = baseSpriteIndex;
   }
   /**
    * Removes this node with the parent notified.
    */
   public final void deleteThisNode(final boolean deleteChildrenFirst) {
      systemRemoveConnection(true, deleteChildrenFirst);
   }
   /**
    * Throws on a second call. Successors are renumbered from the predecessor's index, or from -1
    * when this was the head so the new head becomes 0; the parent is told last, with the old
    * neighbours.
    */
   public final void systemRemoveConnection(final boolean notifyParent, final boolean deleteChildrenFirst) {
      if (deleted_) throw new RuntimeException("Deleted twice!");
      deleted_ = true;
      synchronized(environment_.getLockObject()) {
         Debug.println("DOING REMOVE OBJECT!");
         // Gives up the store slot so index lookups no longer find this node.
         if (myObjectIndex_ >= 0 ) environment_.removeStoreObject(myObjectIndex_, this);
         PGSceneSpriteDetailsData previous = previous_, next = next_;
         if (previous != null) previous.next_ = next;
         if (next != null) {
            next.previous_ = previous;
            next.updateIndexesForward(previous == null ? -1 : previous.nodeRefIndexInParent_);
         }
         // With deleteChildrenFirst the event set is removed with notifyParent false, so
         // EventSetParentImpl.nodeDeleted is not called for it.
         if (deleteChildrenFirst && eventSetNode_ != null) {
            eventSetNode_.systemRemoveConnection(false, deleteChildrenFirst);
         }
         systemRemoveDataMe();
         if (notifyParent && generalParent_ != null) generalParent_.nodeDeleted(this, previous, next);
      }
   }
   /**
    * Stops listening on both reference targets, clears the event set child, tells referencing
    * nodes and then listeners, and finally drops this node's links.
    */
   private final void systemRemoveDataMe() {
      clearReferenceListeningForCostumeRef();
      clearReferenceListeningForBaseSprite();
      // the event set child is only created on demand
      if (eventSetNode_ != null) eventSetNode_.systemRemoveAll();
      eventSetNode_ = null;
      fireNodeIsDeletedToReferences();
      fireNodeDeleted(null);
      previous_ = null;
      next_ = null;
   }
   /**
    * Recurses to the head first and clears each node's data on the way back; it neither relinks,
    * frees store slots, marks nodes deleted nor tells the parent.
    */
   public final void systemRemoveAll() {
      if (previous_ != null) previous_.systemRemoveAll();
      systemRemoveDataMe();
   }
   /**
    * Reader callback for this node's children; only "eventSet" is recognised, creating the child
    * on demand, and any other name returns null.
    */
   public static final class NodeBuilder implements ShellReaderNode {
      private final PGSceneSpriteDetailsData target_;
      public NodeBuilder(PGSceneSpriteDetailsData target) {
         target_ = target;
      }
      @Override public final ShellReaderNode newChild(final String name, final ShellParameterSource parameters) {
         if (name.equals("eventSet")) {
            target_.getEventSet().rebuildParameters(parameters);
            return new PGSceneEventSetData.NodeBuilder(target_.getEventSet());
         }
         return null;
      }
   }
   public final NodeBuilder formNodeBuilder() {
      return new NodeBuilder(this);
   }
   /**
    * Reports whether the child exists without creating it.
    */
   public final boolean isEventSetSet() {
      if (eventSetNode_ != null) return true;
      return false;
   }
   /**
    * Removes the child with notifyParent true, so EventSetParentImpl clears eventSetNode_.
    */
   public final void clearEventSet(final boolean deleteChildrenFirst) {
      if (eventSetNode_ != null) {
         eventSetNode_.systemRemoveConnection(true, deleteChildrenFirst);
      }
   }
   private static final class EventSetParentImpl implements PGSceneEventSetData.PGSceneEventSetParent {
      private final PGSceneSpriteDetailsData baseData_;
      public EventSetParentImpl(final PGSceneSpriteDetailsData baseData) {
         baseData_ = baseData;
      }
      /**
       * Clears the child reference on deletion and tells the environment; the add callbacks below
       * do nothing.
       */
      @Override public final void nodeDeleted(final PGSceneEventSetData value, final PGSceneEventSetData previous, final PGSceneEventSetData next) {
         baseData_.eventSetNode_ = null;
         baseData_.environment_.notifyOfChange();
      }

      @Override public final void nodeAddedAfter(PGSceneEventSetData afterThis, PGSceneEventSetData added) {}
      @Override public final void nodeAddedBefore(PGSceneEventSetData beforeThis, PGSceneEventSetData added) {}
   }
   /**
    * Creates the child on first use, so callers always get a node.
    */
   public final PGSceneEventSetData getEventSet() {
      if (eventSetNode_ == null) eventSetNode_ = new PGSceneEventSetData(environment_, true, parentForEventSet_);
      return eventSetNode_;
   }
   /**
    * The parameter fire methods share one pattern: merge queued listener changes unless nested,
    * then dispatch inside an inEventCount_ bracket and keep the pruned chain.
    */
   private final void fireSceneSpriteNameChanged(final String value, final Object source) {
      if (inEventCount_ > 0) Debug.println(new Object[] {"Already in event when fire ", "sceneSpriteName", " event called"});
      else checkQueuedListeners();
      if (listenerList_ != null) {
         ++inEventCount_;
         listenerList_ = listenerList_.doSceneSpriteNameChanged(value, this, source);
         --inEventCount_;
      }
   }
   /**
    * Fires only when the name differs; the output copy waits for a commit.
    */
   public final PGSceneSpriteDetailsData setSceneSpriteNameValue(final String value) {
      if (!JSONUtil.isStringsMatchNullOk(sceneSpriteNameValue_, value)) {
         sceneSpriteNameValue_ = value;
         fireSceneSpriteNameChanged(value, null);
      }
      return this;
   }
   /**
    * Sets both copies without an event; used only by rebuildParameters when reading.
    */
   private final PGSceneSpriteDetailsData fullyUpdateSceneSpriteNameValue(final String value) {
      sceneSpriteNameValue_ = value;
      sceneSpriteNameOutputValue_ = value;
      return this;
   }
   public final String getSceneSpriteNameValue() {
      return sceneSpriteNameValue_;
   }
   /**
    * Same as setSceneSpriteNameValue but passes source on to listeners.
    */
   public final PGSceneSpriteDetailsData setSceneSpriteNameValueWithSource(final String value, final Object source) {
      if (!JSONUtil.isStringsMatchNullOk(sceneSpriteNameValue_, value)) {
         sceneSpriteNameValue_ = value;
         fireSceneSpriteNameChanged(value, source);
      }
      return this;
   }
   private final void fireSpriteXChanged(final double value, final Object source) {
      if (inEventCount_ > 0) Debug.println(new Object[] {"Already in event when fire ", "spriteX", " event called"});
      else checkQueuedListeners();
      if (listenerList_ != null) {
         ++inEventCount_;
         listenerList_ = listenerList_.doSpriteXChanged(value, this, source);
         --inEventCount_;
      }
   }
   /**
    * Stores and fires even when the value is unchanged.
    */
   public final PGSceneSpriteDetailsData setSpriteXValue(final double value) {
      spriteXValue_ = value;
      fireSpriteXChanged(value, null);
      return this;
   }
   private final PGSceneSpriteDetailsData fullyUpdateSpriteXValue(final double value) {
      spriteXValue_ = value;
      spriteXOutputValue_ = value;
      return this;
   }
   public final double getSpriteXValue() {
      return spriteXValue_;
   }
   /**
    * Same as setSpriteXValue but passes source on to listeners.
    */
   public final PGSceneSpriteDetailsData setSpriteXValueWithSource(final double value, final Object source) {
      spriteXValue_ = value;
      fireSpriteXChanged(value, source);
      return this;
   }
   private final void fireSpriteYChanged(final double value, final Object source) {
      if (inEventCount_ > 0) Debug.println(new Object[] {"Already in event when fire ", "spriteY", " event called"});
      else checkQueuedListeners();
      if (listenerList_ != null) {
         ++inEventCount_;
         listenerList_ = listenerList_.doSpriteYChanged(value, this, source);
         --inEventCount_;
      }
   }
   /**
    * Stores and fires even when the value is unchanged.
    */
   public final PGSceneSpriteDetailsData setSpriteYValue(final double value) {
      spriteYValue_ = value;
      fireSpriteYChanged(value, null);
      return this;
   }
   private final PGSceneSpriteDetailsData fullyUpdateSpriteYValue(final double value) {
      spriteYValue_ = value;
      spriteYOutputValue_ = value;
      return this;
   }
   public final double getSpriteYValue() {
      return spriteYValue_;
   }
   public final PGSceneSpriteDetailsData setSpriteYValueWithSource(final double value, final Object source) {
      spriteYValue_ = value;
      fireSpriteYChanged(value, source);
      return this;
   }
   private final void fireLayerIndexChanged(final int value, final Object source) {
      if (inEventCount_ > 0) Debug.println(new Object[] {"Already in event when fire ", "layerIndex", " event called"});
      else checkQueuedListeners();
      if (listenerList_ != null) {
         ++inEventCount_;
         listenerList_ = listenerList_.doLayerIndexChanged(value, this, source);
         --inEventCount_;
      }
   }
   /**
    * Fires only when the value differs.
    */
   public final PGSceneSpriteDetailsData setLayerIndexValue(final int value) {
      if (value != layerIndexValue_) {
         layerIndexValue_ = value;
         fireLayerIndexChanged(value, null);
      }
      return this;
   }
   private final PGSceneSpriteDetailsData fullyUpdateLayerIndexValue(final int value) {
      layerIndexValue_ = value;
      layerIndexOutputValue_ = value;
      return this;
   }
   public final int getLayerIndexValue() {
      return layerIndexValue_;
   }
   /**
    * Clamps before storing, so 7 with bounds 0 and 5 stores 5; the upper bound is applied last, so
    * with bounds 5 and 3 any value ends as 3. An event fires only if the clamped value differs.
    */
   public final PGSceneSpriteDetailsData setLayerIndexBounded(final int value, final int lowerBound, final int upperBoundInclusive) {
      int bounded = value;
      if (bounded < lowerBound) bounded = lowerBound;
      if (bounded > upperBoundInclusive) bounded = upperBoundInclusive;
      return setLayerIndexValue(bounded);
   }
   /**
    * Clamps the reading only; the stored value is left as it is.
    */
   public final int getLayerIndexBounded(final int lowerBound, final int upperBoundInclusive) {
      if (layerIndexValue_ < lowerBound) return lowerBound;
      if (layerIndexValue_ > upperBoundInclusive) return upperBoundInclusive;
      return layerIndexValue_;
   }
   public final PGSceneSpriteDetailsData setLayerIndexValueWithSource(final int value, final Object source) {
      if (value != layerIndexValue_) {
         layerIndexValue_ = value;
         fireLayerIndexChanged(value, source);
      }
      return this;
   }
   private final void fireScaleChanged(final double value, final Object source) {
      if (inEventCount_ > 0) Debug.println(new Object[] {"Already in event when fire ", "scale", " event called"});
      else checkQueuedListeners();
      if (listenerList_ != null) {
         ++inEventCount_;
         listenerList_ = listenerList_.doScaleChanged(value, this, source);
         --inEventCount_;
      }
   }
   /**
    * Stores and fires even when the value is unchanged.
    */
   public final PGSceneSpriteDetailsData setScaleValue(final double value) {
      scaleValue_ = value;
      fireScaleChanged(value, null);
      return this;
   }
   private final PGSceneSpriteDetailsData fullyUpdateScaleValue(final double value) {
      scaleValue_ = value;
      scaleOutputValue_ = value;
      return this;
   }
   public final double getScaleValue() {
      return scaleValue_;
   }
   public final PGSceneSpriteDetailsData setScaleValueWithSource(final double value, final Object source) {
      scaleValue_ = value;
      fireScaleChanged(value, source);
      return this;
   }
   private final void fireClockAngleChanged(final double value, final Object source) {
      if (inEventCount_ > 0) Debug.println(new Object[] {"Already in event when fire ", "clockAngle", " event called"});
      else checkQueuedListeners();
      if (listenerList_ != null) {
         ++inEventCount_;
         listenerList_ = listenerList_.doClockAngleChanged(value, this, source);
         --inEventCount_;
      }
   }
   /**
    * Stores and fires even when the value is unchanged.
    */
   public final PGSceneSpriteDetailsData setClockAngleValue(final double value) {
      clockAngleValue_ = value;
      fireClockAngleChanged(value, null);
      return this;
   }
   private final PGSceneSpriteDetailsData fullyUpdateClockAngleValue(final double value) {
      clockAngleValue_ = value;
      clockAngleOutputValue_ = value;
      return this;
   }
   public final double getClockAngleValue() {
      return clockAngleValue_;
   }
   public final PGSceneSpriteDetailsData setClockAngleValueWithSource(final double value, final Object source) {
      clockAngleValue_ = value;
      fireClockAngleChanged(value, source);
      return this;
   }
   private final void fireIsVisibleChanged(final boolean value, final Object source) {
      if (inEventCount_ > 0) Debug.println(new Object[] {"Already in event when fire ", "isVisible", " event called"});
      else checkQueuedListeners();
      if (listenerList_ != null) {
         ++inEventCount_;
         listenerList_ = listenerList_.doIsVisibleChanged(value, this, source);
         --inEventCount_;
      }
   }
   /**
    * Stores and fires even when unchanged, while the WithSource variant fires only on a change.
    */
   public final PGSceneSpriteDetailsData setIsVisibleValue(final boolean value) {
      isVisibleValue_ = value;
      fireIsVisibleChanged(value, null);
      return this;
   }
   private final PGSceneSpriteDetailsData fullyUpdateIsVisibleValue(final boolean value) {
      isVisibleValue_ = value;
      isVisibleOutputValue_ = value;
      return this;
   }
   public final boolean getIsVisibleValue() {
      return isVisibleValue_;
   }
   /**
    * Fires only when the value differs.
    */
   public final PGSceneSpriteDetailsData setIsVisibleValueWithSource(final boolean value, final Object source) {
      if (value != isVisibleValue_) {
         isVisibleValue_ = value;
         fireIsVisibleChanged(value, source);
      }
      return this;
   }
   private final void fireIsDraggableChanged(final boolean value, final Object source) {
      if (inEventCount_ > 0) Debug.println(new Object[] {"Already in event when fire ", "isDraggable", " event called"});
      else checkQueuedListeners();
      if (listenerList_ != null) {
         ++inEventCount_;
         listenerList_ = listenerList_.doIsDraggableChanged(value, this, source);
         --inEventCount_;
      }
   }
   /**
    * Stores and fires even when unchanged, while the WithSource variant fires only on a change.
    */
   public final PGSceneSpriteDetailsData setIsDraggableValue(final boolean value) {
      isDraggableValue_ = value;
      fireIsDraggableChanged(value, null);
      return this;
   }
   private final PGSceneSpriteDetailsData fullyUpdateIsDraggableValue(final boolean value) {
      isDraggableValue_ = value;
      isDraggableOutputValue_ = value;
      return this;
   }
   public final boolean getIsDraggableValue() {
      return isDraggableValue_;
   }
   public final PGSceneSpriteDetailsData setIsDraggableValueWithSource(final boolean value, final Object source) {
      if (value != isDraggableValue_) {
         isDraggableValue_ = value;
         fireIsDraggableChanged(value, source);
      }
      return this;
   }
   private final void fireUidChanged(final ShellGUID value, final Object source) {
      if (inEventCount_ > 0) Debug.println(new Object[] {"Already in event when fire ", "uid", " event called"});
      else checkQueuedListeners();
      if (listenerList_ != null) {
         ++inEventCount_;
         listenerList_ = listenerList_.doUidChanged(value, this, source);
         --inEventCount_;
      }
   }
   /**
    * Stores and fires even when the value is unchanged.
    */
   public final PGSceneSpriteDetailsData setUidValue(final ShellGUID value) {
      uidValue_ = value;
      fireUidChanged(value, null);
      return this;
   }
   private final PGSceneSpriteDetailsData fullyUpdateUidValue(final ShellGUID value) {
      uidValue_ = value;
      uidOutputValue_ = value;
      return this;
   }
   public final ShellGUID getUidValue() {
      return uidValue_;
   }
   public final PGSceneSpriteDetailsData setUidValueWithSource(final ShellGUID value, final Object source) {
      uidValue_ = value;
      fireUidChanged(value, source);
      return this;
   }
   private final void fireActiveChanged(boolean newValue, final Object source) {
      if (inEventCount_ > 0) Debug.println("Already in event when fire active called");
      else checkQueuedListeners();
      if (listenerList_ != null) {
         ++inEventCount_;
         listenerList_ = listenerList_.doActiveChanged(this, newValue, source);
         --inEventCount_;
      }
   }
   /**
    * Only unregisters from the target; the index and resolved node fields are left to the caller.
    */
   private final void clearReferenceListeningForCostumeRef() {
      if (costumeRefNode_ != null) costumeRefNode_.removeReferenceListener(costumeRefRefListener_);
   }
   /**
    * Registered on the costume target and forwards its deletion to this node.
    */
   private static final class CostumeRefTargetRefListener implements PGCostumeInfoData.PGCostumeInfoReferenceListener {
      private final PGSceneSpriteDetailsData parent_;
   
      public CostumeRefTargetRefListener(final PGSceneSpriteDetailsData parent) {
         parent_ = parent;
      }
      @Override public final void nodeIsDeleted(PGCostumeInfoData toBeDeleted) {
         parent_.nodeDeletedReferenceIfCostumeRef(toBeDeleted);
      }
   }
   /**
    * Listener chain entry, newest first, holding its listener weakly or strongly through
    * ReferenceTool.
    */
   private static final class CostumeRefListenerList {
      private final ReferenceTool<CostumeRefReferenceListener> l_;
      private CostumeRefListenerList previous_;
      
      public CostumeRefListenerList(final CostumeRefReferenceListener l, final boolean isWeakReference, final CostumeRefListenerList previous) {
         l_ = new ReferenceTool<CostumeRefReferenceListener>(l, isWeakReference);
         previous_ = previous;
      }
      public final CostumeRefReferenceListener getListener() {
         return l_.get();
      }
   }
   /**
    * Compares with the resolved node only and does not resolve a pending index first.
    */
   public final boolean isCostumeRefMatch(final PGCostumeInfoData query) {
      if (costumeRefNode_ == query) return true;
      return false;
   }
   /**
    * Resolves a pending index before answering.
    */
   public final boolean isCostumeRefSet() {
      checkRefSetCostumeRef();
      if (costumeRefNode_ != null) return true;
      return false;
   }
   /**
    * Looks up a pending index in the environment store; on success it registers for the target's
    * deletion and fires a change, and when the store returns null clearCostumeRef resets the index
    * to -1 and fires a removal.
    */
   private final void checkRefSetCostumeRef() {
      if (costumeRefNode_ == null && costumeRefNodeRefIndex_ >= 0) {
         final PGCostumeInfoData childData = (PGCostumeInfoData) environment_.getStoredObject(costumeRefNodeRefIndex_);
         costumeRefNode_ = childData;
         if (childData != null) {
            childData.addReferenceListener(costumeRefRefListener_);
            fireCostumeRefRefChanged(childData);
         } else clearCostumeRef();
      }
   }
   /**
    * Runs when a referenced target is deleted and acts only if it is the current one: both indexes
    * and the resolved node are cleared, the output index under the lock, then removal and single
    * ref lost events fire.
    */
   private final void nodeDeletedReferenceIfCostumeRef(final PGCostumeInfoData toBeDeleted) {
      if (costumeRefNode_ == toBeDeleted) {
         costumeRefNodeRefIndex_ = -1;
         costumeRefNode_ = null;
         synchronized(environment_.getLockObject()) {
            costumeRefOutputNodeRefIndex_ = -1;
         }
         fireCostumeRefRefRemoved();
         fireSingleRefLost(toBeDeleted);
      }
   }
   /**
    * Resolves first and throws RefIsNullException when no target results; getCostumeRefQuiet
    * returns null instead.
    */
   public final PGCostumeInfoData getCostumeRef() throws RefIsNullException {
      checkRefSetCostumeRef();
      if (costumeRefNode_ != null) return costumeRefNode_;
      else throw new RefIsNullException();
   }
   /**
    * The output index keeps its value until the next commit.
    */
   public final void clearCostumeRef() {
      clearReferenceListeningForCostumeRef();
      costumeRefNodeRefIndex_ = -1;
      costumeRefNode_ = null;
      fireCostumeRefRefRemoved();
   }
   /**
    * The target's own store index is stored, and a change event fires even when child is null.
    */
   public final void setCostumeRef(final PGCostumeInfoData child) {
      clearReferenceListeningForCostumeRef();
      costumeRefNode_ = child;
      if (child != null) {
         costumeRefNodeRefIndex_ = child.getMyObjectIndex();
         child.addReferenceListener(costumeRefRefListener_);
      } else costumeRefNodeRefIndex_ = -1;
      fireCostumeRefRefChanged(child);
   }
   public interface CostumeRefReferenceListener {
      public void costumeRefReferenceChanged(final PGCostumeInfoData newValue);
      public void costumeRefReferenceRemoved();
   }
   /**
    * Pushed onto the front of the chain; duplicates are allowed.
    */
   public final void addCostumeRefRefListener(final CostumeRefReferenceListener l, final boolean isWeakReference) {
      costumeRefListeners_ = new CostumeRefListenerList(l, isWeakReference, costumeRefListeners_);
   }
   /**
    * Unlinks the first entry, searched from newest, whose listener is l; entries with cleared
    * listeners are not pruned here.
    */
   public final void removeCostumeRefRefListener(final CostumeRefReferenceListener l) {
      CostumeRefListenerList current = costumeRefListeners_, last = null;
      while (current != null) {
         final CostumeRefListenerList previous = current.previous_;
         if (current.getListener() == l) {
            if (last != null) last.previous_ = previous;
            else costumeRefListeners_ = previous;
            return;
         } else {
            last = current;
            current = previous;
         }
      }
   }
   /**
    * Walks newest to oldest, unlinking cleared entries and calling live ones, and the first live
    * entry becomes the head. Example: cleared, A, cleared, B leaves A linked to B as the new
    * chain; with no live entries the chain becomes null.
    */
   private final void fireCostumeRefRefChanged(final PGCostumeInfoData newValue) {
      CostumeRefListenerList current = costumeRefListeners_, newEnd = null, last = null;
      while (current != null) {
         final CostumeRefReferenceListener l = current.getListener();
         if (l == null) {
            current = current.previous_;
            if (last != null) last.previous_ = current;
         } else {
            if (newEnd == null) newEnd = current;
            l.costumeRefReferenceChanged(newValue);
            last = current;
            current = current.previous_;
         }
      }
      costumeRefListeners_ = newEnd;
   }
   /**
    * Same walk and pruning as fireCostumeRefRefChanged, announcing a removal.
    */
   private final void fireCostumeRefRefRemoved() {
      CostumeRefListenerList current = costumeRefListeners_, newEnd = null, last = null;
      while (current != null) {
         final CostumeRefReferenceListener l = current.getListener();
         if (l == null) {
            current = current.previous_;
            if (last != null) last.previous_ = current;
         } else {
            if (newEnd == null) newEnd = current;
            l.costumeRefReferenceRemoved();
            last = current;
            current = current.previous_;
         }
      }
      costumeRefListeners_ = newEnd;
   }
   /**
    * Resolves a pending index and returns the target or null, never throwing.
    */
   public final PGCostumeInfoData getCostumeRefQuiet() {
      checkRefSetCostumeRef();
      return costumeRefNode_;
   }
   /**
    * Only unregisters from the base sprite; the fields are left to the caller.
    */
   private final void clearReferenceListeningForBaseSprite() {
      if (baseSpriteNode_ != null) baseSpriteNode_.removeReferenceListener(baseSpriteRefListener_);
   }
   /**
    * Registered on the base sprite and forwards its deletion to this node.
    */
   private static final class BaseSpriteTargetRefListener implements PGSpriteData.PGSpriteReferenceListener {
      private final PGSceneSpriteDetailsData parent_;
   
      public BaseSpriteTargetRefListener(final PGSceneSpriteDetailsData parent) {
         parent_ = parent;
      }
      @Override public final void nodeIsDeleted(PGSpriteData toBeDeleted) {
         parent_.nodeDeletedReferenceIfBaseSprite(toBeDeleted);
      }
   }
   /**
    * Compares with the resolved node only and does not resolve a pending index first.
    */
   public final boolean isBaseSpriteMatch(final PGSpriteData query) {
      if (baseSpriteNode_ == query) return true;
      return false;
   }
   public final boolean isBaseSpriteSet() {
      checkRefSetBaseSprite();
      if (baseSpriteNode_ != null) return true;
      return false;
   }
   /**
    * Resolves a pending index through the environment store without firing events; when the store
    * returns null, clearBaseSprite resets the index to -1.
    */
   private final void checkRefSetBaseSprite() {
      if (baseSpriteNode_ == null && baseSpriteNodeRefIndex_ >= 0) {
         final PGSpriteData childData = (PGSpriteData) environment_.getStoredObject(baseSpriteNodeRefIndex_);
         baseSpriteNode_ = childData;
         if (childData != null) {
            childData.addReferenceListener(baseSpriteRefListener_);
         } else clearBaseSprite();
      }
   }
   /**
    * Acts only for the current target, clearing both indexes and the resolved node, and fires only
    * the single ref lost event.
    */
   private final void nodeDeletedReferenceIfBaseSprite(final PGSpriteData toBeDeleted) {
      if (baseSpriteNode_ == toBeDeleted) {
         baseSpriteNodeRefIndex_ = -1;
         baseSpriteNode_ = null;
         synchronized(environment_.getLockObject()) {
            baseSpriteOutputNodeRefIndex_ = -1;
         }
         fireSingleRefLost(toBeDeleted);
      }
   }
   /**
    * Resolves first and returns null when there is no target.
    */
   public final PGSpriteData getBaseSprite() {
      checkRefSetBaseSprite();
      return baseSpriteNode_;
   }
   /**
    * Fires no event, and the output index keeps its value until the next commit.
    */
   public final void clearBaseSprite() {
      clearReferenceListeningForBaseSprite();
      baseSpriteNodeRefIndex_ = -1;
      baseSpriteNode_ = null;
   }
   /**
    * Stores the target's own store index and registers for its deletion; no event fires.
    */
   public final void setBaseSprite(final PGSpriteData child) {
      clearReferenceListeningForBaseSprite();
      baseSpriteNode_ = child;
      if (child != null) {
         baseSpriteNodeRefIndex_ = child.getMyObjectIndex();
         child.addReferenceListener(baseSpriteRefListener_);
      } else baseSpriteNodeRefIndex_ = -1;
   }
   public final void setGlitterHandlerPeer(final GlitterSpriteInScene peer) {
      glitterHandlerPeer_ = peer;
   }
   /**
    * Null when this node is the head.
    */
   public final GlitterSpriteInScene getPreviousGlitterHandlerPeer() {
      if (previous_ != null) return previous_.glitterHandlerPeer_;
      else return null;
   }
   /**
    * Null when this node is the tail.
    */
   public final GlitterSpriteInScene getNextGlitterHandlerPeer() {
      if (next_ != null) return next_.glitterHandlerPeer_;
      else return null;
   }
   public final GlitterSpriteInScene getGlitterHandlerPeer() {
      return glitterHandlerPeer_;
   }
   /**
    * Fills target downward from myIndex while walking to the head; a skipped inactive node uses no
    * slot, so peers end up in head-to-tail order.
    */
   public final void getGlitterHandlerPeers(final GlitterSpriteInScene[] target, int myIndex, final boolean includeInactive) {
      if (includeInactive || active_) {
         target[myIndex] = glitterHandlerPeer_;
         --myIndex;
      }
      if (previous_ != null) previous_.getGlitterHandlerPeers(target, myIndex, includeInactive);
   }
   /**
    * listEnd should be the tail to cover the whole list. Example: A, B inactive, C with
    * includeInactive false gives length 2, C at 1 and A at 0. A null end gives an empty array.
    */
   public static final GlitterSpriteInScene[] getAllGlitterHandlerPeers(final PGSceneSpriteDetailsData listEnd, final boolean includeInactive) {
      if (listEnd == null) return new GlitterSpriteInScene[0];
      final int length = listEnd.getListLength(includeInactive);
      final GlitterSpriteInScene[] result = new GlitterSpriteInScene[length];
      listEnd.getGlitterHandlerPeers(result, length - 1, includeInactive);
      return result;
   }
   /**
    * Copies each array position directly, so active state is not considered.
    */
   public static final GlitterSpriteInScene[] getAllGlitterHandlerPeersX(final PGSceneSpriteDetailsData[] allNodes) {
      final int nodeCount = allNodes.length;
      final GlitterSpriteInScene[] result = new GlitterSpriteInScene[nodeCount];
      for (int i = nodeCount - 1; i >= 0; --i) {
         final PGSceneSpriteDetailsData node = allNodes[i];
         result[i] = node.glitterHandlerPeer_;
      }
      return result;
   }
   /**
    * Pushed onto the front of the chain, so duplicates keep separate entries.
    */
   public final void addReferenceListener(final PGSceneSpriteDetailsReferenceListener l) {
      referenceListenerList_ = new ReferenceListenerList(l, referenceListenerList_);
   }
   public final void removeReferenceListener(final PGSceneSpriteDetailsReferenceListener l) {
      if (referenceListenerList_ != null) referenceListenerList_ = referenceListenerList_.getRemoved(l);
   }
   /**
    * The chain is dropped after notifying so each referencing node is told once.
    */
   private final void fireNodeIsDeletedToReferences() {
      if (referenceListenerList_ != null) referenceListenerList_.doNodeIsDeleted(this);
      referenceListenerList_ = null;
   }
   /**
    * Pending removals are applied first, each dropping one matching live entry and stopping early
    * if the live chain empties; pending additions are then linked in front of the live chain so
    * they are the newest entries.
    */
   private final void checkQueuedListeners() {
      if (listenerListRemoveQueue_ != null) {
         ListenerList end = listenerListRemoveQueue_;
         while (end != null && listenerList_ != null) {
            final PGSceneSpriteDetailsListener l = end.listener_.get();
            listenerList_ = listenerList_.getWithRemoved(l);
            end = end.previous_;
         }
         listenerListRemoveQueue_ = null;
      }
      if (listenerListQueue_ != null) {
         if (listenerList_ != null) listenerListQueue_.attach(listenerList_);
         listenerList_ = listenerListQueue_;
         listenerListQueue_ = null;
      }
   }
   /**
    * The addition takes effect at the next fire that is not nested. If the listener is pending
    * removal, that removal is cancelled and any live entry is dropped at once, so after the merge
    * it appears once, from the queue.
    */
   public final void addListener(final PGSceneSpriteDetailsListener l, final boolean isWeakReference) {
      synchronized(environment_.getLockObject()) {
         listenerListQueue_ = new ListenerList(l, isWeakReference, listenerListQueue_);
         if (contains(l, listenerListRemoveQueue_)) {
            listenerListRemoveQueue_ = listenerListRemoveQueue_.getWithRemoved(l);
            if (listenerList_ != null) listenerList_ = listenerList_.getWithRemoved(l);
         }
      }
   }
   /**
    * Compares referents by identity; entries with cleared listeners never match a non-null l.
    */
   private static final boolean contains(final PGSceneSpriteDetailsListener l, ListenerList list) {
      while (list != null) {
         if (list.listener_.get() == l) return true;
         else list = list.previous_;
      }
      return false;
   }
   /**
    * Queued as a weak entry so the queue itself does not keep the listener alive; a pending
    * addition of the same listener is cancelled.
    */
   public final void removeListener(final PGSceneSpriteDetailsListener l) {
      synchronized(environment_.getLockObject()) {
         listenerListRemoveQueue_ = new ListenerList(l, true, listenerListRemoveQueue_);
         if (listenerListQueue_ != null) listenerListQueue_ = listenerListQueue_.getWithRemoved(l);
      }
   }
   /**
    * Assigns a store slot on the first call and returns the same slot afterwards; every call
    * notifies the environment, and once a slot exists, reading "_index" in rebuildParameters
    * throws.
    */
   public final int getMyObjectIndex() {
      synchronized(environment_.getLockObject()) {
         if (myObjectIndex_ < 0) myObjectIndex_ = environment_.addStoreObject(this);
         environment_.notifyOfChange();
         return myObjectIndex_;
      }
   }
}
