/*
 * Holds one project node: a set of scalar settings, a lazily created stage and basic polygon, and
 * five ordered child lists (sounds, exports, scenes, sprites, synths), each kept as a doubly
 * linked chain through a head and a tail field. Each setting has a working value, which setters
 * change and report to AppProjectListener entries, and an output value, which commit copies across
 * and constructWriter writes out; NodeBuilder runs the reverse path when a saved tree is read
 * back. Nodes of this type also sit in a sibling chain of their own, with a zero-based position
 * kept in step by updateIndexesForward. The ParentImpl classes are the callbacks children use to
 * keep the head and tail fields correct, and most structural changes end in
 * environment_.notifyOfChange().
 */
package org.syrabex.glitter.walnut.project.base;

import org.syrabex.glitter.project.GlitterProjectBundle;
import org.syrabex.glitter.project.GlitterScene;
import org.syrabex.glitter.project.GlitterSoundNode;
import org.syrabex.glitter.project.GlitterSprite;
import org.syrabex.glitter.project.GlitterSynthNode;
import org.syrabex.onion.walnut.base.FXPolygonData;
import org.syrabex.output.base.ShellDirectWriterNode;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.base.NodeIndexInParentListener;
import org.syrabex.walnutx.runtime.base.WalnutEnvironment;
import org.syrabex.walnutx.runtime.util.NodeIndexInParentListenersListNode;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

import shell.base.ShellGUIDRef;
import shell.base.ShellParameterSource;
import shell.base.ShellReaderNode;
import shell.json.util.JSONUtil;

/**
 * Each instance is one node in a sibling chain reported to an AppProjectParent. It owns its own
 * child chains, its project listener lists and its per-list structural listener vectors.
 */
public final class AppProjectData {
   
   /**
    * Pairs a node that is already built with the node it will follow. The caller can configure the
    * new node through getNewItem before doAdd splices it in and fires the parent's nodeAddedAfter.
    */
   public static final class DelayedAfterAdder {
      private final AppProjectData newItem_;
      private final AppProjectData toAddAfter_;
      
      public DelayedAfterAdder(AppProjectData toAddAfter,AppProjectData newItem) {
         newItem_ = newItem;
         toAddAfter_ = toAddAfter;
      }
      
      /**
       * Runs the private doAddAfter on the anchor node, which relinks, renumbers the following
       * nodes and notifies the parent. The source is passed through unchanged.
       */
      public final void doAdd(Object source) {
         toAddAfter_.doAddAfter(newItem_,source);
      }
      
      public final AppProjectData getNewItem() {
         return newItem_;
      }
   }
   
   /**
    * Singly linked stack of listener entries, where previous_ points to the entry added before
    * this one, so the head is the newest. Every dispatch method recurses to the oldest entry
    * first, so listeners are called in the order they were added. Each method returns the chain
    * that survives, so entries whose reference has cleared, or whose listener asked to be dropped,
    * leave in the same pass.
    */
   private static final class ListenerList {
      /**
       * ReferenceTool wrapper around the listener. When get() yields null, the entry counts as
       * gone and is cut out on the next walk.
       */
      private final ReferenceTool<AppProjectListener> listener_;
      private ListenerList previous_;
      
      public ListenerList(AppProjectListener listener,boolean isWeakReference,ListenerList previous) {
         listener_ = new ReferenceTool<AppProjectListener>(listener,isWeakReference);
         previous_ = previous;
      }
      
      /**
       * Walks to the oldest entry and hangs list below it, so the chain this is called on stays in
       * front. checkQueuedListeners uses it to place newly queued listeners ahead of the live
       * ones. The recursion depth equals the chain length.
       */
      private final void attach(ListenerList list) {
         if (previous_ == null) {
            previous_ = list;
         } else {
            previous_.attach(list);
         }
      }
      
      /**
       * Returns the chain with the first entry for toRemove taken out, matched by identity.
       * Cleared entries met before the match are discarded as well. The walk stops at the first
       * match, so a listener registered twice needs two removals. Example: with the chain C→B→A,
       * removing B returns C→A.
       */
      private final ListenerList getWithRemoved(AppProjectListener toRemove) {
         AppProjectListener l = listener_.get();
         if (l == null) {
            if (previous_ != null) return previous_.getWithRemoved(toRemove);
            return null;
         }
         if (l == toRemove) return previous_;
         if (previous_ != null) previous_ = previous_.getWithRemoved(toRemove);
         return this;
      }
      
      /**
       * Recurses first, so the oldest listener hears the commit before newer ones, and only then
       * calls this entry. A null ListenerOption keeps the entry. A non-null option whose
       * isShouldKeep is false drops it, because previous_ is returned in its place.
       */
      private final ListenerList doCommit(AppProjectData parent,Object sourceMaybeNull) {
         if (previous_ != null) previous_ = previous_.doCommit(parent,sourceMaybeNull);
         AppProjectListener l = listener_.get();
         if (l == null) return previous_;
         ListenerOption option = l.appProjectCommitPerformed(parent,sourceMaybeNull);
         if ((option != null)&&(!option.isShouldKeep())) return previous_;
         return this;
      }
      
      /**
       * Same ordering and pruning as doCommit, but delivers appProjectSingleRefLost with the
       * reference that was lost, so a listener can unsubscribe itself from here as well.
       */
      private final ListenerList doSingleRefLost(AppProjectData parent,Object ref) {
         if (previous_ != null) previous_ = previous_.doSingleRefLost(parent,ref);
         AppProjectListener l = listener_.get();
         if (l == null) return previous_;
         ListenerOption option = l.appProjectSingleRefLost(parent,ref);
         if ((option != null)&&(!option.isShouldKeep())) return previous_;
         return this;
      }
      
      /**
       * Calls every live listener, oldest first, and does not rebuild the chain. fireNodeDeleted
       * discards the whole list right afterwards, so there is no need to prune.
       */
      private final void doNodeDeleted(AppProjectData parent,Object source) {
         if (previous_ != null) previous_.doNodeDeleted(parent,source);
         AppProjectListener l = listener_.get();
         if (l != null) l.appProjectDeleted(parent,source);
      }
      
      /**
       * Field-change dispatch. Unlike doCommit, the listener's reply is not consulted, so only
       * entries whose reference has cleared are pruned. The same shape repeats for every setting
       * below, each calling its own listener method.
       */
      private final ListenerList doIsAutoGenerateChanged(boolean value,AppProjectData parent,Object source) {
         if (previous_ != null) previous_ = previous_.doIsAutoGenerateChanged(value,parent,source);
         AppProjectListener l = listener_.get();
         if (l == null) return previous_;
         l.isAutoGenerateChanged(parent,value,source);
         return this;
      }
      
      private final ListenerList doIsAutoFlagChanged(boolean value,AppProjectData parent,Object source) {
         if (previous_ != null) previous_ = previous_.doIsAutoFlagChanged(value,parent,source);
         AppProjectListener l = listener_.get();
         if (l == null) return previous_;
         l.isAutoFlagChanged(parent,value,source);
         return this;
      }
      
      private final ListenerList doIsDarkModeChanged(boolean value,AppProjectData parent,Object source) {
         if (previous_ != null) previous_ = previous_.doIsDarkModeChanged(value,parent,source);
         AppProjectListener l = listener_.get();
         if (l == null) return previous_;
         l.isDarkModeChanged(parent,value,source);
         return this;
      }
      
      private final ListenerList doProjectNameChanged(String value,AppProjectData parent,Object source) {
         if (previous_ != null) previous_ = previous_.doProjectNameChanged(value,parent,source);
         AppProjectListener l = listener_.get();
         if (l == null) return previous_;
         l.projectNameChanged(parent,value,source);
         return this;
      }
      
      private final ListenerList doProjectAuthorChanged(String value,AppProjectData parent,Object source) {
         if (previous_ != null) previous_ = previous_.doProjectAuthorChanged(value,parent,source);
         AppProjectListener l = listener_.get();
         if (l == null) return previous_;
         l.projectAuthorChanged(parent,value,source);
         return this;
      }
      
      /**
       * The GUID is handed to listeners as the same object that was assigned. Nothing here copies
       * or compares it.
       */
      private final ListenerList doStartintSceneUIDChanged(ShellGUIDRef value,AppProjectData parent,Object source) {
         if (previous_ != null) previous_ = previous_.doStartintSceneUIDChanged(value,parent,source);
         AppProjectListener l = listener_.get();
         if (l == null) return previous_;
         l.startintSceneUIDChanged(parent,value,source);
         return this;
      }
      
      private final ListenerList doPrimaryActionSetScriptChanged(String value,AppProjectData parent,Object source) {
         if (previous_ != null) previous_ = previous_.doPrimaryActionSetScriptChanged(value,parent,source);
         AppProjectListener l = listener_.get();
         if (l == null) return previous_;
         l.primaryActionSetScriptChanged(parent,value,source);
         return this;
      }
      
      private final ListenerList doCauseErrorOnErrorVarChanged(boolean value,AppProjectData parent,Object source) {
         if (previous_ != null) previous_ = previous_.doCauseErrorOnErrorVarChanged(value,parent,source);
         AppProjectListener l = listener_.get();
         if (l == null) return previous_;
         l.causeErrorOnErrorVarChanged(parent,value,source);
         return this;
      }
      
      private final ListenerList doNewBackdropPixelDensityChanged(int value,AppProjectData parent,Object source) {
         if (previous_ != null) previous_ = previous_.doNewBackdropPixelDensityChanged(value,parent,source);
         AppProjectListener l = listener_.get();
         if (l == null) return previous_;
         l.newBackdropPixelDensityChanged(parent,value,source);
         return this;
      }
      
      private final ListenerList doNewCostumePixelDensityChanged(int value,AppProjectData parent,Object source) {
         if (previous_ != null) previous_ = previous_.doNewCostumePixelDensityChanged(value,parent,source);
         AppProjectListener l = listener_.get();
         if (l == null) return previous_;
         l.newCostumePixelDensityChanged(parent,value,source);
         return this;
      }
      
      private final ListenerList doNewCostumeMaxWidthChanged(int value,AppProjectData parent,Object source) {
         if (previous_ != null) previous_ = previous_.doNewCostumeMaxWidthChanged(value,parent,source);
         AppProjectListener l = listener_.get();
         if (l == null) return previous_;
         l.newCostumeMaxWidthChanged(parent,value,source);
         return this;
      }
      
      private final ListenerList doNewCostumeMaxHeightChanged(int value,AppProjectData parent,Object source) {
         if (previous_ != null) previous_ = previous_.doNewCostumeMaxHeightChanged(value,parent,source);
         AppProjectListener l = listener_.get();
         if (l == null) return previous_;
         l.newCostumeMaxHeightChanged(parent,value,source);
         return this;
      }
      
      private final ListenerList doNewBackgroundWidthChanged(int value,AppProjectData parent,Object source) {
         if (previous_ != null) previous_ = previous_.doNewBackgroundWidthChanged(value,parent,source);
         AppProjectListener l = listener_.get();
         if (l == null) return previous_;
         l.newBackgroundWidthChanged(parent,value,source);
         return this;
      }
      
      private final ListenerList doNewBackgroundHeightChanged(int value,AppProjectData parent,Object source) {
         if (previous_ != null) previous_ = previous_.doNewBackgroundHeightChanged(value,parent,source);
         AppProjectListener l = listener_.get();
         if (l == null) return previous_;
         l.newBackgroundHeightChanged(parent,value,source);
         return this;
      }
      
      private final ListenerList doViewWidthChanged(int value,AppProjectData parent,Object source) {
         if (previous_ != null) previous_ = previous_.doViewWidthChanged(value,parent,source);
         AppProjectListener l = listener_.get();
         if (l == null) return previous_;
         l.viewWidthChanged(parent,value,source);
         return this;
      }
      
      private final ListenerList doViewHeightChanged(int value,AppProjectData parent,Object source) {
         if (previous_ != null) previous_ = previous_.doViewHeightChanged(value,parent,source);
         AppProjectListener l = listener_.get();
         if (l == null) return previous_;
         l.viewHeightChanged(parent,value,source);
         return this;
      }
      
      private final ListenerList doTargetFPSChanged(int value,AppProjectData parent,Object source) {
         if (previous_ != null) previous_ = previous_.doTargetFPSChanged(value,parent,source);
         AppProjectListener l = listener_.get();
         if (l == null) return previous_;
         l.targetFPSChanged(parent,value,source);
         return this;
      }
      
      
      /**
       * Honours ListenerOption in the same way as doCommit, so a listener can stop receiving the
       * external compile event by returning an option whose isShouldKeep is false.
       */
      public final ListenerList doActionsCompiledExternal(
            AppProjectData parent,AppProjectListener.ActionsCompiledSource ref) {
         if (previous_ != null) previous_ = previous_.doActionsCompiledExternal(parent,ref);
         AppProjectListener l = listener_.get();
         if (l == null) return previous_;
         ListenerOption option = l.actionsCompiledEvent(parent,ref);
         if ((option != null)&&(!option.isShouldKeep())) return previous_;
         return this;
      }
      
   }
   
   /**
    * Reader callback used when a saved tree is loaded. Each child tag found under this node's
    * element is routed to newChild. The matching child is created or fetched, given its
    * parameters, and a builder for that child is returned so the reader can descend into it.
    */
   public static final class NodeBuilder implements ShellReaderNode {
      private final AppProjectData target_;
      
      public NodeBuilder(AppProjectData target) {
         target_ = target;
      }
      
      /**
       * stage and basicPolygon are single children fetched through their lazy getters, so a
       * repeated tag rewrites the same node. Each list tag appends a new child at the tail with a
       * null peer, so the order in the file becomes the order of the list. An unknown tag name
       * returns null.
       */
      public final ShellReaderNode newChild(String name,ShellParameterSource parameters) {
         if (name.equals("stage")) {
            target_.getStage().rebuildParameters(parameters);
            return new PGStageData.NodeBuilder(target_.getStage());
         }
         if (name.equals("sounds")) {
            PGSoundData newData = target_.addSounds(null);
            newData.rebuildParameters(parameters);
            return new PGSoundData.NodeBuilder(newData);
         }
         if (name.equals("exports")) {
            PGExportData newData = target_.addExports();
            newData.rebuildParameters(parameters);
            return new PGExportData.NodeBuilder(newData);
         }
         if (name.equals("scenes")) {
            PGSceneDetailsData newData = target_.addScenes(null);
            newData.rebuildParameters(parameters);
            return new PGSceneDetailsData.NodeBuilder(newData);
         }
         if (name.equals("sprites")) {
            PGSpriteData newData = target_.addSprites(null);
            newData.rebuildParameters(parameters);
            return new PGSpriteData.NodeBuilder(newData);
         }
         if (name.equals("synths")) {
            PGSynthData newData = target_.addSynths(null);
            newData.rebuildParameters(parameters);
            return new PGSynthData.NodeBuilder(newData);
         }
         if (name.equals("basicPolygon")) {
            target_.getBasicPolygon().rebuildParameters(parameters);
            return new FXPolygonData.NodeBuilder(target_.getBasicPolygon());
         }
         return null;
      }
   }
   
   /**
    * The stage only needs the deletion callback. Clearing stageNode_ lets getStage build a fresh
    * stage on its next call. The add-before and add-after callbacks do nothing because the stage
    * is a single child, not a list.
    */
   private static final class StageParentImpl implements PGStageData.PGStageParent {
      private final AppProjectData baseData_;
      
      public StageParentImpl(AppProjectData baseData) {
         baseData_ = baseData;
      }
      
      /**
       * The previous and next arguments are ignored because a single child has no siblings. The
       * change is reported to the environment after the field is cleared.
       */
      public final void nodeDeleted(PGStageData node,PGStageData previous,PGStageData next) {
         baseData_.stageNode_ = null;
         baseData_.environment_.notifyOfChange();
      }
      
      public final void nodeAddedAfter(PGStageData node,PGStageData newNode) {
      }
      
      public final void nodeAddedBefore(PGStageData node,PGStageData newNode) {
      }
   }
   
   /**
    * Callbacks a sound child makes when it is unlinked, or when a sibling is spliced in next to
    * it. They keep soundsMultiStart_ (head) and soundsMultiEnd_ (tail) pointing at the real ends
    * of the list.
    */
   private static final class SoundsParentImpl implements PGSoundData.PGSoundParent {
      private final AppProjectData baseData_;
      
      public SoundsParentImpl(AppProjectData baseData) {
         baseData_ = baseData;
      }
      
      /**
       * previous and next are the deleted node's former neighbours. Deleting the tail makes
       * previous the new tail, deleting the head makes next the new head, and deleting the only
       * child sets both to null. The environment is notified before the listeners hear
       * soundsRemoved.
       */
      public final void nodeDeleted(PGSoundData node,PGSoundData previous,PGSoundData next) {
         if (baseData_.soundsMultiEnd_ == node) baseData_.soundsMultiEnd_ = previous;
         if (baseData_.soundsMultiStart_ == node) baseData_.soundsMultiStart_ = next;
         baseData_.environment_.notifyOfChange();
         baseData_.fireSoundsRemoved(node);
      }
      
      /**
       * Adding after the tail moves the tail to the new node. A null anchor is treated as an
       * insertion at the front, so the new node becomes the head. Listeners hear the event before
       * the environment is notified.
       */
      public final void nodeAddedAfter(PGSoundData node,PGSoundData newNode) {
         if (baseData_.soundsMultiEnd_ == node) baseData_.soundsMultiEnd_ = newNode;
         if (node == null) baseData_.soundsMultiStart_ = newNode;
         baseData_.fireSoundsAddedAfter(node,newNode);
         baseData_.environment_.notifyOfChange();
      }
      
      /**
       * Mirror of nodeAddedAfter. Adding before the head moves the head, and a null anchor makes
       * the new node the tail.
       */
      public final void nodeAddedBefore(PGSoundData node,PGSoundData newNode) {
         if (baseData_.soundsMultiStart_ == node) baseData_.soundsMultiStart_ = newNode;
         if (node == null) baseData_.soundsMultiEnd_ = newNode;
         baseData_.fireSoundsAddedBefore(node,newNode);
         baseData_.environment_.notifyOfChange();
      }
   }
   
   /**
    * Two-step add for sounds. The child is constructed first so the caller can fill it in through
    * getNewChild. Later, doAddChild appends it at the tail and fires soundsAdded.
    */
   public static final class SoundsNodeAdder {
      private final PGSoundData newChild_;
      private final AppProjectData parent_;
      private boolean added_ = false;
      
      public SoundsNodeAdder(PGSoundData newChild,AppProjectData parent) {
         newChild_ = newChild;
         parent_ = parent;
      }
      
      public final PGSoundData getNewChild() {
         return newChild_;
      }
      
      /**
       * added_ makes the add one-shot. A second call throws a RuntimeException instead of linking
       * the same child a second time.
       */
      public final void doAddChild() {
         if (added_) throw new RuntimeException("Repeated adding!");
         added_ = true;
         parent_.doAddSoundsImpl(newChild_);
      }
   }
   
   /**
    * Same head and tail bookkeeping as SoundsParentImpl, applied to exportsMultiStart_ and
    * exportsMultiEnd_, followed by the exports listener events.
    */
   private static final class ExportsParentImpl implements PGExportData.PGExportParent {
      private final AppProjectData baseData_;
      
      public ExportsParentImpl(AppProjectData baseData) {
         baseData_ = baseData;
      }
      
      public final void nodeDeleted(PGExportData node,PGExportData previous,PGExportData next) {
         if (baseData_.exportsMultiEnd_ == node) baseData_.exportsMultiEnd_ = previous;
         if (baseData_.exportsMultiStart_ == node) baseData_.exportsMultiStart_ = next;
         baseData_.environment_.notifyOfChange();
         baseData_.fireExportsRemoved(node);
      }
      
      public final void nodeAddedAfter(PGExportData node,PGExportData newNode) {
         if (baseData_.exportsMultiEnd_ == node) baseData_.exportsMultiEnd_ = newNode;
         if (node == null) baseData_.exportsMultiStart_ = newNode;
         baseData_.fireExportsAddedAfter(node,newNode);
         baseData_.environment_.notifyOfChange();
      }
      
      public final void nodeAddedBefore(PGExportData node,PGExportData newNode) {
         if (baseData_.exportsMultiStart_ == node) baseData_.exportsMultiStart_ = newNode;
         if (node == null) baseData_.exportsMultiEnd_ = newNode;
         baseData_.fireExportsAddedBefore(node,newNode);
         baseData_.environment_.notifyOfChange();
      }
   }
   
   /**
    * One-shot deferred add for exports, built by delayedAddExports. The child enters the list only
    * when doAddChild runs, and a repeated call throws.
    */
   public static final class ExportsNodeAdder {
      private final PGExportData newChild_;
      private final AppProjectData parent_;
      private boolean added_ = false;
      
      public ExportsNodeAdder(PGExportData newChild,AppProjectData parent) {
         newChild_ = newChild;
         parent_ = parent;
      }
      
      public final PGExportData getNewChild() {
         return newChild_;
      }
      
      public final void doAddChild() {
         if (added_) throw new RuntimeException("Repeated adding!");
         added_ = true;
         parent_.doAddExportsImpl(newChild_);
      }
   }
   
   /**
    * Keeps scenesMultiStart_ and scenesMultiEnd_ at the ends of the scene chain and passes each
    * structural change on to the scenes listeners.
    */
   private static final class ScenesParentImpl implements PGSceneDetailsData.PGSceneDetailsParent {
      private final AppProjectData baseData_;
      
      public ScenesParentImpl(AppProjectData baseData) {
         baseData_ = baseData;
      }
      
      public final void nodeDeleted(PGSceneDetailsData node,PGSceneDetailsData previous,PGSceneDetailsData next) {
         if (baseData_.scenesMultiEnd_ == node) baseData_.scenesMultiEnd_ = previous;
         if (baseData_.scenesMultiStart_ == node) baseData_.scenesMultiStart_ = next;
         baseData_.environment_.notifyOfChange();
         baseData_.fireScenesRemoved(node);
      }
      
      public final void nodeAddedAfter(PGSceneDetailsData node,PGSceneDetailsData newNode) {
         if (baseData_.scenesMultiEnd_ == node) baseData_.scenesMultiEnd_ = newNode;
         if (node == null) baseData_.scenesMultiStart_ = newNode;
         baseData_.fireScenesAddedAfter(node,newNode);
         baseData_.environment_.notifyOfChange();
      }
      
      public final void nodeAddedBefore(PGSceneDetailsData node,PGSceneDetailsData newNode) {
         if (baseData_.scenesMultiStart_ == node) baseData_.scenesMultiStart_ = newNode;
         if (node == null) baseData_.scenesMultiEnd_ = newNode;
         baseData_.fireScenesAddedBefore(node,newNode);
         baseData_.environment_.notifyOfChange();
      }
   }
   
   /**
    * One-shot deferred add for scenes. The peer and default values are set when delayedAddScenes
    * constructs the child, and linking waits for doAddChild.
    */
   public static final class ScenesNodeAdder {
      private final PGSceneDetailsData newChild_;
      private final AppProjectData parent_;
      private boolean added_ = false;
      
      public ScenesNodeAdder(PGSceneDetailsData newChild,AppProjectData parent) {
         newChild_ = newChild;
         parent_ = parent;
      }
      
      public final PGSceneDetailsData getNewChild() {
         return newChild_;
      }
      
      public final void doAddChild() {
         if (added_) throw new RuntimeException("Repeated adding!");
         added_ = true;
         parent_.doAddScenesImpl(newChild_);
      }
   }
   
   /**
    * Keeps spritesMultiStart_ and spritesMultiEnd_ correct as sprite children are deleted or gain
    * siblings, then informs the sprite listeners.
    */
   private static final class SpritesParentImpl implements PGSpriteData.PGSpriteParent {
      private final AppProjectData baseData_;
      
      public SpritesParentImpl(AppProjectData baseData) {
         baseData_ = baseData;
      }
      
      public final void nodeDeleted(PGSpriteData node,PGSpriteData previous,PGSpriteData next) {
         if (baseData_.spritesMultiEnd_ == node) baseData_.spritesMultiEnd_ = previous;
         if (baseData_.spritesMultiStart_ == node) baseData_.spritesMultiStart_ = next;
         baseData_.environment_.notifyOfChange();
         baseData_.fireSpritesRemoved(node);
      }
      
      public final void nodeAddedAfter(PGSpriteData node,PGSpriteData newNode) {
         if (baseData_.spritesMultiEnd_ == node) baseData_.spritesMultiEnd_ = newNode;
         if (node == null) baseData_.spritesMultiStart_ = newNode;
         baseData_.fireSpritesAddedAfter(node,newNode);
         baseData_.environment_.notifyOfChange();
      }
      
      public final void nodeAddedBefore(PGSpriteData node,PGSpriteData newNode) {
         if (baseData_.spritesMultiStart_ == node) baseData_.spritesMultiStart_ = newNode;
         if (node == null) baseData_.spritesMultiEnd_ = newNode;
         baseData_.fireSpritesAddedBefore(node,newNode);
         baseData_.environment_.notifyOfChange();
      }
   }
   
   /**
    * One-shot deferred add for sprites, created by delayedAddSprites. A repeated doAddChild throws
    * instead of linking twice.
    */
   public static final class SpritesNodeAdder {
      private final PGSpriteData newChild_;
      private final AppProjectData parent_;
      private boolean added_ = false;
      
      public SpritesNodeAdder(PGSpriteData newChild,AppProjectData parent) {
         newChild_ = newChild;
         parent_ = parent;
      }
      
      public final PGSpriteData getNewChild() {
         return newChild_;
      }
      
      public final void doAddChild() {
         if (added_) throw new RuntimeException("Repeated adding!");
         added_ = true;
         parent_.doAddSpritesImpl(newChild_);
      }
   }
   
   /**
    * Keeps synthsMultiStart_ and synthsMultiEnd_ correct as synth children are deleted or gain
    * siblings, then informs the synth listeners.
    */
   private static final class SynthsParentImpl implements PGSynthData.PGSynthParent {
      private final AppProjectData baseData_;
      
      public SynthsParentImpl(AppProjectData baseData) {
         baseData_ = baseData;
      }
      
      public final void nodeDeleted(PGSynthData node,PGSynthData previous,PGSynthData next) {
         if (baseData_.synthsMultiEnd_ == node) baseData_.synthsMultiEnd_ = previous;
         if (baseData_.synthsMultiStart_ == node) baseData_.synthsMultiStart_ = next;
         baseData_.environment_.notifyOfChange();
         baseData_.fireSynthsRemoved(node);
      }
      
      public final void nodeAddedAfter(PGSynthData node,PGSynthData newNode) {
         if (baseData_.synthsMultiEnd_ == node) baseData_.synthsMultiEnd_ = newNode;
         if (node == null) baseData_.synthsMultiStart_ = newNode;
         baseData_.fireSynthsAddedAfter(node,newNode);
         baseData_.environment_.notifyOfChange();
      }
      
      public final void nodeAddedBefore(PGSynthData node,PGSynthData newNode) {
         if (baseData_.synthsMultiStart_ == node) baseData_.synthsMultiStart_ = newNode;
         if (node == null) baseData_.synthsMultiEnd_ = newNode;
         baseData_.fireSynthsAddedBefore(node,newNode);
         baseData_.environment_.notifyOfChange();
      }
   }
   
   /**
    * One-shot deferred add for synths, created by delayedAddSynths. A repeated doAddChild throws.
    */
   public static final class SynthsNodeAdder {
      private final PGSynthData newChild_;
      private final AppProjectData parent_;
      private boolean added_ = false;
      
      public SynthsNodeAdder(PGSynthData newChild,AppProjectData parent) {
         newChild_ = newChild;
         parent_ = parent;
      }
      
      public final PGSynthData getNewChild() {
         return newChild_;
      }
      
      public final void doAddChild() {
         if (added_) throw new RuntimeException("Repeated adding!");
         added_ = true;
         parent_.doAddSynthsImpl(newChild_);
      }
   }
   
   /**
    * Single-child callbacks for the polygon, matching StageParentImpl. Deletion clears
    * basicPolygonNode_ so that getBasicPolygon recreates it, and sibling inserts are ignored.
    */
   private static final class BasicPolygonParentImpl implements FXPolygonData.FXPolygonParent {
      private final AppProjectData baseData_;
      
      public BasicPolygonParentImpl(AppProjectData baseData) {
         baseData_ = baseData;
      }
      
      public final void nodeDeleted(FXPolygonData node,FXPolygonData previous,FXPolygonData next) {
         baseData_.basicPolygonNode_ = null;
         baseData_.environment_.notifyOfChange();
      }
      
      public final void nodeAddedAfter(FXPolygonData node,FXPolygonData newNode) {
      }
      
      public final void nodeAddedBefore(FXPolygonData node,FXPolygonData newNode) {
      }
   }
   
   /**
    * Callbacks this node makes to whatever owns its sibling chain. nodeDeleted comes from
    * systemRemoveConnection with the former neighbours. nodeAddedAfter and nodeAddedBefore come
    * from the private splice methods.
    */
   public interface AppProjectParent {
      public void nodeDeleted(AppProjectData node,AppProjectData previous,AppProjectData next);
      
      public void nodeAddedAfter(AppProjectData node,AppProjectData newNode);
      
      public void nodeAddedBefore(AppProjectData node,AppProjectData newNode);
   }
   
   /**
    * Single-method visitor for nodes of this type. The child types' receivers are used by the
    * iterate methods here, which stop when a receiver returns false.
    */
   public interface AppProjectReceiver {
      public boolean useData(AppProjectData node);
   }

   /**
    * Sibling links in the chain reported to generalParent_. Both are null for a detached node, and
    * systemRemoveDataMe clears them when the node is deleted.
    */
   private AppProjectData previous_;
   private AppProjectData next_;
   private final WalnutEnvironment environment_;
   private final boolean isFresh_;
   /**
    * Head of the position-listener chain that nodeRefIndexChanged informs whenever
    * nodeRefIndexInParent_ changes. null means no listeners.
    */
   private NodeIndexInParentListenersListNode nodeRefIndexInParentListenerList_= null;
   /**
    * Zero-based position of this node among its siblings. updateIndexesForward, the move methods
    * and systemForceLinks maintain it.
    */
   private int nodeRefIndexInParent_;

   private AppProjectParent generalParent_;
   private boolean active_ = true;
   private final int uid_;
   /**
    * Live chain of project listeners that events are dispatched to. It changes only inside
    * dispatch, through pruning, or in checkQueuedListeners.
    */
   private ListenerList listenerList_ = null;
   /**
    * Pending additions and pending removals. Both are merged into listenerList_ by
    * checkQueuedListeners at the start of any event fired while no other event is being
    * dispatched.
    */
   private ListenerList listenerListQueue_ = null;
   private ListenerList listenerListRemoveQueue_ = null;
   /**
    * Number of project-listener dispatches now in progress on this node. A value above zero stops
    * queued listeners from being merged.
    */
   private int inEventCount_ = 0;

   /**
    * Set on the first call to systemRemoveConnection, so that a second deletion of the same node
    * throws.
    */
   private boolean deleted_ = false;

   private final StageParentImpl parentForStage_;
   private PGStageData stageNode_;

   private final SoundsParentImpl parentForSounds_;
   /**
    * Tail and head of the sound chain. Both are null when the list is empty and both refer to the
    * same node when it holds one child. Appends go through the tail, and positional reads start
    * from the head.
    */
   private PGSoundData soundsMultiEnd_;
   private PGSoundData soundsMultiStart_;

   /**
    * Structural listeners for the sound list only. They are kept apart from listenerList_, with no
    * queueing and no pruning.
    */
   private final SimpleVector<SoundsInAppProjectListener> soundsListeners_;

   private final ExportsParentImpl parentForExports_;
   private PGExportData exportsMultiEnd_;
   private PGExportData exportsMultiStart_;

   private final SimpleVector<ExportsInAppProjectListener> exportsListeners_;

   private final ScenesParentImpl parentForScenes_;
   private PGSceneDetailsData scenesMultiEnd_;
   private PGSceneDetailsData scenesMultiStart_;

   private final SimpleVector<ScenesInAppProjectListener> scenesListeners_;

   private final SpritesParentImpl parentForSprites_;
   private PGSpriteData spritesMultiEnd_;
   private PGSpriteData spritesMultiStart_;

   private final SimpleVector<SpritesInAppProjectListener> spritesListeners_;

   private final SynthsParentImpl parentForSynths_;
   private PGSynthData synthsMultiEnd_;
   private PGSynthData synthsMultiStart_;

   private final SimpleVector<SynthsInAppProjectListener> synthsListeners_;

   private final BasicPolygonParentImpl parentForBasicPolygon_;
   private FXPolygonData basicPolygonNode_;


   /**
    * Each setting comes as a pair. The plain field is the working value that setters change and
    * getters return; the Output field is the last committed value, which commitBase copies and
    * constructWriter writes. The constructor overwrites these initial values.
    */
   private boolean isAutoGenerateValue_ = false;
   private boolean isAutoGenerateOutputValue_ = false;
   private boolean isAutoFlagValue_ = false;
   private boolean isAutoFlagOutputValue_ = false;
   private boolean isDarkModeValue_ = false;
   private boolean isDarkModeOutputValue_ = false;
   private String projectNameValue_ = "";
   private String projectNameOutputValue_ = "";
   private String projectAuthorValue_ = "";
   private String projectAuthorOutputValue_ = "";
   private ShellGUIDRef startintSceneUIDValue_ = ShellGUIDRef.getNotSet();
   private ShellGUIDRef startintSceneUIDOutputValue_ = ShellGUIDRef.getNotSet();
   private String primaryActionSetScriptValue_ = "";
   private String primaryActionSetScriptOutputValue_ = "";
   private boolean causeErrorOnErrorVarValue_ = true;
   private boolean causeErrorOnErrorVarOutputValue_ = true;
   private int newBackdropPixelDensityValue_ = 1;
   private int newBackdropPixelDensityOutputValue_ = 1;
   private int newCostumePixelDensityValue_ = 1;
   private int newCostumePixelDensityOutputValue_ = 1;
   private int newCostumeMaxWidthValue_ = 480;
   private int newCostumeMaxWidthOutputValue_ = 480;
   private int newCostumeMaxHeightValue_ = 360;
   private int newCostumeMaxHeightOutputValue_ = 360;
   private int newBackgroundWidthValue_ = 480;
   private int newBackgroundWidthOutputValue_ = 480;
   private int newBackgroundHeightValue_ = 360;
   private int newBackgroundHeightOutputValue_ = 360;
   private int viewWidthValue_ = 480;
   private int viewWidthOutputValue_ = 480;
   private int viewHeightValue_ = 360;
   private int viewHeightOutputValue_ = 360;
   private int targetFPSValue_ = 30;
   private int targetFPSOutputValue_ = 30;
   
   /**
    * One listener object is reused for every selected scene, so adding and removing it on scene
    * nodes always refers to the same instance.
    */
   private final CurrentSelectedSceneTargetRefListener currentSelectedSceneRefListener_;
   /**
    * The selected scene is kept as an index into the environment's stored objects and, once
    * resolved, as the node itself. -1 means no scene. The Output index is what gets written out;
    * it is updated on commit, on load and when the referenced scene is deleted.
    */
   private int currentSelectedSceneNodeRefIndex_;
   private int currentSelectedSceneOutputNodeRefIndex_;
   private PGSceneDetailsData currentSelectedSceneNode_;

   /**
    * Peer object supplied from outside. It is only stored and read back, here and by the
    * peer-gathering helpers at the end of the class.
    */
   private GlitterProjectBundle glitterHandlerPeer_;
   
   /**
    * Creates a detached node: no siblings, index 0, empty child lists, and no stage or polygon
    * yet. Every setting is written to both its working and its output field, so a new node already
    * counts as committed with the given values, and no events fire.
    */
   public AppProjectData(
         WalnutEnvironment environment,
         boolean isFresh,
         AppProjectParent generalParent,
         boolean isAutoGenerate,
         boolean isAutoFlag,
         boolean isDarkMode,
         String projectName,
         String projectAuthor,
         ShellGUIDRef startintSceneUID,
         String primaryActionSetScript,
         boolean causeErrorOnErrorVar,
         int newBackdropPixelDensity,
         int newCostumePixelDensity,
         int newCostumeMaxWidth,
         int newCostumeMaxHeight,
         int newBackgroundWidth,
         int newBackgroundHeight,
         int viewWidth,
         int viewHeight,
         int targetFPS) {
      uid_ = environment.allocateUID();

      environment_ = environment;
      generalParent_ = generalParent;
      isFresh_ = isFresh;
      nodeRefIndexInParent_ = 0;
      parentForSounds_ = new SoundsParentImpl(this);
      parentForExports_ = new ExportsParentImpl(this);
      parentForScenes_ = new ScenesParentImpl(this);
      parentForSprites_ = new SpritesParentImpl(this);
      parentForSynths_ = new SynthsParentImpl(this);
      parentForStage_ = new StageParentImpl(this);
      parentForBasicPolygon_ = new BasicPolygonParentImpl(this);
      soundsMultiEnd_ = null;
      soundsMultiStart_ = null;
      soundsListeners_ = new SimpleVector<SoundsInAppProjectListener>();
      exportsMultiEnd_ = null;
      exportsMultiStart_ = null;
      exportsListeners_ = new SimpleVector<ExportsInAppProjectListener>();
      scenesMultiEnd_ = null;
      scenesMultiStart_ = null;
      scenesListeners_ = new SimpleVector<ScenesInAppProjectListener>();
      spritesMultiEnd_ = null;
      spritesMultiStart_ = null;
      spritesListeners_ = new SimpleVector<SpritesInAppProjectListener>();
      synthsMultiEnd_ = null;
      synthsMultiStart_ = null;
      synthsListeners_ = new SimpleVector<SynthsInAppProjectListener>();
      // The selected scene starts unset on both the working side and the output side.
      currentSelectedSceneRefListener_ = new CurrentSelectedSceneTargetRefListener(this);
      currentSelectedSceneNodeRefIndex_ = -1;
      currentSelectedSceneOutputNodeRefIndex_ = -1;


      isAutoGenerateValue_ = isAutoGenerate;
      isAutoGenerateOutputValue_ = isAutoGenerate;
      isAutoFlagValue_ = isAutoFlag;
      isAutoFlagOutputValue_ = isAutoFlag;
      isDarkModeValue_ = isDarkMode;
      isDarkModeOutputValue_ = isDarkMode;
      projectNameValue_ = projectName;
      projectNameOutputValue_ = projectName;
      projectAuthorValue_ = projectAuthor;
      projectAuthorOutputValue_ = projectAuthor;
      startintSceneUIDValue_ = startintSceneUID;
      startintSceneUIDOutputValue_ = startintSceneUID;
      primaryActionSetScriptValue_ = primaryActionSetScript;
      primaryActionSetScriptOutputValue_ = primaryActionSetScript;
      causeErrorOnErrorVarValue_ = causeErrorOnErrorVar;
      causeErrorOnErrorVarOutputValue_ = causeErrorOnErrorVar;
      newBackdropPixelDensityValue_ = newBackdropPixelDensity;
      newBackdropPixelDensityOutputValue_ = newBackdropPixelDensity;
      newCostumePixelDensityValue_ = newCostumePixelDensity;
      newCostumePixelDensityOutputValue_ = newCostumePixelDensity;
      newCostumeMaxWidthValue_ = newCostumeMaxWidth;
      newCostumeMaxWidthOutputValue_ = newCostumeMaxWidth;
      newCostumeMaxHeightValue_ = newCostumeMaxHeight;
      newCostumeMaxHeightOutputValue_ = newCostumeMaxHeight;
      newBackgroundWidthValue_ = newBackgroundWidth;
      newBackgroundWidthOutputValue_ = newBackgroundWidth;
      newBackgroundHeightValue_ = newBackgroundHeight;
      newBackgroundHeightOutputValue_ = newBackgroundHeight;
      viewWidthValue_ = viewWidth;
      viewWidthOutputValue_ = viewWidth;
      viewHeightValue_ = viewHeight;
      viewHeightOutputValue_ = viewHeight;
      targetFPSValue_ = targetFPS;
      targetFPSOutputValue_ = targetFPS;
   }

   /**
    * Copies only the source's working values, through setAllValues, so each field that changes
    * fires its change event with a null source. Output values stay as they are until commit.
    * Children, the selected scene and sibling links are not copied.
    */
   public final void copyAllParametersFrom(AppProjectData source) {
      setAllValues(
            source.isAutoGenerateValue_,
            source.isAutoFlagValue_,
            source.isDarkModeValue_,
            source.projectNameValue_,
            source.projectAuthorValue_,
            source.startintSceneUIDValue_,
            source.primaryActionSetScriptValue_,
            source.causeErrorOnErrorVarValue_,
            source.newBackdropPixelDensityValue_,
            source.newCostumePixelDensityValue_,
            source.newCostumeMaxWidthValue_,
            source.newCostumeMaxHeightValue_,
            source.newBackgroundWidthValue_,
            source.newBackgroundHeightValue_,
            source.viewWidthValue_,
            source.viewHeightValue_,
            source.targetFPSValue_);
   }
   
   /**
    * Assigns each setting and fires its change event only when the value differs. Strings are
    * compared with JSONUtil.isStringsMatchNullOk, so null is accepted, and primitives with ==.
    * Events go out one per changed field, in the order the parameters are listed. Returns this so
    * calls can be chained.
    */
   public final AppProjectData setAllValues(
      boolean isAutoGenerate,
      boolean isAutoFlag,
      boolean isDarkMode,
      String projectName,
      String projectAuthor,
      ShellGUIDRef startintSceneUID,
      String primaryActionSetScript,
      boolean causeErrorOnErrorVar,
      int newBackdropPixelDensity,
      int newCostumePixelDensity,
      int newCostumeMaxWidth,
      int newCostumeMaxHeight,
      int newBackgroundWidth,
      int newBackgroundHeight,
      int viewWidth,
      int viewHeight,
      int targetFPS) {
      if (isAutoGenerateValue_ != isAutoGenerate) {
         isAutoGenerateValue_ = isAutoGenerate;
         fireIsAutoGenerateChanged(isAutoGenerate,null);
      }
      if (isAutoFlagValue_ != isAutoFlag) {
         isAutoFlagValue_ = isAutoFlag;
         fireIsAutoFlagChanged(isAutoFlag,null);
      }
      if (isDarkModeValue_ != isDarkMode) {
         isDarkModeValue_ = isDarkMode;
         fireIsDarkModeChanged(isDarkMode,null);
      }
      if (!JSONUtil.isStringsMatchNullOk(projectNameValue_,projectName)) {
         projectNameValue_ = projectName;
         fireProjectNameChanged(projectName,null);
      }
      if (!JSONUtil.isStringsMatchNullOk(projectAuthorValue_,projectAuthor)) {
         projectAuthorValue_ = projectAuthor;
         fireProjectAuthorChanged(projectAuthor,null);
      }
      // Reference comparison. A different ShellGUIDRef object holding the same id still counts as
      // a change and fires an event.
      if (startintSceneUIDValue_ != startintSceneUID) {
         startintSceneUIDValue_ = startintSceneUID;
         fireStartintSceneUIDChanged(startintSceneUID,null);
      }
      if (!JSONUtil.isStringsMatchNullOk(primaryActionSetScriptValue_,primaryActionSetScript)) {
         primaryActionSetScriptValue_ = primaryActionSetScript;
         firePrimaryActionSetScriptChanged(primaryActionSetScript,null);
      }
      if (causeErrorOnErrorVarValue_ != causeErrorOnErrorVar) {
         causeErrorOnErrorVarValue_ = causeErrorOnErrorVar;
         fireCauseErrorOnErrorVarChanged(causeErrorOnErrorVar,null);
      }
      if (newBackdropPixelDensityValue_ != newBackdropPixelDensity) {
         newBackdropPixelDensityValue_ = newBackdropPixelDensity;
         fireNewBackdropPixelDensityChanged(newBackdropPixelDensity,null);
      }
      if (newCostumePixelDensityValue_ != newCostumePixelDensity) {
         newCostumePixelDensityValue_ = newCostumePixelDensity;
         fireNewCostumePixelDensityChanged(newCostumePixelDensity,null);
      }
      if (newCostumeMaxWidthValue_ != newCostumeMaxWidth) {
         newCostumeMaxWidthValue_ = newCostumeMaxWidth;
         fireNewCostumeMaxWidthChanged(newCostumeMaxWidth,null);
      }
      if (newCostumeMaxHeightValue_ != newCostumeMaxHeight) {
         newCostumeMaxHeightValue_ = newCostumeMaxHeight;
         fireNewCostumeMaxHeightChanged(newCostumeMaxHeight,null);
      }
      if (newBackgroundWidthValue_ != newBackgroundWidth) {
         newBackgroundWidthValue_ = newBackgroundWidth;
         fireNewBackgroundWidthChanged(newBackgroundWidth,null);
      }
      if (newBackgroundHeightValue_ != newBackgroundHeight) {
         newBackgroundHeightValue_ = newBackgroundHeight;
         fireNewBackgroundHeightChanged(newBackgroundHeight,null);
      }
      if (viewWidthValue_ != viewWidth) {
         viewWidthValue_ = viewWidth;
         fireViewWidthChanged(viewWidth,null);
      }
      if (viewHeightValue_ != viewHeight) {
         viewHeightValue_ = viewHeight;
         fireViewHeightChanged(viewHeight,null);
      }
      if (targetFPSValue_ != targetFPS) {
         targetFPSValue_ = targetFPS;
         fireTargetFPSChanged(targetFPS,null);
      }
      return this;
   }
   
   /**
    * Compares working values only. Output values, children, the selection and sibling links are
    * ignored. Strings are compared with equals called on the other node's value, and the GUID with
    * isMatches rather than by identity.
    */
   public final boolean isParameterMatches(AppProjectData other) {
      if (other.isAutoGenerateValue_ != isAutoGenerateValue_) return false;
      if (other.isAutoFlagValue_ != isAutoFlagValue_) return false;
      if (other.isDarkModeValue_ != isDarkModeValue_) return false;
      if (!other.projectNameValue_.equals(projectNameValue_)) return false;
      if (!other.projectAuthorValue_.equals(projectAuthorValue_)) return false;
      if (!other.startintSceneUIDValue_.isMatches(startintSceneUIDValue_)) return false;
      if (!other.primaryActionSetScriptValue_.equals(primaryActionSetScriptValue_)) return false;
      if (other.causeErrorOnErrorVarValue_ != causeErrorOnErrorVarValue_) return false;
      if (other.newBackdropPixelDensityValue_ != newBackdropPixelDensityValue_) return false;
      if (other.newCostumePixelDensityValue_ != newCostumePixelDensityValue_) return false;
      if (other.newCostumeMaxWidthValue_ != newCostumeMaxWidthValue_) return false;
      if (other.newCostumeMaxHeightValue_ != newCostumeMaxHeightValue_) return false;
      if (other.newBackgroundWidthValue_ != newBackgroundWidthValue_) return false;
      if (other.newBackgroundHeightValue_ != newBackgroundHeightValue_) return false;
      if (other.viewWidthValue_ != viewWidthValue_) return false;
      if (other.viewHeightValue_ != viewHeightValue_) return false;
      if (other.targetFPSValue_ != targetFPSValue_) return false;
      return true;
   }
   
   public final AppProjectData getNext() {
      return next_;
   }
   
   public final int getResidentUID() {
      return uid_;
   }

   /**
    * Both active_ accessors lock on the environment's lock object. An inactive node stays linked
    * but is skipped by the writer, by getListLength(false) and by peer gathering.
    */
   public final void setActive(boolean v) {
      synchronized (environment_.getLockObject()) {
         active_ = v;
      }
   }

   public final boolean isActive() {
      synchronized (environment_.getLockObject()) {
         return active_;
      }
   }

   /**
    * With doPrevious set, the call first recurses all the way to the head, so siblings are written
    * from head to tail, each as a myTag element under parent. An inactive node writes nothing, but
    * the earlier siblings are still written because the recursion runs before the check.
    */
   public final void constructWriterIn(String myTag,ShellDirectWriterNode parent,boolean doPrevious) {
      if ((doPrevious)&&(previous_ != null)) previous_.constructWriterIn(myTag, parent, doPrevious);
      if (!active_) return;
      ShellDirectWriterNode node = parent.addChild(myTag);
      constructWriter(node);
   }
   
   /**
    * Writes the committed Output values, not the working ones, so edits made since the last commit
    * are not saved. Single children are written by themselves. Each list is written starting from
    * its tail with doPrevious true, so it comes out in head-to-tail order. endNode closes this
    * element after all children.
    */
   public final void constructWriter(ShellDirectWriterNode node) {
      if (!active_) return;
      node.setBooleanParameter("isAutoGenerate",isAutoGenerateOutputValue_);
      node.setBooleanParameter("isAutoFlag",isAutoFlagOutputValue_);
      node.setBooleanParameter("isDarkMode",isDarkModeOutputValue_);
      node.setStringParameter("projectName",projectNameOutputValue_);
      node.setStringParameter("projectAuthor",projectAuthorOutputValue_);
      node.setStringParameter("startintSceneUID",startintSceneUIDOutputValue_.toStringVersion());
      node.setStringParameter("primaryActionSetScript",primaryActionSetScriptOutputValue_);
      node.setBooleanParameter("causeErrorOnErrorVar",causeErrorOnErrorVarOutputValue_);
      node.setIntParameter("newBackdropPixelDensity",newBackdropPixelDensityOutputValue_);
      node.setIntParameter("newCostumePixelDensity",newCostumePixelDensityOutputValue_);
      node.setIntParameter("newCostumeMaxWidth",newCostumeMaxWidthOutputValue_);
      node.setIntParameter("newCostumeMaxHeight",newCostumeMaxHeightOutputValue_);
      node.setIntParameter("newBackgroundWidth",newBackgroundWidthOutputValue_);
      node.setIntParameter("newBackgroundHeight",newBackgroundHeightOutputValue_);
      node.setIntParameter("viewWidth",viewWidthOutputValue_);
      node.setIntParameter("viewHeight",viewHeightOutputValue_);
      node.setIntParameter("targetFPS",targetFPSOutputValue_);
      // The selected scene is saved as its committed object index, which is -1 when nothing is
      // selected.
      node.setIntParameter("currentSelectedScene",currentSelectedSceneOutputNodeRefIndex_);

      if (stageNode_ != null) stageNode_.constructWriterIn("stage",node,false);
      if (soundsMultiEnd_ != null) soundsMultiEnd_.constructWriterIn("sounds",node,true);
      if (exportsMultiEnd_ != null) exportsMultiEnd_.constructWriterIn("exports",node,true);
      if (scenesMultiEnd_ != null) scenesMultiEnd_.constructWriterIn("scenes",node,true);
      if (spritesMultiEnd_ != null) spritesMultiEnd_.constructWriterIn("sprites",node,true);
      if (synthsMultiEnd_ != null) synthsMultiEnd_.constructWriterIn("synths",node,true);
      if (basicPolygonNode_ != null) basicPolygonNode_.constructWriterIn("basicPolygon",node,false);
      node.endNode();
   }

   /**
    * Counts this node and all earlier siblings, but no later ones, so callers pass the tail to get
    * the length of the whole chain. Example: head active, middle inactive, tail active;
    * tail.getListLength(false) gives 2, and tail.getListLength(true) gives 3.
    */
   public final int getListLength(boolean includeInactive) {
      if (previous_ != null) {
         if ((includeInactive)||(active_)) return previous_.getListLength(includeInactive) + 1;
         return previous_.getListLength(includeInactive);
      }
      if ((includeInactive)||(active_)) return 1;
      return 0;
   }

   /**
    * Sets only this node's next_ and next's previous_, then renumbers from next onward. next's own
    * later links are kept and are renumbered along with it.
    */
   public final void append(AppProjectData next) {
      next.previous_ = this;
      next_ = next;
      next.updateIndexesForward(nodeRefIndexInParent_);
   }

   /**
    * Gives this node previousIndex + 1 and carries on to the end of the chain, so one call
    * renumbers the whole rest of the chain. Listeners fire only for nodes whose index actually
    * changed. Example: with previousIndex 1, this node becomes 2 and the next node 3. The
    * recursion depth equals the number of nodes that follow.
    */
   private final void updateIndexesForward(int previousIndex) {
      int newIndex = previousIndex + 1;
      if (newIndex != nodeRefIndexInParent_) {
         nodeRefIndexInParent_ = newIndex;
         nodeRefIndexChanged();
      }
      if (next_ != null) next_.updateIndexesForward(nodeRefIndexInParent_);
   }

   /**
    * Overwrites the links, the index and the parent directly. Nothing else is renumbered, no
    * position listeners fire, and no parent callback runs, so the caller has to set every node of
    * the chain consistently.
    */
   public final void systemForceLinks(
         AppProjectData newPrevious,
         AppProjectData newNext,
         int refIndexInParent,
         AppProjectParent myNewParent) {
      nodeRefIndexInParent_ = refIndexInParent;
      generalParent_ = myNewParent;
      previous_ = newPrevious;
      next_ = newNext;
   }

   /**
    * Full splice. The new node points to this node and to the old next, and the old next points
    * back to it. Numbering then restarts from this node's index, so the new node gets index + 1
    * and every follower shifts by one. Example: this at 1 with its next at 2; the new node becomes
    * 2 and the old next 3. The parent hears nodeAddedAfter last, once links and indexes are
    * consistent.
    */
   private final void doAddAfter(AppProjectData newItem,Object source) {
      AppProjectData oldNext = next_;
      newItem.previous_ = this;
      newItem.next_ = oldNext;
      if (oldNext != null) oldNext.previous_ = newItem;
      next_ = newItem;
      newItem.updateIndexesForward(nodeRefIndexInParent_);
      generalParent_.nodeAddedAfter(this,newItem);
   }

   /**
    * The new node takes this node's current index directly, without an index event; it was
    * constructed in addBefore, so no position listener can be attached to it yet. This node and
    * every later one are then renumbered one higher. Example: this at 3 gives the new node 3 and
    * this node 4.
    */
   private final void doAddBefore(AppProjectData newItem,Object source) {
      AppProjectData oldPrevious = previous_;
      newItem.next_ = this;
      newItem.previous_ = oldPrevious;
      if (oldPrevious != null) oldPrevious.next_ = newItem;
      previous_ = newItem;
      newItem.nodeRefIndexInParent_ = nodeRefIndexInParent_;
      this.updateIndexesForward(nodeRefIndexInParent_);
      generalParent_.nodeAddedBefore(this,newItem);
   }

   /**
    * Builds the sibling with the same environment and parent and marks it fresh, but leaves the
    * linking to the returned DelayedAfterAdder. Until doAdd runs, the new node is in no chain.
    */
   public final DelayedAfterAdder delayedAddAfter(
         boolean isAutoGenerate,
         boolean isAutoFlag,
         boolean isDarkMode,
         String projectName,
         String projectAuthor,
         ShellGUIDRef startintSceneUID,
         String primaryActionSetScript,
         boolean causeErrorOnErrorVar,
         int newBackdropPixelDensity,
         int newCostumePixelDensity,
         int newCostumeMaxWidth,
         int newCostumeMaxHeight,
         int newBackgroundWidth,
         int newBackgroundHeight,
         int viewWidth,
         int viewHeight,
         int targetFPS) {
      AppProjectData newItem = new AppProjectData(
            environment_,
            true,
            generalParent_,
            isAutoGenerate,
            isAutoFlag,
            isDarkMode,
            projectName,
            projectAuthor,
            startintSceneUID,
            primaryActionSetScript,
            causeErrorOnErrorVar,
            newBackdropPixelDensity,
            newCostumePixelDensity,
            newCostumeMaxWidth,
            newCostumeMaxHeight,
            newBackgroundWidth,
            newBackgroundHeight,
            viewWidth,
            viewHeight,
            targetFPS);
      return new DelayedAfterAdder(this,newItem);
   }

   /**
    * Constructs the sibling and splices it in after this node in one call. It returns the new node
    * so the caller can keep configuring it.
    */
   public final AppProjectData addAfter(
         boolean isAutoGenerate,
         boolean isAutoFlag,
         boolean isDarkMode,
         String projectName,
         String projectAuthor,
         ShellGUIDRef startintSceneUID,
         String primaryActionSetScript,
         boolean causeErrorOnErrorVar,
         int newBackdropPixelDensity,
         int newCostumePixelDensity,
         int newCostumeMaxWidth,
         int newCostumeMaxHeight,
         int newBackgroundWidth,
         int newBackgroundHeight,
         int viewWidth,
         int viewHeight,
         int targetFPS,
         Object source) {
      AppProjectData newItem = new AppProjectData(
            environment_,
            true,
            generalParent_,
            isAutoGenerate,
            isAutoFlag,
            isDarkMode,
            projectName,
            projectAuthor,
            startintSceneUID,
            primaryActionSetScript,
            causeErrorOnErrorVar,
            newBackdropPixelDensity,
            newCostumePixelDensity,
            newCostumeMaxWidth,
            newCostumeMaxHeight,
            newBackgroundWidth,
            newBackgroundHeight,
            viewWidth,
            viewHeight,
            targetFPS);
      this.doAddAfter(newItem,source);
      return newItem;
   }

   /**
    * Constructs the sibling and splices it in before this node. The new node takes over this
    * node's position, and this node moves one place later.
    */
   public final AppProjectData addBefore(
         boolean isAutoGenerate,
         boolean isAutoFlag,
         boolean isDarkMode,
         String projectName,
         String projectAuthor,
         ShellGUIDRef startintSceneUID,
         String primaryActionSetScript,
         boolean causeErrorOnErrorVar,
         int newBackdropPixelDensity,
         int newCostumePixelDensity,
         int newCostumeMaxWidth,
         int newCostumeMaxHeight,
         int newBackgroundWidth,
         int newBackgroundHeight,
         int viewWidth,
         int viewHeight,
         int targetFPS,
         Object source) {
      AppProjectData newItem = new AppProjectData(
            environment_,
            true,
            generalParent_,
            isAutoGenerate,
            isAutoFlag,
            isDarkMode,
            projectName,
            projectAuthor,
            startintSceneUID,
            primaryActionSetScript,
            causeErrorOnErrorVar,
            newBackdropPixelDensity,
            newCostumePixelDensity,
            newCostumeMaxWidth,
            newCostumeMaxHeight,
            newBackgroundWidth,
            newBackgroundHeight,
            viewWidth,
            viewHeight,
            targetFPS);
      this.doAddBefore(newItem,source);
      return newItem;
   }

   /**
    * Swaps this node with its previous sibling. This node's index drops by one, the old previous
    * node's rises by one, and both index listeners fire after the relinking. Example: A0 B1 C2,
    * then B.moveTowardHead() gives B0 A1 C2. Nothing happens on the head, and the parent is not
    * notified.
    */
   public final void moveTowardHead() {
      if (previous_ != null) {
         // ONLY should be called when there are two or more nodes in list.
         AppProjectData oldPrevious = previous_;

         oldPrevious.next_ = next_;
         if (next_ != null) next_.previous_ = oldPrevious;

         next_ = oldPrevious;
         nodeRefIndexInParent_--;
         // previous_ still refers to oldPrevious at this point, because it is only reassigned two
         // lines later, so this increments the node being swapped back.
         previous_.nodeRefIndexInParent_++;

         previous_ = oldPrevious.previous_;
         if (previous_ != null) previous_.next_ = this;
         oldPrevious.previous_ = this;
         // Listeners run only after all four links are consistent, so a listener that reads the
         // neighbours sees the new order.
         this.nodeRefIndexChanged();
         next_.nodeRefIndexChanged();
      }
   }

   private final void nodeRefIndexChanged() {
      // Passes the new index to every position listener in the chain. Nothing happens when no
      // listener is registered.
      if (nodeRefIndexInParentListenerList_ != null) nodeRefIndexInParentListenerList_.doIndexChanged(nodeRefIndexInParent_);
   }

   /**
    * Mirror of moveTowardHead. Swaps this node with next_, raising its own index by one and
    * lowering the old next's by one, then fires both index listeners. Nothing happens on the tail.
    */
   public final void moveTowardTail() {
      if (next_ != null) {
         // ONLY should be called when there are two or more nodes in list.
         AppProjectData oldNext = next_;

         oldNext.previous_ = previous_;
         if (previous_ != null) previous_.next_ = oldNext;

         previous_ = oldNext;
         nodeRefIndexInParent_++;
         oldNext.nodeRefIndexInParent_--;

         next_ = oldNext.next_;
         if (next_ != null) next_.previous_ = this;
         oldNext.next_ = this;
         this.nodeRefIndexChanged();
         oldNext.nodeRefIndexChanged();
      }
   }

   public final int getNodeRefIndexInParent() {
      return nodeRefIndexInParent_;
   }

   public final void addNodeRefIndexInParentListener(NodeIndexInParentListener l) {
      // Pushes the listener onto the front of the NodeIndexInParentListenersListNode chain.
      nodeRefIndexInParentListenerList_ = new NodeIndexInParentListenersListNode(l,nodeRefIndexInParentListenerList_);
   }

   public final void removeNodeRefIndexInParentListener(NodeIndexInParentListener l) {
      // Delegates the match and the unlinking to the chain's getRemoved and keeps whatever chain
      // it returns.
      if (nodeRefIndexInParentListenerList_ != null) nodeRefIndexInParentListenerList_ = nodeRefIndexInParentListenerList_.getRemoved(l);
   }

   /**
    * Recurses to the tail and attaches newData there, numbering it from the tail's index. The
    * recursion depth equals the number of nodes after this one.
    */
   public final void appendEnd(AppProjectData newData) {
      if (next_ != null) {
         next_.appendEnd(newData);
      } else {
         newData.previous_ = this;
         next_ = newData;
         newData.updateIndexesForward(nodeRefIndexInParent_);
      }
   }

   /**
    * Links previous in front of this node and renumbers this node and all later ones from
    * previous's index, so this node becomes previous's index + 1. previous's own previous_ link is
    * left as it was.
    */
   public final void prepend(AppProjectData previous) {
      previous.next_ = this;
      previous_ = previous;
      this.updateIndexesForward(previous.nodeRefIndexInParent_);
   }

   /**
    * This node takes next's current index, and next plus all later nodes move up by one. Example:
    * inserting in front of a head at 0 leaves this node at 0 and the old head at 1.
    */
   public final void postpend(AppProjectData next) {
      next.previous_ = this;
      next_ = next;
      int index = next.nodeRefIndexInParent_;
      nodeRefIndexInParent_ = index;
      next.updateIndexesForward(index);
   }

   public final AppProjectData getPrevious() {
      return previous_;
   }

   /**
    * Identity scan of a listener chain. An entry whose reference has cleared only matches a null
    * l.
    */
   private static final boolean contains(AppProjectListener l,ListenerList list) {
      while (list != null) {
         if (list.listener_.get() == l) return true;
         list = list.previous_;
      }
      return false;
   }

   /**
    * Queues the listener instead of touching listenerList_, so the chain being walked is not
    * changed. The listener goes live at the next event fired while no other is being dispatched.
    * If a removal of the same listener is still pending, that removal is withdrawn and any live
    * entry for it is dropped now, leaving the queued entry as the only one.
    */
   public final void addListener(AppProjectListener l,boolean isWeakReference) {
      synchronized (environment_.getLockObject()) {
         listenerListQueue_ = new ListenerList(l,isWeakReference,listenerListQueue_);
         if (contains(l,listenerListRemoveQueue_)) {
            listenerListRemoveQueue_ = listenerListRemoveQueue_.getWithRemoved(l);
            if (listenerList_ != null) listenerList_ = listenerList_.getWithRemoved(l);
         }
      }
   }

   /**
    * Queues the removal and also drops a pending add of the same listener. The removal entry is
    * stored with the weak-reference flag. The actual unlinking from listenerList_ waits for
    * checkQueuedListeners.
    */
   public final void removeListener(AppProjectListener l) {
      synchronized (environment_.getLockObject()) {
         listenerListRemoveQueue_ = new ListenerList(l,true,listenerListRemoveQueue_);
         if (listenerListQueue_ != null) listenerListQueue_ = listenerListQueue_.getWithRemoved(l);
      }
   }

   /**
    * Applies pending removals first, then hangs the live list below the queued additions. New
    * listeners therefore sit at the head and are called after the existing ones. The removal loop
    * stops early once the live list is empty, and both queues end up null.
    */
   private final void checkQueuedListeners() {
      if (listenerListRemoveQueue_ != null) {
         for (ListenerList end=listenerListRemoveQueue_;(end != null)&&(listenerList_ != null);end = end.previous_) {
            AppProjectListener l = end.listener_.get();
            // If the queued reference has cleared, l is null here, and getWithRemoved then only
            // prunes cleared entries without removing a live one.
            listenerList_ = listenerList_.getWithRemoved(l);
         }
         listenerListRemoveQueue_ = null;
      }
      if (listenerListQueue_ != null) {
         if (listenerList_ != null) {
            listenerListQueue_.attach(listenerList_);
         }
         listenerList_ = listenerListQueue_;
         listenerListQueue_ = null;
      }
   }

   /**
    * Pattern shared by every fire method. Queued listeners are merged only when no dispatch is in
    * progress, and the walk is counted in inEventCount_ while it runs. A nested fire prints a
    * debug line and still dispatches with the current list.
    */
   private final void fireCommitPerformed() {
      if (inEventCount_ > 0) {
         Debug.println("Already in event when fire commit called");
      } else {
         checkQueuedListeners();
      }
      if (listenerList_ != null) {
         inEventCount_++;
         // The walk returns the pruned chain. It replaces listenerList_, so dropped entries are
         // gone for later events.
         listenerList_ = listenerList_.doCommit(this,null);
         inEventCount_--;
      }
   }

   /**
    * Same as fireCommitPerformed except that the caller's source reaches each listener instead of
    * null.
    */
   private final void fireCommitWithSourcePerformed(Object source) {
      if (inEventCount_ > 0) {
         Debug.println("Already in event when fire commit called");
      } else {
         checkQueuedListeners();
      }
      if (listenerList_ != null) {
         inEventCount_++;
         listenerList_ = listenerList_.doCommit(this,source);
         inEventCount_--;
      }
   }

   /**
    * Sent when the referenced selected scene is deleted. Listeners may drop themselves through
    * their ListenerOption.
    */
   private final void fireSingleRefLost(Object ref) {
      if (inEventCount_ > 0) {
         Debug.println("Already in event when fire single ref lost event called");
      } else {
         checkQueuedListeners();
      }
      if (listenerList_ != null) {
         inEventCount_++;
         listenerList_ = listenerList_.doSingleRefLost(this,ref);
         inEventCount_--;
      }
   }

   /**
    * Once every listener has heard of the deletion, the live list is discarded. Additions still
    * waiting in listenerListQueue_ are left where they are.
    */
   private final void fireNodeDeleted(Object source) {
      if (inEventCount_ > 0) {
         Debug.println("Already in event when fire node delete called");
      } else {
         checkQueuedListeners();
      }
      if (listenerList_ != null) {
         inEventCount_++;
         listenerList_.doNodeDeleted(this,source);
         listenerList_ = null;
         inEventCount_--;
      }
   }

   /**
    * Scans from the end, so if the node appears more than once the highest index is returned.
    * Comparison is by identity, and the result is -1 when the node is absent.
    */
   public static final int indexIn(AppProjectData query,AppProjectData[] array) {
      for (int i = array.length - 1;i >= 0;i--) {
         if (array[i] == query) return i;
      }
      return -1;
   }

   /**
    * Flag passed to the constructor. Every sibling made by the add methods in this class is
    * created with true.
    */
   public final boolean isFresh() {
      return isFresh_;
   }

   /**
    * Locked form of the commit. It copies working values into output values, tells commit
    * listeners, then notifies the environment, all while holding the environment lock.
    */
   public final void commit() {
      synchronized (environment_.getLockObject()) {
         commitNoLock();
         environment_.notifyOfChange();
      }
   }

   /**
    * Takes no lock itself; commit wraps it. Commit listeners receive a null source.
    */
   public final void commitNoLock() {
      commitBase();
      fireCommitPerformed();
   }
   
   /**
    * Copies only this node's own settings and its selected-scene index. Children keep their own
    * committed state and need their own commits.
    */
   private final void commitBase() {
      isAutoGenerateOutputValue_ = isAutoGenerateValue_;
      isAutoFlagOutputValue_ = isAutoFlagValue_;
      isDarkModeOutputValue_ = isDarkModeValue_;
      projectNameOutputValue_ = projectNameValue_;
      projectAuthorOutputValue_ = projectAuthorValue_;
      startintSceneUIDOutputValue_ = startintSceneUIDValue_;
      primaryActionSetScriptOutputValue_ = primaryActionSetScriptValue_;
      causeErrorOnErrorVarOutputValue_ = causeErrorOnErrorVarValue_;
      newBackdropPixelDensityOutputValue_ = newBackdropPixelDensityValue_;
      newCostumePixelDensityOutputValue_ = newCostumePixelDensityValue_;
      newCostumeMaxWidthOutputValue_ = newCostumeMaxWidthValue_;
      newCostumeMaxHeightOutputValue_ = newCostumeMaxHeightValue_;
      newBackgroundWidthOutputValue_ = newBackgroundWidthValue_;
      newBackgroundHeightOutputValue_ = newBackgroundHeightValue_;
      viewWidthOutputValue_ = viewWidthValue_;
      viewHeightOutputValue_ = viewHeightValue_;
      targetFPSOutputValue_ = targetFPSValue_;

      currentSelectedSceneOutputNodeRefIndex_ = currentSelectedSceneNodeRefIndex_;
   }

   /**
    * Locked commit that hands the given source to every commit listener.
    */
   public final void commitWithSource(Object source) {
      synchronized (environment_.getLockObject()) {
         commitNoLockWithSource(source);
         environment_.notifyOfChange();
      }
   }
   
   public final void commitNoLockWithSource(Object source) {
      commitBase();
      fireCommitWithSourcePerformed(source);
   }

   /**
    * Load path. Each setting is read with its current working value as the default, so a missing
    * attribute keeps the value already there. Both the working and the output field are set
    * directly through fullyUpdate, and no change events fire.
    */
   public final void rebuildParameters(ShellParameterSource parameters) {
      fullyUpdateIsAutoGenerateValue(parameters.requestBooleanValue("isAutoGenerate",isAutoGenerateValue_));
      fullyUpdateIsAutoFlagValue(parameters.requestBooleanValue("isAutoFlag",isAutoFlagValue_));
      fullyUpdateIsDarkModeValue(parameters.requestBooleanValue("isDarkMode",isDarkModeValue_));
      fullyUpdateProjectNameValue(parameters.requestStringValue("projectName",projectNameValue_));
      fullyUpdateProjectAuthorValue(parameters.requestStringValue("projectAuthor",projectAuthorValue_));
      // The raw string is requested with a null default, then passed to
      // ShellGUIDRef.createFromString together with the current value.
      fullyUpdateStartintSceneUIDValue(ShellGUIDRef.createFromString(parameters.requestStringValue("startintSceneUID",null),startintSceneUIDValue_));
      fullyUpdatePrimaryActionSetScriptValue(parameters.requestStringValue("primaryActionSetScript",primaryActionSetScriptValue_));
      fullyUpdateCauseErrorOnErrorVarValue(parameters.requestBooleanValue("causeErrorOnErrorVar",causeErrorOnErrorVarValue_));
      fullyUpdateNewBackdropPixelDensityValue(parameters.requestIntValue("newBackdropPixelDensity",newBackdropPixelDensityValue_));
      fullyUpdateNewCostumePixelDensityValue(parameters.requestIntValue("newCostumePixelDensity",newCostumePixelDensityValue_));
      fullyUpdateNewCostumeMaxWidthValue(parameters.requestIntValue("newCostumeMaxWidth",newCostumeMaxWidthValue_));
      fullyUpdateNewCostumeMaxHeightValue(parameters.requestIntValue("newCostumeMaxHeight",newCostumeMaxHeightValue_));
      fullyUpdateNewBackgroundWidthValue(parameters.requestIntValue("newBackgroundWidth",newBackgroundWidthValue_));
      fullyUpdateNewBackgroundHeightValue(parameters.requestIntValue("newBackgroundHeight",newBackgroundHeightValue_));
      fullyUpdateViewWidthValue(parameters.requestIntValue("viewWidth",viewWidthValue_));
      fullyUpdateViewHeightValue(parameters.requestIntValue("viewHeight",viewHeightValue_));
      fullyUpdateTargetFPSValue(parameters.requestIntValue("targetFPS",targetFPSValue_));
      // A stored index of 0 or more replaces any resolved scene, dropping the reference listener
      // on it, and is resolved lazily by checkRefSetCurrentSelectedScene. A missing attribute
      // reads as -1 and leaves the working selection alone, although the output index is still set
      // to -1.
      int currentSelectedSceneIndex = parameters.requestIntValue("currentSelectedScene",-1);
      if (currentSelectedSceneIndex >= 0) {
         clearReferenceListeningForCurrentSelectedScene();
         currentSelectedSceneNode_ = null;
         currentSelectedSceneNodeRefIndex_ = currentSelectedSceneIndex;
      }
      currentSelectedSceneOutputNodeRefIndex_ = currentSelectedSceneIndex;
   }


   public final void deleteThisNode(boolean deleteChildrenFirst) {
      // Public delete that also tells the parent, so the owner's head and tail bookkeeping runs.
      systemRemoveConnection(true,deleteChildrenFirst);
   }

   /**
    * Throws if it runs twice on the same node. It unlinks the node from its siblings and renumbers
    * the followers, optionally deletes the children one by one first, then clears this node's data
    * and listeners. Last, if notifyParent is set, it reports the former neighbours to the parent.
    */
   public final void systemRemoveConnection(boolean notifyParent,boolean deleteChildrenFirst) {
      if (deleted_) throw new RuntimeException("Deleted twice!");
      deleted_ = true;
      synchronized (environment_.getLockObject()) {
         AppProjectData previous = previous_;
         AppProjectData next = next_;
         if (previous != null) previous.next_ = next;
         if (next != null) {
            next.previous_ = previous;
            int startIndex;
            // Removing the head restarts the numbering at -1, so the new head gets 0. Otherwise
            // the followers continue from the previous node. Example: deleting index 2 from 0..4
            // renumbers the old 3 and 4 to 2 and 3.
            if (previous == null) {
               startIndex = -1;
            } else {
               startIndex = previous.nodeRefIndexInParent_;
            }
            next.updateIndexesForward(startIndex);
         }
         // Children are removed with notifyParent false, so the per-child ParentImpl callbacks do
         // not run. Each list fires a single all-removed event instead, and the stage and polygon
         // fields are cleared afterwards in systemRemoveDataMe.
         if (deleteChildrenFirst) {
            if (stageNode_ != null) stageNode_.systemRemoveConnection(false, deleteChildrenFirst);
            systemBaseRemoveAllSounds(deleteChildrenFirst);
            systemBaseRemoveAllExports(deleteChildrenFirst);
            systemBaseRemoveAllScenes(deleteChildrenFirst);
            systemBaseRemoveAllSprites(deleteChildrenFirst);
            systemBaseRemoveAllSynths(deleteChildrenFirst);
            if (basicPolygonNode_ != null) basicPolygonNode_.systemRemoveConnection(false, deleteChildrenFirst);
         }
         systemRemoveDataMe();
         if (notifyParent) {
            if (generalParent_ != null) generalParent_.nodeDeleted(this,previous,next);
         }
      }
   }
   
   /**
    * Stops listening to the selected scene, tears down every child chain through its tail's
    * systemRemoveAll, and drops the stage and the polygon. It then tells the project listeners of
    * the deletion and finally clears the sibling links. If deleteChildrenFirst already ran, the
    * list fields are null and those blocks are skipped.
    */
   private final void systemRemoveDataMe() {
      clearReferenceListeningForCurrentSelectedScene();
      if (soundsMultiEnd_ != null) {
         soundsMultiEnd_.systemRemoveAll();
         soundsMultiEnd_ = null;
         soundsMultiStart_ = null;
      }
      if (exportsMultiEnd_ != null) {
         exportsMultiEnd_.systemRemoveAll();
         exportsMultiEnd_ = null;
         exportsMultiStart_ = null;
      }
      if (scenesMultiEnd_ != null) {
         scenesMultiEnd_.systemRemoveAll();
         scenesMultiEnd_ = null;
         scenesMultiStart_ = null;
      }
      if (spritesMultiEnd_ != null) {
         spritesMultiEnd_.systemRemoveAll();
         spritesMultiEnd_ = null;
         spritesMultiStart_ = null;
      }
      if (synthsMultiEnd_ != null) {
         synthsMultiEnd_.systemRemoveAll();
         synthsMultiEnd_ = null;
         synthsMultiStart_ = null;
      }
      if (stageNode_ != null) {
         stageNode_.systemRemoveAll();
         stageNode_ = null;
      }
      if (basicPolygonNode_ != null) {
         basicPolygonNode_.systemRemoveAll();
         basicPolygonNode_ = null;
      }
      fireNodeDeleted(null);
      previous_ = null;
      next_ = null;
   }

   /**
    * Called on a tail. It recurses to the head and clears data node by node from head to tail. It
    * does not renumber, does not set deleted_ and does not notify any parent.
    */
   public final void systemRemoveAll() {
      if (previous_ != null) previous_.systemRemoveAll();
      systemRemoveDataMe();
   }

   public final NodeBuilder formNodeBuilder() {
      return new NodeBuilder(this);
   }

   public final boolean isStageSet() {
      // Tests for the stage without creating one. getStage, by contrast, creates the stage on
      // demand.
      if (stageNode_ != null) return true;
      return false;
   }

   public final void clearStage(boolean deleteChildrenFirst) {
      // Deletes the stage through its own connection with parent notification, so
      // StageParentImpl.nodeDeleted sets stageNode_ to null.
      if (stageNode_ != null) stageNode_.systemRemoveConnection(true,deleteChildrenFirst);
   }

   public final PGStageData getStage() {
      // Lazy creation. The stage is built with this node's stage callbacks and an empty string, so
      // getStage never returns null.
      if (stageNode_ == null) {
         stageNode_ = new PGStageData(environment_,true,parentForStage_,"");
      }
      return stageNode_;
   }

   /**
    * Linear search from head to tail comparing resident UIDs. Returns null when no child matches.
    */
   public final PGSoundData getSoundsByResidentUID(int uid) {
      PGSoundData current = soundsMultiStart_;
      while (current != null) {
         if (current.getResidentUID() == uid) return current;
         current = current.getNext();
      }
      return null;
   }

   public final PGSoundData getSoundsFirst() {
      return soundsMultiStart_;
   }

   public final PGSoundData getSoundsLast() {
      return soundsMultiEnd_;
   }

   /**
    * Returns the child's position, counting only active children unless includeInactive is set.
    * The match is tested before counting, so an inactive child still gets the index it would have
    * if it were active. Example: [A active, B inactive, C active], and indexOfSounds(C, false)
    * gives 1.
    */
   public final int indexOfSounds(PGSoundData child,boolean includeInactive) {
      PGSoundData current = soundsMultiStart_;
      int currentIndex = 0;
      while (current != null) {
         if (current == child) return currentIndex;
         if ((includeInactive)||(current.isActive())) currentIndex++;
         current = current.getNext();
      }
      return -1;
   }

   /**
    * Positional lookup that counts every child, active or not. It returns null past the end or for
    * a negative index.
    */
   public final PGSoundData getSoundsQuiet(int requestIndex) {
      PGSoundData current = soundsMultiStart_;
      int currentIndex = 0;
      while (current != null) {
         if (currentIndex == requestIndex) return current;
         currentIndex++;
         current = current.getNext();
      }
      return null;
   }

   /**
    * Visits the children from head to tail and stops as soon as the receiver returns false.
    */
   public final void iterateSounds(PGSoundData.PGSoundReceiver receiver) {
      PGSoundData current = soundsMultiStart_;
      while (current != null) {
         if (!receiver.useData(current)) return;
         current = current.getNext();
      }
   }

   /**
    * Walks from tail to head, reading getPrevious before each removal because the removal clears
    * the child's links. Returns how many were removed, inactive ones included. Fires one
    * allSoundsRemoved event, even when the list was already empty.
    */
   private final int systemBaseRemoveAllSounds(boolean deleteChildrenFirst) {
      PGSoundData child=soundsMultiEnd_;
      int count = 0;
      while (child != null) {
         count++;
         PGSoundData previous = child.getPrevious();
         child.systemRemoveConnection(false,deleteChildrenFirst);
         child = previous;
      }
      soundsMultiEnd_ = null;
      soundsMultiStart_ = null;
      fireSoundsAllRemoved();
      return count;
   }

   /**
    * Appends at the tail. prepend on the new child links it after the old tail, and the first
    * child added also becomes the head.
    */
   private final void doAddSoundsImpl(PGSoundData newChild) {
      if (soundsMultiEnd_ != null) newChild.prepend(soundsMultiEnd_);
      soundsMultiEnd_ = newChild;
      if (soundsMultiStart_ == null) soundsMultiStart_ = newChild;
      fireSoundsAdded(newChild);
   }

   /**
    * Builds the child with the given peer and empty strings, but leaves the linking to the
    * returned adder.
    */
   public final SoundsNodeAdder delayedAddSounds(GlitterSoundNode relatedSoundNodePeer) {
      PGSoundData newChild = new PGSoundData(environment_,true,parentForSounds_,relatedSoundNodePeer,"","");
      return new SoundsNodeAdder(newChild,this);
   }
   
   /**
    * Counts by walking from the tail through getPrevious. Inactive children count only when
    * includeInactive is set.
    */
   public final int getSoundsCount(boolean includeInactive) {
      int count = 0;
      PGSoundData child = soundsMultiEnd_;
      while (child != null) {
         if ((includeInactive)||(child.isActive())) count++;
         child = child.getPrevious();
      }
      return count;
   }

   /**
    * The array is sized by getSoundsCount, then filled from its last slot backward while walking
    * from tail to head, which leaves it in head-to-tail order. Example: three active children fill
    * slots 2, 1 and 0 with tail, middle and head.
    */
   public final PGSoundData[] getSounds(boolean includeInactive) {
      int childCount = getSoundsCount(includeInactive);
      PGSoundData[] result = new PGSoundData[childCount];
      PGSoundData child = soundsMultiEnd_;
      int currentIndex = childCount - 1;
      while (child != null) {
         if ((includeInactive)||(child.isActive())) {
            result[currentIndex]=child;
            currentIndex--;
         }
         child = child.getPrevious();
      }
      return result;
   }

   /**
    * newToOldLookup[i] is the current position of the child that should end up at position i, over
    * all children including inactive ones. Example: [A,B,C] with {2,0,1} becomes [C,A,B]. Links
    * and indexes are forced with systemForceLinks, so no index listeners and no list events fire.
    * An empty list returns at once.
    */
   public final void soundsRearrange(int[] newToOldLookup) {
      PGSoundData[] children = getSounds(true);
      int length = children.length;
      if (length == 0) return;
      PGSoundData newListEnd = null;
      PGSoundData newListStart = null;
      PGSoundData previous = null;
      PGSoundData current = null;
      PGSoundData next = children[newToOldLookup[0]];
      int currentIndex = 0;
      newListStart = next;
      for (int nextIndex=1;nextIndex<length;nextIndex++) {
         previous = current;
         current = next;
         next = children[newToOldLookup[nextIndex]];
         current.systemForceLinks(previous,next,currentIndex,parentForSounds_);
         currentIndex++;
      }
      // The loop leaves the last child in next. It becomes the tail, with no successor, at index
      // length - 1.
      next.systemForceLinks(current,null,currentIndex,parentForSounds_);
      newListEnd = next;
      soundsMultiStart_ = newListStart;
      soundsMultiEnd_ = newListEnd;
   }

   /**
    * Rebuilds the chain in the order of the given array, with forced links and indexes 0 to length
    * - 1. An empty array leaves both ends null. Children that are left out of the array are not
    * unlinked or deleted here.
    */
   public final void setSoundsTo(PGSoundData[] newOrder) {
      int length = newOrder.length;
      PGSoundData newListEnd = null;
      PGSoundData newListStart = null;
      PGSoundData previous = null;
      PGSoundData current = null;
      if (length > 0) {
         int currentIndex = 0;
         PGSoundData next = newOrder[0];
         newListStart = next;
         for (int nextIndex=1;nextIndex<length;nextIndex++) {
            previous = current;
            current = next;
            next = newOrder[nextIndex];
            current.systemForceLinks(previous,next,currentIndex,parentForSounds_);
            currentIndex++;
         }
         next.systemForceLinks(current,null,currentIndex,parentForSounds_);
         newListEnd = next;
      }
      soundsMultiStart_ = newListStart;
      soundsMultiEnd_ = newListEnd;
   }

   /**
    * Builds a sound with the given peer and empty strings and appends it at once. It fires
    * soundsAdded, but does not call notifyOfChange.
    */
   public final PGSoundData addSounds(GlitterSoundNode relatedSoundNodePeer) {
      PGSoundData newChild = new PGSoundData(environment_,true,parentForSounds_,relatedSoundNodePeer,"","");
      doAddSoundsImpl(newChild);
      return newChild;
   }
   
   /**
    * Puts the new child at the head. postpend gives it the old head's index and shifts all the
    * others up by one.
    */
   public final PGSoundData insertFrontSounds(GlitterSoundNode relatedSoundNodePeer) {
      PGSoundData newChild = new PGSoundData(environment_,true,parentForSounds_,relatedSoundNodePeer,"","");
      doAddSoundsImpl_front(newChild);
      return newChild;
   }

   private final void doAddSoundsImpl_front(PGSoundData newChild) {
      if (soundsMultiStart_ != null) newChild.postpend(soundsMultiStart_);
      soundsMultiStart_ = newChild;
      if (soundsMultiEnd_ == null) soundsMultiEnd_ = newChild;
      fireSoundsAdded(newChild);
Debug.println("ERROR NEED PROPER EVENT");
   }

   /**
    * Locked wrapper that returns the number of children removed and notifies the environment once.
    */
   public final int removeAllSounds(boolean deleteChildrenFirst) {
      synchronized (environment_.getLockObject()) {
         int count = systemBaseRemoveAllSounds(deleteChildrenFirst);
         environment_.notifyOfChange();
         return count;
      }
   }

   /**
    * Removes toRemove only if it is found in this node's sound list, scanning from the tail. The
    * child's own parent notification then corrects head and tail and fires soundsRemoved. Returns
    * false when the child is absent.
    */
   public final boolean removeSounds(PGSoundData toRemove,boolean deleteChildrenFirst) {
      synchronized (environment_.getLockObject()) {
         boolean success = false;
         PGSoundData current = soundsMultiEnd_;
         while (current != null) {
            PGSoundData previous = current.getPrevious();
            if (current == toRemove) {
               current.systemRemoveConnection(true,deleteChildrenFirst);
               return true;
            }
            current = previous;
         }
         return false;
      }
   }

   /**
    * Each sounds event walks the listener vector from its last index down to 0.
    */
   private final void fireSoundsRemoved(PGSoundData child) {
      for (int i=soundsListeners_.size()-1;i>=0;i--) {
         SoundsInAppProjectListener l = soundsListeners_.get(i);
         l.soundsRemoved(child);
      }
   }

   private final void fireSoundsAddedAfter(PGSoundData child,PGSoundData newNode) {
      for (int i=soundsListeners_.size()-1;i>=0;i--) {
         SoundsInAppProjectListener l = soundsListeners_.get(i);
         l.soundsAddedAfter(child,newNode);
      }
   }

   private final void fireSoundsAddedBefore(PGSoundData child,PGSoundData newNode) {
      for (int i=soundsListeners_.size()-1;i>=0;i--) {
         SoundsInAppProjectListener l = soundsListeners_.get(i);
         l.soundsAddedBefore(child,newNode);
      }
   }

   public final void addSoundsListener(SoundsInAppProjectListener l) {
      soundsListeners_.addElement(l);
   }

   public final void removeSoundsListener(SoundsInAppProjectListener l) {
      soundsListeners_.removeElementByReference(l);
   }

   private final void fireSoundsAdded(PGSoundData child) {
      for (int i=soundsListeners_.size()-1;i>=0;i--) {
         SoundsInAppProjectListener l = soundsListeners_.get(i);
         l.soundsAdded(child);
      }
   }

   private final void fireSoundsAllRemoved() {
      for (int i=soundsListeners_.size()-1;i>=0;i--) {
         SoundsInAppProjectListener l = soundsListeners_.get(i);
         l.allSoundsRemoved();
      }
   }

   /**
    * Linear search from head to tail by resident UID over the export chain. Returns null when
    * nothing matches.
    */
   public final PGExportData getExportsByResidentUID(int uid) {
      PGExportData current = exportsMultiStart_;
      while (current != null) {
         if (current.getResidentUID() == uid) return current;
         current = current.getNext();
      }
      return null;
   }

   public final PGExportData getExportsFirst() {
      return exportsMultiStart_;
   }

   public final PGExportData getExportsLast() {
      return exportsMultiEnd_;
   }

   /**
    * Position among active exports unless includeInactive is set. The identity match is tested
    * before the counter moves, so an inactive export still gets a number.
    */
   public final int indexOfExports(PGExportData child,boolean includeInactive) {
      PGExportData current = exportsMultiStart_;
      int currentIndex = 0;
      while (current != null) {
         if (current == child) return currentIndex;
         if ((includeInactive)||(current.isActive())) currentIndex++;
         current = current.getNext();
      }
      return -1;
   }

   /**
    * Positional lookup counting every export, whether active or not.
    */
   public final PGExportData getExportsQuiet(int requestIndex) {
      PGExportData current = exportsMultiStart_;
      int currentIndex = 0;
      while (current != null) {
         if (currentIndex == requestIndex) return current;
         currentIndex++;
         current = current.getNext();
      }
      return null;
   }

   public final void iterateExports(PGExportData.PGExportReceiver receiver) {
      PGExportData current = exportsMultiStart_;
      while (current != null) {
         if (!receiver.useData(current)) return;
         current = current.getNext();
      }
   }

   /**
    * Tail-to-head teardown of all exports without per-child parent callbacks, then a single
    * allExportsRemoved event. Returns the count, inactive exports included.
    */
   private final int systemBaseRemoveAllExports(boolean deleteChildrenFirst) {
      PGExportData child=exportsMultiEnd_;
      int count = 0;
      while (child != null) {
         count++;
         PGExportData previous = child.getPrevious();
         child.systemRemoveConnection(false,deleteChildrenFirst);
         child = previous;
      }
      exportsMultiEnd_ = null;
      exportsMultiStart_ = null;
      fireExportsAllRemoved();
      return count;
   }

   /**
    * Appends the new export after the current tail; an empty list also takes it as its head.
    */
   private final void doAddExportsImpl(PGExportData newChild) {
      if (exportsMultiEnd_ != null) newChild.prepend(exportsMultiEnd_);
      exportsMultiEnd_ = newChild;
      if (exportsMultiStart_ == null) exportsMultiStart_ = newChild;
      fireExportsAdded(newChild);
   }

   /**
    * Deferred creation. The export exists with empty strings but joins the list only through the
    * adder's doAddChild.
    */
   public final ExportsNodeAdder delayedAddExports() {
      PGExportData newChild = new PGExportData(environment_,true,parentForExports_,"","");
      return new ExportsNodeAdder(newChild,this);
   }
   
   public final int getExportsCount(boolean includeInactive) {
      int count = 0;
      PGExportData child = exportsMultiEnd_;
      while (child != null) {
         if ((includeInactive)||(child.isActive())) count++;
         child = child.getPrevious();
      }
      return count;
   }

   /**
    * Snapshot array of exports in head-to-tail order, filled backward from the tail. Later list
    * changes do not alter it.
    */
   public final PGExportData[] getExports(boolean includeInactive) {
      int childCount = getExportsCount(includeInactive);
      PGExportData[] result = new PGExportData[childCount];
      PGExportData child = exportsMultiEnd_;
      int currentIndex = childCount - 1;
      while (child != null) {
         if ((includeInactive)||(child.isActive())) {
            result[currentIndex]=child;
            currentIndex--;
         }
         child = child.getPrevious();
      }
      return result;
   }

   /**
    * Reorders every export, inactive ones included, by old positions: position i receives the
    * child at old position newToOldLookup[i]. Example: {1,0} on [A,B] gives [B,A]. No events fire.
    */
   public final void exportsRearrange(int[] newToOldLookup) {
      PGExportData[] children = getExports(true);
      int length = children.length;
      if (length == 0) return;
      PGExportData newListEnd = null;
      PGExportData newListStart = null;
      PGExportData previous = null;
      PGExportData current = null;
      PGExportData next = children[newToOldLookup[0]];
      int currentIndex = 0;
      newListStart = next;
      for (int nextIndex=1;nextIndex<length;nextIndex++) {
         previous = current;
         current = next;
         next = children[newToOldLookup[nextIndex]];
         current.systemForceLinks(previous,next,currentIndex,parentForExports_);
         currentIndex++;
      }
      next.systemForceLinks(current,null,currentIndex,parentForExports_);
      newListEnd = next;
      exportsMultiStart_ = newListStart;
      exportsMultiEnd_ = newListEnd;
   }

   /**
    * Replaces the chain with the array's order using forced links. Exports missing from the array
    * are not deleted.
    */
   public final void setExportsTo(PGExportData[] newOrder) {
      int length = newOrder.length;
      PGExportData newListEnd = null;
      PGExportData newListStart = null;
      PGExportData previous = null;
      PGExportData current = null;
      if (length > 0) {
         int currentIndex = 0;
         PGExportData next = newOrder[0];
         newListStart = next;
         for (int nextIndex=1;nextIndex<length;nextIndex++) {
            previous = current;
            current = next;
            next = newOrder[nextIndex];
            current.systemForceLinks(previous,next,currentIndex,parentForExports_);
            currentIndex++;
         }
         next.systemForceLinks(current,null,currentIndex,parentForExports_);
         newListEnd = next;
      }
      exportsMultiStart_ = newListStart;
      exportsMultiEnd_ = newListEnd;
   }

   /**
    * Creates an export with empty strings and appends it at the tail straight away, firing
    * exportsAdded.
    */
   public final PGExportData addExports() {
      PGExportData newChild = new PGExportData(environment_,true,parentForExports_,"","");
      doAddExportsImpl(newChild);
      return newChild;
   }
   
   /**
    * Head insertion for exports. The new child takes the old head's index and everything after it
    * moves up one.
    */
   public final PGExportData insertFrontExports() {
      PGExportData newChild = new PGExportData(environment_,true,parentForExports_,"","");
      doAddExportsImpl_front(newChild);
      return newChild;
   }

   private final void doAddExportsImpl_front(PGExportData newChild) {
      if (exportsMultiStart_ != null) newChild.postpend(exportsMultiStart_);
      exportsMultiStart_ = newChild;
      if (exportsMultiEnd_ == null) exportsMultiEnd_ = newChild;
      fireExportsAdded(newChild);
Debug.println("ERROR NEED PROPER EVENT");
   }

   public final int removeAllExports(boolean deleteChildrenFirst) {
      synchronized (environment_.getLockObject()) {
         int count = systemBaseRemoveAllExports(deleteChildrenFirst);
         environment_.notifyOfChange();
         return count;
      }
   }

   /**
    * Scans from the tail. Only an export already in this list is removed, through its own
    * connection, so ExportsParentImpl updates the ends and fires exportsRemoved.
    */
   public final boolean removeExports(PGExportData toRemove,boolean deleteChildrenFirst) {
      synchronized (environment_.getLockObject()) {
         boolean success = false;
         PGExportData current = exportsMultiEnd_;
         while (current != null) {
            PGExportData previous = current.getPrevious();
            if (current == toRemove) {
               current.systemRemoveConnection(true,deleteChildrenFirst);
               return true;
            }
            current = previous;
         }
         return false;
      }
   }

   private final void fireExportsRemoved(PGExportData child) {
      for (int i=exportsListeners_.size()-1;i>=0;i--) {
         ExportsInAppProjectListener l = exportsListeners_.get(i);
         l.exportsRemoved(child);
      }
   }

   private final void fireExportsAddedAfter(PGExportData child,PGExportData newNode) {
      for (int i=exportsListeners_.size()-1;i>=0;i--) {
         ExportsInAppProjectListener l = exportsListeners_.get(i);
         l.exportsAddedAfter(child,newNode);
      }
   }

   private final void fireExportsAddedBefore(PGExportData child,PGExportData newNode) {
      for (int i=exportsListeners_.size()-1;i>=0;i--) {
         ExportsInAppProjectListener l = exportsListeners_.get(i);
         l.exportsAddedBefore(child,newNode);
      }
   }

   public final void addExportsListener(ExportsInAppProjectListener l) {
      exportsListeners_.addElement(l);
   }

   public final void removeExportsListener(ExportsInAppProjectListener l) {
      exportsListeners_.removeElementByReference(l);
   }

   private final void fireExportsAdded(PGExportData child) {
      for (int i=exportsListeners_.size()-1;i>=0;i--) {
         ExportsInAppProjectListener l = exportsListeners_.get(i);
         l.exportsAdded(child);
      }
   }

   private final void fireExportsAllRemoved() {
      for (int i=exportsListeners_.size()-1;i>=0;i--) {
         ExportsInAppProjectListener l = exportsListeners_.get(i);
         l.allExportsRemoved();
      }
   }

	/**
	 * Exact match on getNameValue, scanning from the tail, so with duplicate names the export
	 * nearest the tail wins. Returns null when no export has that name.
	 */
	public final PGExportData getExportsByName(String indexValue) {
		PGExportData child = exportsMultiEnd_;
		while (child != null) {
			boolean match = false;
			match = child.getNameValue().equals(indexValue);
			if (match) return child;
			child = child.getPrevious();
		}
		return null;
	}

	/**
	 * Substring test with String.indexOf. Matches are appended to result in tail-to-head order,
	 * result is not cleared first, and the return value is how many this call added.
	 */
	public final int searchExportsByName(String pattern,SimpleVector<PGExportData> result) {
		PGExportData child = exportsMultiEnd_;
		int count = 0;
		while (child != null) {
			boolean match = false;
			match = child.getNameValue().indexOf(pattern) >= 0;
			if (match) {
				result.addElement(child);
				count++;
			}
			child = child.getPrevious();
		}
		return count;
	}

   /**
    * Linear search of the scene chain by resident UID, from head to tail.
    */
   public final PGSceneDetailsData getScenesByResidentUID(int uid) {
      PGSceneDetailsData current = scenesMultiStart_;
      while (current != null) {
         if (current.getResidentUID() == uid) return current;
         current = current.getNext();
      }
      return null;
   }

   public final PGSceneDetailsData getScenesFirst() {
      return scenesMultiStart_;
   }

   public final PGSceneDetailsData getScenesLast() {
      return scenesMultiEnd_;
   }

   /**
    * Position among active scenes unless includeInactive is set. Same counting rule as
    * indexOfSounds.
    */
   public final int indexOfScenes(PGSceneDetailsData child,boolean includeInactive) {
      PGSceneDetailsData current = scenesMultiStart_;
      int currentIndex = 0;
      while (current != null) {
         if (current == child) return currentIndex;
         if ((includeInactive)||(current.isActive())) currentIndex++;
         current = current.getNext();
      }
      return -1;
   }

   /**
    * Positional lookup over all scenes, active or not. Returns null when requestIndex is out of
    * range.
    */
   public final PGSceneDetailsData getScenesQuiet(int requestIndex) {
      PGSceneDetailsData current = scenesMultiStart_;
      int currentIndex = 0;
      while (current != null) {
         if (currentIndex == requestIndex) return current;
         currentIndex++;
         current = current.getNext();
      }
      return null;
   }

   public final void iterateScenes(PGSceneDetailsData.PGSceneDetailsReceiver receiver) {
      PGSceneDetailsData current = scenesMultiStart_;
      while (current != null) {
         if (!receiver.useData(current)) return;
         current = current.getNext();
      }
   }

   /**
    * Tail-to-head teardown of every scene without the per-child callbacks, then one
    * allScenesRemoved event. Returns the count.
    */
   private final int systemBaseRemoveAllScenes(boolean deleteChildrenFirst) {
      PGSceneDetailsData child=scenesMultiEnd_;
      int count = 0;
      while (child != null) {
         count++;
         PGSceneDetailsData previous = child.getPrevious();
         child.systemRemoveConnection(false,deleteChildrenFirst);
         child = previous;
      }
      scenesMultiEnd_ = null;
      scenesMultiStart_ = null;
      fireScenesAllRemoved();
      return count;
   }

   /**
    * Appends the new scene at the tail, and sets the head too if the list was empty.
    */
   private final void doAddScenesImpl(PGSceneDetailsData newChild) {
      if (scenesMultiEnd_ != null) newChild.prepend(scenesMultiEnd_);
      scenesMultiEnd_ = newChild;
      if (scenesMultiStart_ == null) scenesMultiStart_ = newChild;
      fireScenesAdded(newChild);
   }

   /**
    * Builds the scene with the given peer, empty strings and a null final argument, and defers
    * linking to the adder.
    */
   public final ScenesNodeAdder delayedAddScenes(GlitterScene glitterHandlerPeer) {
      PGSceneDetailsData newChild = new PGSceneDetailsData(environment_,true,parentForScenes_,glitterHandlerPeer,"","",null);
      return new ScenesNodeAdder(newChild,this);
   }
   
   public final int getScenesCount(boolean includeInactive) {
      int count = 0;
      PGSceneDetailsData child = scenesMultiEnd_;
      while (child != null) {
         if ((includeInactive)||(child.isActive())) count++;
         child = child.getPrevious();
      }
      return count;
   }

   /**
    * Head-to-tail snapshot of the scenes, filled backward from the last slot while walking from
    * the tail.
    */
   public final PGSceneDetailsData[] getScenes(boolean includeInactive) {
      int childCount = getScenesCount(includeInactive);
      PGSceneDetailsData[] result = new PGSceneDetailsData[childCount];
      PGSceneDetailsData child = scenesMultiEnd_;
      int currentIndex = childCount - 1;
      while (child != null) {
         if ((includeInactive)||(child.isActive())) {
            result[currentIndex]=child;
            currentIndex--;
         }
         child = child.getPrevious();
      }
      return result;
   }

   /**
    * Reorders every scene by old positions with forced links. Listeners and position listeners are
    * not told.
    */
   public final void scenesRearrange(int[] newToOldLookup) {
      PGSceneDetailsData[] children = getScenes(true);
      int length = children.length;
      if (length == 0) return;
      PGSceneDetailsData newListEnd = null;
      PGSceneDetailsData newListStart = null;
      PGSceneDetailsData previous = null;
      PGSceneDetailsData current = null;
      PGSceneDetailsData next = children[newToOldLookup[0]];
      int currentIndex = 0;
      newListStart = next;
      for (int nextIndex=1;nextIndex<length;nextIndex++) {
         previous = current;
         current = next;
         next = children[newToOldLookup[nextIndex]];
         current.systemForceLinks(previous,next,currentIndex,parentForScenes_);
         currentIndex++;
      }
      next.systemForceLinks(current,null,currentIndex,parentForScenes_);
      newListEnd = next;
      scenesMultiStart_ = newListStart;
      scenesMultiEnd_ = newListEnd;
   }

   /**
    * Replaces the scene chain with the array's order. An empty array empties the head and tail
    * fields without deleting the scenes.
    */
   public final void setScenesTo(PGSceneDetailsData[] newOrder) {
      int length = newOrder.length;
      PGSceneDetailsData newListEnd = null;
      PGSceneDetailsData newListStart = null;
      PGSceneDetailsData previous = null;
      PGSceneDetailsData current = null;
      if (length > 0) {
         int currentIndex = 0;
         PGSceneDetailsData next = newOrder[0];
         newListStart = next;
         for (int nextIndex=1;nextIndex<length;nextIndex++) {
            previous = current;
            current = next;
            next = newOrder[nextIndex];
            current.systemForceLinks(previous,next,currentIndex,parentForScenes_);
            currentIndex++;
         }
         next.systemForceLinks(current,null,currentIndex,parentForScenes_);
         newListEnd = next;
      }
      scenesMultiStart_ = newListStart;
      scenesMultiEnd_ = newListEnd;
   }

   /**
    * Creates a scene with the given peer and appends it at the tail immediately.
    */
   public final PGSceneDetailsData addScenes(GlitterScene glitterHandlerPeer) {
      PGSceneDetailsData newChild = new PGSceneDetailsData(environment_,true,parentForScenes_,glitterHandlerPeer,"","",null);
      doAddScenesImpl(newChild);
      return newChild;
   }
   
   /**
    * Head insertion for scenes through postpend, which shifts the existing scenes up one position.
    */
   public final PGSceneDetailsData insertFrontScenes(GlitterScene glitterHandlerPeer) {
      PGSceneDetailsData newChild = new PGSceneDetailsData(environment_,true,parentForScenes_,glitterHandlerPeer,"","",null);
      doAddScenesImpl_front(newChild);
      return newChild;
   }

   private final void doAddScenesImpl_front(PGSceneDetailsData newChild) {
      if (scenesMultiStart_ != null) newChild.postpend(scenesMultiStart_);
      scenesMultiStart_ = newChild;
      if (scenesMultiEnd_ == null) scenesMultiEnd_ = newChild;
      fireScenesAdded(newChild);
Debug.println("ERROR NEED PROPER EVENT");
   }

   public final int removeAllScenes(boolean deleteChildrenFirst) {
      synchronized (environment_.getLockObject()) {
         int count = systemBaseRemoveAllScenes(deleteChildrenFirst);
         environment_.notifyOfChange();
         return count;
      }
   }

   /**
    * Removes a scene only if it is in this list. The scene's own deletion path updates the ends
    * and fires scenesRemoved.
    */
   public final boolean removeScenes(PGSceneDetailsData toRemove,boolean deleteChildrenFirst) {
      synchronized (environment_.getLockObject()) {
         boolean success = false;
         PGSceneDetailsData current = scenesMultiEnd_;
         while (current != null) {
            PGSceneDetailsData previous = current.getPrevious();
            if (current == toRemove) {
               current.systemRemoveConnection(true,deleteChildrenFirst);
               return true;
            }
            current = previous;
         }
         return false;
      }
   }

   private final void fireScenesRemoved(PGSceneDetailsData child) {
      for (int i=scenesListeners_.size()-1;i>=0;i--) {
         ScenesInAppProjectListener l = scenesListeners_.get(i);
         l.scenesRemoved(child);
      }
   }

   private final void fireScenesAddedAfter(PGSceneDetailsData child,PGSceneDetailsData newNode) {
      for (int i=scenesListeners_.size()-1;i>=0;i--) {
         ScenesInAppProjectListener l = scenesListeners_.get(i);
         l.scenesAddedAfter(child,newNode);
      }
   }

   private final void fireScenesAddedBefore(PGSceneDetailsData child,PGSceneDetailsData newNode) {
      for (int i=scenesListeners_.size()-1;i>=0;i--) {
         ScenesInAppProjectListener l = scenesListeners_.get(i);
         l.scenesAddedBefore(child,newNode);
      }
   }

   public final void addScenesListener(ScenesInAppProjectListener l) {
      scenesListeners_.addElement(l);
   }

   public final void removeScenesListener(ScenesInAppProjectListener l) {
      scenesListeners_.removeElementByReference(l);
   }

   private final void fireScenesAdded(PGSceneDetailsData child) {
      for (int i=scenesListeners_.size()-1;i>=0;i--) {
         ScenesInAppProjectListener l = scenesListeners_.get(i);
         l.scenesAdded(child);
      }
   }

   private final void fireScenesAllRemoved() {
      for (int i=scenesListeners_.size()-1;i>=0;i--) {
         ScenesInAppProjectListener l = scenesListeners_.get(i);
         l.allScenesRemoved();
      }
   }

	/**
	 * Exact match on getSceneVariableNameValue from the tail, so the scene nearest the tail wins
	 * among duplicates. Returns null when none matches.
	 */
	public final PGSceneDetailsData getScenesBySceneVariableName(String indexValue) {
		PGSceneDetailsData child = scenesMultiEnd_;
		while (child != null) {
			boolean match = false;
			match = child.getSceneVariableNameValue().equals(indexValue);
			if (match) return child;
			child = child.getPrevious();
		}
		return null;
	}

	/**
	 * Substring search on scene variable names. Results are appended in tail-to-head order to a
	 * vector that is not cleared first, and the return value is the number added.
	 */
	public final int searchScenesBySceneVariableName(String pattern,SimpleVector<PGSceneDetailsData> result) {
		PGSceneDetailsData child = scenesMultiEnd_;
		int count = 0;
		while (child != null) {
			boolean match = false;
			match = child.getSceneVariableNameValue().indexOf(pattern) >= 0;
			if (match) {
				result.addElement(child);
				count++;
			}
			child = child.getPrevious();
		}
		return count;
	}

   /**
    * Linear search of the sprite chain by resident UID, from head to tail.
    */
   public final PGSpriteData getSpritesByResidentUID(int uid) {
      PGSpriteData current = spritesMultiStart_;
      while (current != null) {
         if (current.getResidentUID() == uid) return current;
         current = current.getNext();
      }
      return null;
   }

   public final PGSpriteData getSpritesFirst() {
      return spritesMultiStart_;
   }

   public final PGSpriteData getSpritesLast() {
      return spritesMultiEnd_;
   }

   /**
    * Position among active sprites unless includeInactive is set. An inactive sprite still
    * receives the count of the active ones before it.
    */
   public final int indexOfSprites(PGSpriteData child,boolean includeInactive) {
      PGSpriteData current = spritesMultiStart_;
      int currentIndex = 0;
      while (current != null) {
         if (current == child) return currentIndex;
         if ((includeInactive)||(current.isActive())) currentIndex++;
         current = current.getNext();
      }
      return -1;
   }

   /**
    * Positional lookup over all sprites, active or not.
    */
   public final PGSpriteData getSpritesQuiet(int requestIndex) {
      PGSpriteData current = spritesMultiStart_;
      int currentIndex = 0;
      while (current != null) {
         if (currentIndex == requestIndex) return current;
         currentIndex++;
         current = current.getNext();
      }
      return null;
   }

   public final void iterateSprites(PGSpriteData.PGSpriteReceiver receiver) {
      PGSpriteData current = spritesMultiStart_;
      while (current != null) {
         if (!receiver.useData(current)) return;
         current = current.getNext();
      }
   }

   /**
    * Removes every sprite from tail to head without per-child callbacks, then fires
    * allSpritesRemoved once. Returns the count.
    */
   private final int systemBaseRemoveAllSprites(boolean deleteChildrenFirst) {
      PGSpriteData child=spritesMultiEnd_;
      int count = 0;
      while (child != null) {
         count++;
         PGSpriteData previous = child.getPrevious();
         child.systemRemoveConnection(false,deleteChildrenFirst);
         child = previous;
      }
      spritesMultiEnd_ = null;
      spritesMultiStart_ = null;
      fireSpritesAllRemoved();
      return count;
   }

   /**
    * Appends the new sprite after the tail, and makes it the head when the list was empty.
    */
   private final void doAddSpritesImpl(PGSpriteData newChild) {
      if (spritesMultiEnd_ != null) newChild.prepend(spritesMultiEnd_);
      spritesMultiEnd_ = newChild;
      if (spritesMultiStart_ == null) spritesMultiStart_ = newChild;
      fireSpritesAdded(newChild);
   }

   /**
    * Builds the sprite with the given peer and the fixed defaults listed here, and defers linking
    * to the adder.
    */
   public final SpritesNodeAdder delayedAddSprites(GlitterSprite glitterHandlerPeer) {
      PGSpriteData newChild = new PGSpriteData(environment_,true,parentForSprites_,glitterHandlerPeer,"","",0,0,1,0,true,true,0,0,"",null);
      return new SpritesNodeAdder(newChild,this);
   }
   
   public final int getSpritesCount(boolean includeInactive) {
      int count = 0;
      PGSpriteData child = spritesMultiEnd_;
      while (child != null) {
         if ((includeInactive)||(child.isActive())) count++;
         child = child.getPrevious();
      }
      return count;
   }

   /**
    * Head-to-tail snapshot of the sprites, filled backward from the last slot.
    */
   public final PGSpriteData[] getSprites(boolean includeInactive) {
      int childCount = getSpritesCount(includeInactive);
      PGSpriteData[] result = new PGSpriteData[childCount];
      PGSpriteData child = spritesMultiEnd_;
      int currentIndex = childCount - 1;
      while (child != null) {
         if ((includeInactive)||(child.isActive())) {
            result[currentIndex]=child;
            currentIndex--;
         }
         child = child.getPrevious();
      }
      return result;
   }

   /**
    * Reorders every sprite by old positions: slot i takes the sprite at old position
    * newToOldLookup[i]. No events fire.
    */
   public final void spritesRearrange(int[] newToOldLookup) {
      PGSpriteData[] children = getSprites(true);
      int length = children.length;
      if (length == 0) return;
      PGSpriteData newListEnd = null;
      PGSpriteData newListStart = null;
      PGSpriteData previous = null;
      PGSpriteData current = null;
      PGSpriteData next = children[newToOldLookup[0]];
      int currentIndex = 0;
      newListStart = next;
      for (int nextIndex=1;nextIndex<length;nextIndex++) {
         previous = current;
         current = next;
         next = children[newToOldLookup[nextIndex]];
         current.systemForceLinks(previous,next,currentIndex,parentForSprites_);
         currentIndex++;
      }
      next.systemForceLinks(current,null,currentIndex,parentForSprites_);
      newListEnd = next;
      spritesMultiStart_ = newListStart;
      spritesMultiEnd_ = newListEnd;
   }

   /**
    * Replaces the sprite chain with the array's order. Sprites that are left out stay as they are
    * and are not deleted.
    */
   public final void setSpritesTo(PGSpriteData[] newOrder) {
      int length = newOrder.length;
      PGSpriteData newListEnd = null;
      PGSpriteData newListStart = null;
      PGSpriteData previous = null;
      PGSpriteData current = null;
      if (length > 0) {
         int currentIndex = 0;
         PGSpriteData next = newOrder[0];
         newListStart = next;
         for (int nextIndex=1;nextIndex<length;nextIndex++) {
            previous = current;
            current = next;
            next = newOrder[nextIndex];
            current.systemForceLinks(previous,next,currentIndex,parentForSprites_);
            currentIndex++;
         }
         next.systemForceLinks(current,null,currentIndex,parentForSprites_);
         newListEnd = next;
      }
      spritesMultiStart_ = newListStart;
      spritesMultiEnd_ = newListEnd;
   }

   /**
    * Creates a sprite with the same defaults as delayedAddSprites and appends it immediately.
    */
   public final PGSpriteData addSprites(GlitterSprite glitterHandlerPeer) {
      PGSpriteData newChild = new PGSpriteData(environment_,true,parentForSprites_,glitterHandlerPeer,"","",0,0,1,0,true,true,0,0,"",null);
      doAddSpritesImpl(newChild);
      return newChild;
   }
   
   /**
    * Head insertion for sprites. The new sprite takes the old head's index and the rest shift up.
    */
   public final PGSpriteData insertFrontSprites(GlitterSprite glitterHandlerPeer) {
      PGSpriteData newChild = new PGSpriteData(environment_,true,parentForSprites_,glitterHandlerPeer,"","",0,0,1,0,true,true,0,0,"",null);
      doAddSpritesImpl_front(newChild);
      return newChild;
   }

   private final void doAddSpritesImpl_front(PGSpriteData newChild) {
      if (spritesMultiStart_ != null) newChild.postpend(spritesMultiStart_);
      spritesMultiStart_ = newChild;
      if (spritesMultiEnd_ == null) spritesMultiEnd_ = newChild;
      fireSpritesAdded(newChild);
Debug.println("ERROR NEED PROPER EVENT");
   }

   public final int removeAllSprites(boolean deleteChildrenFirst) {
      synchronized (environment_.getLockObject()) {
         int count = systemBaseRemoveAllSprites(deleteChildrenFirst);
         environment_.notifyOfChange();
         return count;
      }
   }

   /**
    * Removes a sprite only if it belongs to this list. The sprite's own deletion path updates head
    * and tail and fires spritesRemoved.
    */
   public final boolean removeSprites(PGSpriteData toRemove,boolean deleteChildrenFirst) {
      synchronized (environment_.getLockObject()) {
         boolean success = false;
         PGSpriteData current = spritesMultiEnd_;
         while (current != null) {
            PGSpriteData previous = current.getPrevious();
            if (current == toRemove) {
               current.systemRemoveConnection(true,deleteChildrenFirst);
               return true;
            }
            current = previous;
         }
         return false;
      }
   }

   private final void fireSpritesRemoved(PGSpriteData child) {
      for (int i=spritesListeners_.size()-1;i>=0;i--) {
         SpritesInAppProjectListener l = spritesListeners_.get(i);
         l.spritesRemoved(child);
      }
   }

   private final void fireSpritesAddedAfter(PGSpriteData child,PGSpriteData newNode) {
      for (int i=spritesListeners_.size()-1;i>=0;i--) {
         SpritesInAppProjectListener l = spritesListeners_.get(i);
         l.spritesAddedAfter(child,newNode);
      }
   }

   private final void fireSpritesAddedBefore(PGSpriteData child,PGSpriteData newNode) {
      for (int i=spritesListeners_.size()-1;i>=0;i--) {
         SpritesInAppProjectListener l = spritesListeners_.get(i);
         l.spritesAddedBefore(child,newNode);
      }
   }

   public final void addSpritesListener(SpritesInAppProjectListener l) {
      spritesListeners_.addElement(l);
   }

   public final void removeSpritesListener(SpritesInAppProjectListener l) {
      spritesListeners_.removeElementByReference(l);
   }

   private final void fireSpritesAdded(PGSpriteData child) {
      for (int i=spritesListeners_.size()-1;i>=0;i--) {
         SpritesInAppProjectListener l = spritesListeners_.get(i);
         l.spritesAdded(child);
      }
   }

   private final void fireSpritesAllRemoved() {
      for (int i=spritesListeners_.size()-1;i>=0;i--) {
         SpritesInAppProjectListener l = spritesListeners_.get(i);
         l.allSpritesRemoved();
      }
   }

   /**
    * Linear search of the synth chain by resident UID, from head to tail.
    */
   public final PGSynthData getSynthsByResidentUID(int uid) {
      PGSynthData current = synthsMultiStart_;
      while (current != null) {
         if (current.getResidentUID() == uid) return current;
         current = current.getNext();
      }
      return null;
   }

   public final PGSynthData getSynthsFirst() {
      return synthsMultiStart_;
   }

   public final PGSynthData getSynthsLast() {
      return synthsMultiEnd_;
   }

   /**
    * Position among active synths unless includeInactive is set, using the same counting rule as
    * the other lists.
    */
   public final int indexOfSynths(PGSynthData child,boolean includeInactive) {
      PGSynthData current = synthsMultiStart_;
      int currentIndex = 0;
      while (current != null) {
         if (current == child) return currentIndex;
         if ((includeInactive)||(current.isActive())) currentIndex++;
         current = current.getNext();
      }
      return -1;
   }

   /**
    * Positional lookup over every synth, returning null when requestIndex is out of range.
    */
   public final PGSynthData getSynthsQuiet(int requestIndex) {
      PGSynthData current = synthsMultiStart_;
      int currentIndex = 0;
      while (current != null) {
         if (currentIndex == requestIndex) return current;
         currentIndex++;
         current = current.getNext();
      }
      return null;
   }

   public final void iterateSynths(PGSynthData.PGSynthReceiver receiver) {
      PGSynthData current = synthsMultiStart_;
      while (current != null) {
         if (!receiver.useData(current)) return;
         current = current.getNext();
      }
   }

   /**
    * Removes all synths from tail to head without per-child callbacks, then fires allSynthsRemoved
    * once. Returns the count.
    */
   private final int systemBaseRemoveAllSynths(boolean deleteChildrenFirst) {
      PGSynthData child=synthsMultiEnd_;
      int count = 0;
      while (child != null) {
         count++;
         PGSynthData previous = child.getPrevious();
         child.systemRemoveConnection(false,deleteChildrenFirst);
         child = previous;
      }
      synthsMultiEnd_ = null;
      synthsMultiStart_ = null;
      fireSynthsAllRemoved();
      return count;
   }

   /**
    * Appends the new synth at the tail, and makes it the head of an empty list.
    */
   private final void doAddSynthsImpl(PGSynthData newChild) {
      if (synthsMultiEnd_ != null) newChild.prepend(synthsMultiEnd_);
      synthsMultiEnd_ = newChild;
      if (synthsMultiStart_ == null) synthsMultiStart_ = newChild;
      fireSynthsAdded(newChild);
   }

   /**
    * Builds the synth with the given peer and the fixed defaults listed here, and defers linking
    * to the adder.
    */
   public final SynthsNodeAdder delayedAddSynths(GlitterSynthNode relatedSoundNodePeer) {
      PGSynthData newChild = new PGSynthData(environment_,true,parentForSynths_,relatedSoundNodePeer,"","",48000,2,true,true);
      return new SynthsNodeAdder(newChild,this);
   }
   
   public final int getSynthsCount(boolean includeInactive) {
      int count = 0;
      PGSynthData child = synthsMultiEnd_;
      while (child != null) {
         if ((includeInactive)||(child.isActive())) count++;
         child = child.getPrevious();
      }
      return count;
   }

   /**
    * Head-to-tail snapshot of the synths, filled backward from the last slot while walking from
    * the tail.
    */
   public final PGSynthData[] getSynths(boolean includeInactive) {
      int childCount = getSynthsCount(includeInactive);
      PGSynthData[] result = new PGSynthData[childCount];
      PGSynthData child = synthsMultiEnd_;
      int currentIndex = childCount - 1;
      while (child != null) {
         if ((includeInactive)||(child.isActive())) {
            result[currentIndex]=child;
            currentIndex--;
         }
         child = child.getPrevious();
      }
      return result;
   }

   /**
    * Reorders every synth by old positions with forced links and indexes, without events.
    */
   public final void synthsRearrange(int[] newToOldLookup) {
      PGSynthData[] children = getSynths(true);
      int length = children.length;
      if (length == 0) return;
      PGSynthData newListEnd = null;
      PGSynthData newListStart = null;
      PGSynthData previous = null;
      PGSynthData current = null;
      PGSynthData next = children[newToOldLookup[0]];
      int currentIndex = 0;
      newListStart = next;
      for (int nextIndex=1;nextIndex<length;nextIndex++) {
         previous = current;
         current = next;
         next = children[newToOldLookup[nextIndex]];
         current.systemForceLinks(previous,next,currentIndex,parentForSynths_);
         currentIndex++;
      }
      next.systemForceLinks(current,null,currentIndex,parentForSynths_);
      newListEnd = next;
      synthsMultiStart_ = newListStart;
      synthsMultiEnd_ = newListEnd;
   }

   /**
    * Replaces the synth chain with the array's order. An empty array leaves head and tail null.
    */
   public final void setSynthsTo(PGSynthData[] newOrder) {
      int length = newOrder.length;
      PGSynthData newListEnd = null;
      PGSynthData newListStart = null;
      PGSynthData previous = null;
      PGSynthData current = null;
      if (length > 0) {
         int currentIndex = 0;
         PGSynthData next = newOrder[0];
         newListStart = next;
         for (int nextIndex=1;nextIndex<length;nextIndex++) {
            previous = current;
            current = next;
            next = newOrder[nextIndex];
            current.systemForceLinks(previous,next,currentIndex,parentForSynths_);
            currentIndex++;
         }
         next.systemForceLinks(current,null,currentIndex,parentForSynths_);
         newListEnd = next;
      }
      synthsMultiStart_ = newListStart;
      synthsMultiEnd_ = newListEnd;
   }

   /**
    * Creates a synth with the same defaults as delayedAddSynths and appends it immediately.
    */
   public final PGSynthData addSynths(GlitterSynthNode relatedSoundNodePeer) {
      PGSynthData newChild = new PGSynthData(environment_,true,parentForSynths_,relatedSoundNodePeer,"","",48000,2,true,true);
      doAddSynthsImpl(newChild);
      return newChild;
   }
   
   /**
    * Head insertion for synths through postpend.
    */
   public final PGSynthData insertFrontSynths(GlitterSynthNode relatedSoundNodePeer) {
      PGSynthData newChild = new PGSynthData(environment_,true,parentForSynths_,relatedSoundNodePeer,"","",48000,2,true,true);
      doAddSynthsImpl_front(newChild);
      return newChild;
   }

   private final void doAddSynthsImpl_front(PGSynthData newChild) {
      if (synthsMultiStart_ != null) newChild.postpend(synthsMultiStart_);
      synthsMultiStart_ = newChild;
      if (synthsMultiEnd_ == null) synthsMultiEnd_ = newChild;
      fireSynthsAdded(newChild);
Debug.println("ERROR NEED PROPER EVENT");
   }

   public final int removeAllSynths(boolean deleteChildrenFirst) {
      synchronized (environment_.getLockObject()) {
         int count = systemBaseRemoveAllSynths(deleteChildrenFirst);
         environment_.notifyOfChange();
         return count;
      }
   }

   /**
    * Removes a synth only if it is in this list. SynthsParentImpl then updates the ends and fires
    * synthsRemoved.
    */
   public final boolean removeSynths(PGSynthData toRemove,boolean deleteChildrenFirst) {
      synchronized (environment_.getLockObject()) {
         boolean success = false;
         PGSynthData current = synthsMultiEnd_;
         while (current != null) {
            PGSynthData previous = current.getPrevious();
            if (current == toRemove) {
               current.systemRemoveConnection(true,deleteChildrenFirst);
               return true;
            }
            current = previous;
         }
         return false;
      }
   }

   private final void fireSynthsRemoved(PGSynthData child) {
      for (int i=synthsListeners_.size()-1;i>=0;i--) {
         SynthsInAppProjectListener l = synthsListeners_.get(i);
         l.synthsRemoved(child);
      }
   }

   private final void fireSynthsAddedAfter(PGSynthData child,PGSynthData newNode) {
      for (int i=synthsListeners_.size()-1;i>=0;i--) {
         SynthsInAppProjectListener l = synthsListeners_.get(i);
         l.synthsAddedAfter(child,newNode);
      }
   }

   private final void fireSynthsAddedBefore(PGSynthData child,PGSynthData newNode) {
      for (int i=synthsListeners_.size()-1;i>=0;i--) {
         SynthsInAppProjectListener l = synthsListeners_.get(i);
         l.synthsAddedBefore(child,newNode);
      }
   }

   public final void addSynthsListener(SynthsInAppProjectListener l) {
      synthsListeners_.addElement(l);
   }

   public final void removeSynthsListener(SynthsInAppProjectListener l) {
      synthsListeners_.removeElementByReference(l);
   }

   private final void fireSynthsAdded(PGSynthData child) {
      for (int i=synthsListeners_.size()-1;i>=0;i--) {
         SynthsInAppProjectListener l = synthsListeners_.get(i);
         l.synthsAdded(child);
      }
   }

   private final void fireSynthsAllRemoved() {
      for (int i=synthsListeners_.size()-1;i>=0;i--) {
         SynthsInAppProjectListener l = synthsListeners_.get(i);
         l.allSynthsRemoved();
      }
   }

   public final boolean isBasicPolygonSet() {
      // Tests for the polygon without creating one, unlike getBasicPolygon.
      if (basicPolygonNode_ != null) return true;
      return false;
   }

   public final void clearBasicPolygon(boolean deleteChildrenFirst) {
      // Deletes through the polygon's own connection, so BasicPolygonParentImpl clears
      // basicPolygonNode_ and notifies the environment.
      if (basicPolygonNode_ != null) basicPolygonNode_.systemRemoveConnection(true,deleteChildrenFirst);
   }

   public final FXPolygonData getBasicPolygon() {
      // Lazy creation with zeroed numeric arguments. The polygon is wired to this node's polygon
      // callbacks, and the getter never returns null.
      if (basicPolygonNode_ == null) {
         basicPolygonNode_ = new FXPolygonData(
               environment_,true,parentForBasicPolygon_,0,0,0,0,0);
      }
      return basicPolygonNode_;
   }

   /**
    * Same dispatch pattern as the commit events. Queued listeners are merged only outside a
    * dispatch, and the walk's pruned result replaces listenerList_.
    */
   private final void fireIsAutoGenerateChanged(boolean value,Object source) {
      if (inEventCount_ > 0) {
         Debug.println("Already in event when fire ","isAutoGenerate"," event called");
      } else {
         checkQueuedListeners();
      }
      if (listenerList_ != null) {
         inEventCount_++;
         listenerList_ = listenerList_.doIsAutoGenerateChanged(value,this,source);
         inEventCount_--;
      }
   }

   /**
    * Unlike the WithSource form, this assigns and fires even when the value is unchanged, with a
    * null source.
    */
   public final AppProjectData setIsAutoGenerateValue(boolean value) {
      isAutoGenerateValue_ = value;
      fireIsAutoGenerateChanged(value,null);
      return this;
   }
   
   /**
    * Load-time setter used by rebuildParameters. It sets the working and output values together
    * and fires nothing.
    */
   private final AppProjectData fullyUpdateIsAutoGenerateValue(boolean value) {
      isAutoGenerateValue_ = value;
      isAutoGenerateOutputValue_ = value;
      return this;
   }

   public final boolean getIsAutoGenerateValue() {
      return isAutoGenerateValue_;
   }

   /**
    * Fires only when the value actually changes, passing the caller's source on to the listeners.
    */
   public final AppProjectData setIsAutoGenerateValueWithSource(boolean value,Object source) {
      if (value != isAutoGenerateValue_) {
         isAutoGenerateValue_ = value;
         fireIsAutoGenerateChanged(value,source);
      }
      return this;
   }

   private final void fireIsAutoFlagChanged(boolean value,Object source) {
      if (inEventCount_ > 0) {
         Debug.println("Already in event when fire ","isAutoFlag"," event called");
      } else {
         checkQueuedListeners();
      }
      if (listenerList_ != null) {
         inEventCount_++;
         listenerList_ = listenerList_.doIsAutoFlagChanged(value,this,source);
         inEventCount_--;
      }
   }

   /**
    * Assigns and fires unconditionally, with a null source. setIsAutoFlagValueWithSource fires
    * only on a real change.
    */
   public final AppProjectData setIsAutoFlagValue(boolean value) {
      isAutoFlagValue_ = value;
      fireIsAutoFlagChanged(value,null);
      return this;
   }
   
   private final AppProjectData fullyUpdateIsAutoFlagValue(boolean value) {
      isAutoFlagValue_ = value;
      isAutoFlagOutputValue_ = value;
      return this;
   }

   public final boolean getIsAutoFlagValue() {
      return isAutoFlagValue_;
   }

   public final AppProjectData setIsAutoFlagValueWithSource(boolean value,Object source) {
      if (value != isAutoFlagValue_) {
         isAutoFlagValue_ = value;
         fireIsAutoFlagChanged(value,source);
      }
      return this;
   }

   private final void fireIsDarkModeChanged(boolean value,Object source) {
      if (inEventCount_ > 0) {
         Debug.println("Already in event when fire ","isDarkMode"," event called");
      } else {
         checkQueuedListeners();
      }
      if (listenerList_ != null) {
         inEventCount_++;
         listenerList_ = listenerList_.doIsDarkModeChanged(value,this,source);
         inEventCount_--;
      }
   }

   /**
    * Assigns and fires even if the value is the same, with a null source.
    */
   public final AppProjectData setIsDarkModeValue(boolean value) {
      isDarkModeValue_ = value;
      fireIsDarkModeChanged(value,null);
      return this;
   }
   
   private final AppProjectData fullyUpdateIsDarkModeValue(boolean value) {
      isDarkModeValue_ = value;
      isDarkModeOutputValue_ = value;
      return this;
   }

   public final boolean getIsDarkModeValue() {
      return isDarkModeValue_;
   }

   public final AppProjectData setIsDarkModeValueWithSource(boolean value,Object source) {
      if (value != isDarkModeValue_) {
         isDarkModeValue_ = value;
         fireIsDarkModeChanged(value,source);
      }
      return this;
   }

   /**
    * String dispatch. Listeners receive the new value exactly as it was assigned, which may be
    * null.
    */
   private final void fireProjectNameChanged(String value,Object source) {
      if (inEventCount_ > 0) {
         Debug.println("Already in event when fire ","projectName"," event called");
      } else {
         checkQueuedListeners();
      }
      if (listenerList_ != null) {
         inEventCount_++;
         listenerList_ = listenerList_.doProjectNameChanged(value,this,source);
         inEventCount_--;
      }
   }

   /**
    * Compares null-safely through JSONUtil.isStringsMatchNullOk, so setting an equal string, or
    * null over null, fires nothing.
    */
   public final AppProjectData setProjectNameValue(String value) {
      if (!JSONUtil.isStringsMatchNullOk(projectNameValue_,value)) {
         projectNameValue_ = value;
         fireProjectNameChanged(value,null);
      }
      return this;
   }
   
   private final AppProjectData fullyUpdateProjectNameValue(String value) {
      projectNameValue_ = value;
      projectNameOutputValue_ = value;
      return this;
   }

   public final String getProjectNameValue() {
      return projectNameValue_;
   }

   public final AppProjectData setProjectNameValueWithSource(String value,Object source) {
      if (!JSONUtil.isStringsMatchNullOk(projectNameValue_,value)) {
         projectNameValue_ = value;
         fireProjectNameChanged(value,source);
      }
      return this;
   }

   private final void fireProjectAuthorChanged(String value,Object source) {
      if (inEventCount_ > 0) {
         Debug.println("Already in event when fire ","projectAuthor"," event called");
      } else {
         checkQueuedListeners();
      }
      if (listenerList_ != null) {
         inEventCount_++;
         listenerList_ = listenerList_.doProjectAuthorChanged(value,this,source);
         inEventCount_--;
      }
   }

   /**
    * Null-safe comparison before assigning, so listeners hear of the author only on a real change.
    */
   public final AppProjectData setProjectAuthorValue(String value) {
      if (!JSONUtil.isStringsMatchNullOk(projectAuthorValue_,value)) {
         projectAuthorValue_ = value;
         fireProjectAuthorChanged(value,null);
      }
      return this;
   }
   
   private final AppProjectData fullyUpdateProjectAuthorValue(String value) {
      projectAuthorValue_ = value;
      projectAuthorOutputValue_ = value;
      return this;
   }

   public final String getProjectAuthorValue() {
      return projectAuthorValue_;
   }

   public final AppProjectData setProjectAuthorValueWithSource(String value,Object source) {
      if (!JSONUtil.isStringsMatchNullOk(projectAuthorValue_,value)) {
         projectAuthorValue_ = value;
         fireProjectAuthorChanged(value,source);
      }
      return this;
   }

   private final void fireStartintSceneUIDChanged(ShellGUIDRef value,Object source) {
      if (inEventCount_ > 0) {
         Debug.println("Already in event when fire ","startintSceneUID"," event called");
      } else {
         checkQueuedListeners();
      }
      if (listenerList_ != null) {
         inEventCount_++;
         listenerList_ = listenerList_.doStartintSceneUIDChanged(value,this,source);
         inEventCount_--;
      }
   }

   /**
    * Assigns and fires with no comparison at all, so setting the same GUID object still fires an
    * event.
    */
   public final AppProjectData setStartintSceneUIDValue(ShellGUIDRef value) {
      startintSceneUIDValue_ = value;
      fireStartintSceneUIDChanged(value,null);
      return this;
   }
   
   private final AppProjectData fullyUpdateStartintSceneUIDValue(ShellGUIDRef value) {
      startintSceneUIDValue_ = value;
      startintSceneUIDOutputValue_ = value;
      return this;
   }

   public final ShellGUIDRef getStartintSceneUIDValue() {
      return startintSceneUIDValue_;
   }

   /**
    * Also fires unconditionally, unlike most WithSource setters here, and hands the source to the
    * listeners.
    */
   public final AppProjectData setStartintSceneUIDValueWithSource(ShellGUIDRef value,Object source) {
      startintSceneUIDValue_ = value;
      fireStartintSceneUIDChanged(value,source);
      return this;
   }

   private final void firePrimaryActionSetScriptChanged(String value,Object source) {
      if (inEventCount_ > 0) {
         Debug.println("Already in event when fire ","primaryActionSetScript"," event called");
      } else {
         checkQueuedListeners();
      }
      if (listenerList_ != null) {
         inEventCount_++;
         listenerList_ = listenerList_.doPrimaryActionSetScriptChanged(value,this,source);
         inEventCount_--;
      }
   }

   /**
    * Null-safe string comparison. An unchanged script fires no event.
    */
   public final AppProjectData setPrimaryActionSetScriptValue(String value) {
      if (!JSONUtil.isStringsMatchNullOk(primaryActionSetScriptValue_,value)) {
         primaryActionSetScriptValue_ = value;
         firePrimaryActionSetScriptChanged(value,null);
      }
      return this;
   }
   
   private final AppProjectData fullyUpdatePrimaryActionSetScriptValue(String value) {
      primaryActionSetScriptValue_ = value;
      primaryActionSetScriptOutputValue_ = value;
      return this;
   }

   public final String getPrimaryActionSetScriptValue() {
      return primaryActionSetScriptValue_;
   }

   public final AppProjectData setPrimaryActionSetScriptValueWithSource(String value,Object source) {
      if (!JSONUtil.isStringsMatchNullOk(primaryActionSetScriptValue_,value)) {
         primaryActionSetScriptValue_ = value;
         firePrimaryActionSetScriptChanged(value,source);
      }
      return this;
   }

   private final void fireCauseErrorOnErrorVarChanged(boolean value,Object source) {
      if (inEventCount_ > 0) {
         Debug.println("Already in event when fire ","causeErrorOnErrorVar"," event called");
      } else {
         checkQueuedListeners();
      }
      if (listenerList_ != null) {
         inEventCount_++;
         listenerList_ = listenerList_.doCauseErrorOnErrorVarChanged(value,this,source);
         inEventCount_--;
      }
   }

   /**
    * Assigns and fires even when unchanged. The WithSource variant below checks for a change
    * first.
    */
   public final AppProjectData setCauseErrorOnErrorVarValue(boolean value) {
      causeErrorOnErrorVarValue_ = value;
      fireCauseErrorOnErrorVarChanged(value,null);
      return this;
   }
   
   private final AppProjectData fullyUpdateCauseErrorOnErrorVarValue(boolean value) {
      causeErrorOnErrorVarValue_ = value;
      causeErrorOnErrorVarOutputValue_ = value;
      return this;
   }

   public final boolean getCauseErrorOnErrorVarValue() {
      return causeErrorOnErrorVarValue_;
   }

   public final AppProjectData setCauseErrorOnErrorVarValueWithSource(boolean value,Object source) {
      if (value != causeErrorOnErrorVarValue_) {
         causeErrorOnErrorVarValue_ = value;
         fireCauseErrorOnErrorVarChanged(value,source);
      }
      return this;
   }

   private final void fireNewBackdropPixelDensityChanged(int value,Object source) {
      if (inEventCount_ > 0) {
         Debug.println("Already in event when fire ","newBackdropPixelDensity"," event called");
      } else {
         checkQueuedListeners();
      }
      if (listenerList_ != null) {
         inEventCount_++;
         listenerList_ = listenerList_.doNewBackdropPixelDensityChanged(value,this,source);
         inEventCount_--;
      }
   }

   /**
    * Integer setters compare first, so setting the current value fires nothing.
    */
   public final AppProjectData setNewBackdropPixelDensityValue(int value) {
      if (value != newBackdropPixelDensityValue_) {
         newBackdropPixelDensityValue_ = value;
         fireNewBackdropPixelDensityChanged(value,null);
      }
      return this;
   }
   
   private final AppProjectData fullyUpdateNewBackdropPixelDensityValue(int value) {
      newBackdropPixelDensityValue_ = value;
      newBackdropPixelDensityOutputValue_ = value;
      return this;
   }

   public final int getNewBackdropPixelDensityValue() {
      return newBackdropPixelDensityValue_;
   }

   /**
    * Clamps into [lowerBound, upperBoundInclusive] and then goes through the normal setter, so an
    * event fires only if the clamped value differs. The lower bound is applied first, so if lower
    * exceeds upper, the upper bound wins. Example: value 0 with bounds 1..4 stores 1.
    */
   public final AppProjectData setNewBackdropPixelDensityBounded(int value,int lowerBound,int upperBoundInclusive) {
      if (value < lowerBound) value = lowerBound;
      if (value > upperBoundInclusive) value = upperBoundInclusive;
      return setNewBackdropPixelDensityValue(value);
   }

   /**
    * Clamps only the returned value. The stored density stays as it is, even when it lies out of
    * range.
    */
   public final int getNewBackdropPixelDensityBounded(int lowerBound,int upperBoundInclusive) {
      if (newBackdropPixelDensityValue_ < lowerBound) return lowerBound;
      if (newBackdropPixelDensityValue_ > upperBoundInclusive) return upperBoundInclusive;
      return newBackdropPixelDensityValue_;
   }

   public final AppProjectData setNewBackdropPixelDensityValueWithSource(int value,Object source) {
      if (value != newBackdropPixelDensityValue_) {
         newBackdropPixelDensityValue_ = value;
         fireNewBackdropPixelDensityChanged(value,source);
      }
      return this;
   }

   private final void fireNewCostumePixelDensityChanged(int value,Object source) {
      if (inEventCount_ > 0) {
         Debug.println("Already in event when fire ","newCostumePixelDensity"," event called");
      } else {
         checkQueuedListeners();
      }
      if (listenerList_ != null) {
         inEventCount_++;
         listenerList_ = listenerList_.doNewCostumePixelDensityChanged(value,this,source);
         inEventCount_--;
      }
   }

   public final AppProjectData setNewCostumePixelDensityValue(int value) {
      if (value != newCostumePixelDensityValue_) {
         newCostumePixelDensityValue_ = value;
         fireNewCostumePixelDensityChanged(value,null);
      }
      return this;
   }
   
   private final AppProjectData fullyUpdateNewCostumePixelDensityValue(int value) {
      newCostumePixelDensityValue_ = value;
      newCostumePixelDensityOutputValue_ = value;
      return this;
   }

   public final int getNewCostumePixelDensityValue() {
      return newCostumePixelDensityValue_;
   }

   /**
    * Clamps and then delegates to the change-checked setter. Example: 9 with bounds 1..4 stores 4.
    */
   public final AppProjectData setNewCostumePixelDensityBounded(int value,int lowerBound,int upperBoundInclusive) {
      if (value < lowerBound) value = lowerBound;
      if (value > upperBoundInclusive) value = upperBoundInclusive;
      return setNewCostumePixelDensityValue(value);
   }

   public final int getNewCostumePixelDensityBounded(int lowerBound,int upperBoundInclusive) {
      if (newCostumePixelDensityValue_ < lowerBound) return lowerBound;
      if (newCostumePixelDensityValue_ > upperBoundInclusive) return upperBoundInclusive;
      return newCostumePixelDensityValue_;
   }

   public final AppProjectData setNewCostumePixelDensityValueWithSource(int value,Object source) {
      if (value != newCostumePixelDensityValue_) {
         newCostumePixelDensityValue_ = value;
         fireNewCostumePixelDensityChanged(value,source);
      }
      return this;
   }

   private final void fireNewCostumeMaxWidthChanged(int value,Object source) {
      if (inEventCount_ > 0) {
         Debug.println("Already in event when fire ","newCostumeMaxWidth"," event called");
      } else {
         checkQueuedListeners();
      }
      if (listenerList_ != null) {
         inEventCount_++;
         listenerList_ = listenerList_.doNewCostumeMaxWidthChanged(value,this,source);
         inEventCount_--;
      }
   }

   public final AppProjectData setNewCostumeMaxWidthValue(int value) {
      if (value != newCostumeMaxWidthValue_) {
         newCostumeMaxWidthValue_ = value;
         fireNewCostumeMaxWidthChanged(value,null);
      }
      return this;
   }
   
   private final AppProjectData fullyUpdateNewCostumeMaxWidthValue(int value) {
      newCostumeMaxWidthValue_ = value;
      newCostumeMaxWidthOutputValue_ = value;
      return this;
   }

   public final int getNewCostumeMaxWidthValue() {
      return newCostumeMaxWidthValue_;
   }

   /**
    * Clamped write of the costume width limit. An event fires only if the clamped result differs
    * from the stored value.
    */
   public final AppProjectData setNewCostumeMaxWidthBounded(int value,int lowerBound,int upperBoundInclusive) {
      if (value < lowerBound) value = lowerBound;
      if (value > upperBoundInclusive) value = upperBoundInclusive;
      return setNewCostumeMaxWidthValue(value);
   }

   public final int getNewCostumeMaxWidthBounded(int lowerBound,int upperBoundInclusive) {
      if (newCostumeMaxWidthValue_ < lowerBound) return lowerBound;
      if (newCostumeMaxWidthValue_ > upperBoundInclusive) return upperBoundInclusive;
      return newCostumeMaxWidthValue_;
   }

   public final AppProjectData setNewCostumeMaxWidthValueWithSource(int value,Object source) {
      if (value != newCostumeMaxWidthValue_) {
         newCostumeMaxWidthValue_ = value;
         fireNewCostumeMaxWidthChanged(value,source);
      }
      return this;
   }

   private final void fireNewCostumeMaxHeightChanged(int value,Object source) {
      if (inEventCount_ > 0) {
         Debug.println("Already in event when fire ","newCostumeMaxHeight"," event called");
      } else {
         checkQueuedListeners();
      }
      if (listenerList_ != null) {
         inEventCount_++;
         listenerList_ = listenerList_.doNewCostumeMaxHeightChanged(value,this,source);
         inEventCount_--;
      }
   }

   public final AppProjectData setNewCostumeMaxHeightValue(int value) {
      if (value != newCostumeMaxHeightValue_) {
         newCostumeMaxHeightValue_ = value;
         fireNewCostumeMaxHeightChanged(value,null);
      }
      return this;
   }
   
   private final AppProjectData fullyUpdateNewCostumeMaxHeightValue(int value) {
      newCostumeMaxHeightValue_ = value;
      newCostumeMaxHeightOutputValue_ = value;
      return this;
   }

   public final int getNewCostumeMaxHeightValue() {
      return newCostumeMaxHeightValue_;
   }

   /**
    * Clamped write of the costume height limit, with the lower bound applied before the upper one.
    */
   public final AppProjectData setNewCostumeMaxHeightBounded(int value,int lowerBound,int upperBoundInclusive) {
      if (value < lowerBound) value = lowerBound;
      if (value > upperBoundInclusive) value = upperBoundInclusive;
      return setNewCostumeMaxHeightValue(value);
   }

   public final int getNewCostumeMaxHeightBounded(int lowerBound,int upperBoundInclusive) {
      if (newCostumeMaxHeightValue_ < lowerBound) return lowerBound;
      if (newCostumeMaxHeightValue_ > upperBoundInclusive) return upperBoundInclusive;
      return newCostumeMaxHeightValue_;
   }

   public final AppProjectData setNewCostumeMaxHeightValueWithSource(int value,Object source) {
      if (value != newCostumeMaxHeightValue_) {
         newCostumeMaxHeightValue_ = value;
         fireNewCostumeMaxHeightChanged(value,source);
      }
      return this;
   }

   private final void fireNewBackgroundWidthChanged(int value,Object source) {
      if (inEventCount_ > 0) {
         Debug.println("Already in event when fire ","newBackgroundWidth"," event called");
      } else {
         checkQueuedListeners();
      }
      if (listenerList_ != null) {
         inEventCount_++;
         listenerList_ = listenerList_.doNewBackgroundWidthChanged(value,this,source);
         inEventCount_--;
      }
   }

   public final AppProjectData setNewBackgroundWidthValue(int value) {
      if (value != newBackgroundWidthValue_) {
         newBackgroundWidthValue_ = value;
         fireNewBackgroundWidthChanged(value,null);
      }
      return this;
   }
   
   private final AppProjectData fullyUpdateNewBackgroundWidthValue(int value) {
      newBackgroundWidthValue_ = value;
      newBackgroundWidthOutputValue_ = value;
      return this;
   }

   public final int getNewBackgroundWidthValue() {
      return newBackgroundWidthValue_;
   }

   /**
    * Clamped background width. Example: -5 with bounds 0..2000 stores 0.
    */
   public final AppProjectData setNewBackgroundWidthBounded(int value,int lowerBound,int upperBoundInclusive) {
      if (value < lowerBound) value = lowerBound;
      if (value > upperBoundInclusive) value = upperBoundInclusive;
      return setNewBackgroundWidthValue(value);
   }

   public final int getNewBackgroundWidthBounded(int lowerBound,int upperBoundInclusive) {
      if (newBackgroundWidthValue_ < lowerBound) return lowerBound;
      if (newBackgroundWidthValue_ > upperBoundInclusive) return upperBoundInclusive;
      return newBackgroundWidthValue_;
   }

   public final AppProjectData setNewBackgroundWidthValueWithSource(int value,Object source) {
      if (value != newBackgroundWidthValue_) {
         newBackgroundWidthValue_ = value;
         fireNewBackgroundWidthChanged(value,source);
      }
      return this;
   }

   private final void fireNewBackgroundHeightChanged(int value,Object source) {
      if (inEventCount_ > 0) {
         Debug.println("Already in event when fire ","newBackgroundHeight"," event called");
      } else {
         checkQueuedListeners();
      }
      if (listenerList_ != null) {
         inEventCount_++;
         listenerList_ = listenerList_.doNewBackgroundHeightChanged(value,this,source);
         inEventCount_--;
      }
   }

   public final AppProjectData setNewBackgroundHeightValue(int value) {
      if (value != newBackgroundHeightValue_) {
         newBackgroundHeightValue_ = value;
         fireNewBackgroundHeightChanged(value,null);
      }
      return this;
   }
   
   private final AppProjectData fullyUpdateNewBackgroundHeightValue(int value) {
      newBackgroundHeightValue_ = value;
      newBackgroundHeightOutputValue_ = value;
      return this;
   }

   public final int getNewBackgroundHeightValue() {
      return newBackgroundHeightValue_;
   }

   /**
    * Clamped background height, going through the change-checked setter.
    */
   public final AppProjectData setNewBackgroundHeightBounded(int value,int lowerBound,int upperBoundInclusive) {
      if (value < lowerBound) value = lowerBound;
      if (value > upperBoundInclusive) value = upperBoundInclusive;
      return setNewBackgroundHeightValue(value);
   }

   public final int getNewBackgroundHeightBounded(int lowerBound,int upperBoundInclusive) {
      if (newBackgroundHeightValue_ < lowerBound) return lowerBound;
      if (newBackgroundHeightValue_ > upperBoundInclusive) return upperBoundInclusive;
      return newBackgroundHeightValue_;
   }

   public final AppProjectData setNewBackgroundHeightValueWithSource(int value,Object source) {
      if (value != newBackgroundHeightValue_) {
         newBackgroundHeightValue_ = value;
         fireNewBackgroundHeightChanged(value,source);
      }
      return this;
   }

   private final void fireViewWidthChanged(int value,Object source) {
      if (inEventCount_ > 0) {
         Debug.println("Already in event when fire ","viewWidth"," event called");
      } else {
         checkQueuedListeners();
      }
      if (listenerList_ != null) {
         inEventCount_++;
         listenerList_ = listenerList_.doViewWidthChanged(value,this,source);
         inEventCount_--;
      }
   }

   public final AppProjectData setViewWidthValue(int value) {
      if (value != viewWidthValue_) {
         viewWidthValue_ = value;
         fireViewWidthChanged(value,null);
      }
      return this;
   }
   
   private final AppProjectData fullyUpdateViewWidthValue(int value) {
      viewWidthValue_ = value;
      viewWidthOutputValue_ = value;
      return this;
   }

   public final int getViewWidthValue() {
      return viewWidthValue_;
   }

   /**
    * Clamped view width. getViewWidthBounded below clamps only the value it returns.
    */
   public final AppProjectData setViewWidthBounded(int value,int lowerBound,int upperBoundInclusive) {
      if (value < lowerBound) value = lowerBound;
      if (value > upperBoundInclusive) value = upperBoundInclusive;
      return setViewWidthValue(value);
   }

   public final int getViewWidthBounded(int lowerBound,int upperBoundInclusive) {
      if (viewWidthValue_ < lowerBound) return lowerBound;
      if (viewWidthValue_ > upperBoundInclusive) return upperBoundInclusive;
      return viewWidthValue_;
   }

   public final AppProjectData setViewWidthValueWithSource(int value,Object source) {
      if (value != viewWidthValue_) {
         viewWidthValue_ = value;
         fireViewWidthChanged(value,source);
      }
      return this;
   }

   private final void fireViewHeightChanged(int value,Object source) {
      if (inEventCount_ > 0) {
         Debug.println("Already in event when fire ","viewHeight"," event called");
      } else {
         checkQueuedListeners();
      }
      if (listenerList_ != null) {
         inEventCount_++;
         listenerList_ = listenerList_.doViewHeightChanged(value,this,source);
         inEventCount_--;
      }
   }

   public final AppProjectData setViewHeightValue(int value) {
      if (value != viewHeightValue_) {
         viewHeightValue_ = value;
         fireViewHeightChanged(value,null);
      }
      return this;
   }
   
   private final AppProjectData fullyUpdateViewHeightValue(int value) {
      viewHeightValue_ = value;
      viewHeightOutputValue_ = value;
      return this;
   }

   public final int getViewHeightValue() {
      return viewHeightValue_;
   }

   /**
    * Clamped view height, with the same rules as the other bounded setters.
    */
   public final AppProjectData setViewHeightBounded(int value,int lowerBound,int upperBoundInclusive) {
      if (value < lowerBound) value = lowerBound;
      if (value > upperBoundInclusive) value = upperBoundInclusive;
      return setViewHeightValue(value);
   }

   public final int getViewHeightBounded(int lowerBound,int upperBoundInclusive) {
      if (viewHeightValue_ < lowerBound) return lowerBound;
      if (viewHeightValue_ > upperBoundInclusive) return upperBoundInclusive;
      return viewHeightValue_;
   }

   public final AppProjectData setViewHeightValueWithSource(int value,Object source) {
      if (value != viewHeightValue_) {
         viewHeightValue_ = value;
         fireViewHeightChanged(value,source);
      }
      return this;
   }

   /**
    * Last of the per-setting dispatchers; every one has this same merge, count and walk sequence.
    */
   private final void fireTargetFPSChanged(int value,Object source) {
      if (inEventCount_ > 0) {
         Debug.println("Already in event when fire ","targetFPS"," event called");
      } else {
         checkQueuedListeners();
      }
      if (listenerList_ != null) {
         inEventCount_++;
         listenerList_ = listenerList_.doTargetFPSChanged(value,this,source);
         inEventCount_--;
      }
   }

   public final AppProjectData setTargetFPSValue(int value) {
      if (value != targetFPSValue_) {
         targetFPSValue_ = value;
         fireTargetFPSChanged(value,null);
      }
      return this;
   }
   
   private final AppProjectData fullyUpdateTargetFPSValue(int value) {
      targetFPSValue_ = value;
      targetFPSOutputValue_ = value;
      return this;
   }

   public final int getTargetFPSValue() {
      return targetFPSValue_;
   }

   /**
    * Clamps the frame rate before the change-checked setter. Example: 120 with bounds 1..60 stores
    * 60.
    */
   public final AppProjectData setTargetFPSBounded(int value,int lowerBound,int upperBoundInclusive) {
      if (value < lowerBound) value = lowerBound;
      if (value > upperBoundInclusive) value = upperBoundInclusive;
      return setTargetFPSValue(value);
   }

   public final int getTargetFPSBounded(int lowerBound,int upperBoundInclusive) {
      if (targetFPSValue_ < lowerBound) return lowerBound;
      if (targetFPSValue_ > upperBoundInclusive) return upperBoundInclusive;
      return targetFPSValue_;
   }

   public final AppProjectData setTargetFPSValueWithSource(int value,Object source) {
      if (value != targetFPSValue_) {
         targetFPSValue_ = value;
         fireTargetFPSChanged(value,source);
      }
      return this;
   }

   /**
    * Public entry point that takes the environment lock itself, unlike the private fire methods,
    * so it can be called from outside a locked section. Listeners may drop themselves through the
    * returned ListenerOption.
    */
   public final void fireActionsCompiledExternalEvent(AppProjectListener.ActionsCompiledSource source) {
      synchronized (environment_.getLockObject()) {
         if (inEventCount_ > 0) {
            Debug.println("Already in event when fire external event:","actionsCompiled");
         } else {
            checkQueuedListeners();
         }
         if (listenerList_ != null) {
            inEventCount_++;
            listenerList_ = listenerList_.doActionsCompiledExternal(this,source);
            inEventCount_--;
         }
      }
   }
   
   /**
    * Hooked onto the selected scene node. When that node reports its deletion, the parent clears
    * its selection and fires the single-reference-lost event.
    */
   private static final class CurrentSelectedSceneTargetRefListener implements PGSceneDetailsData.PGSceneDetailsReferenceListener {
      private final AppProjectData parent_;
      public CurrentSelectedSceneTargetRefListener(AppProjectData parent) {
         parent_ = parent;
      }
      public final void nodeIsDeleted(PGSceneDetailsData deleted) {
         parent_.nodeDeletedReferenceIfCurrentSelectedScene(deleted);
      }
   }

   private final void clearReferenceListeningForCurrentSelectedScene() {
      // Only detaches the listener from the resolved node. The index and node fields are left for
      // the caller to reset.
      if (currentSelectedSceneNode_ != null) currentSelectedSceneNode_.removeReferenceListener(currentSelectedSceneRefListener_);
   }

   /**
    * Compares with the resolved node only and does not resolve a pending index first. While only
    * an index is stored, the node field is null and a null query matches.
    */
   public final boolean isCurrentSelectedSceneMatch(PGSceneDetailsData query) {
      if (currentSelectedSceneNode_ == query) return true;
      return false;
   }

   /**
    * Resolves a stored index first, so the answer reflects whether the environment still holds
    * that scene.
    */
   public final boolean isCurrentSelectedSceneSet() {
   	checkRefSetCurrentSelectedScene();
      if (currentSelectedSceneNode_ != null) return true;
      return false;
   }

   /**
    * Lazy resolution. When no node is held but an index is, the stored object is fetched from the
    * environment and cast to a scene, and the reference listener is attached to it.
    */
   private final void checkRefSetCurrentSelectedScene() {
      if (currentSelectedSceneNode_ == null) {
         if (currentSelectedSceneNodeRefIndex_ >= 0) {
            PGSceneDetailsData childData = (PGSceneDetailsData)environment_.getStoredObject(currentSelectedSceneNodeRefIndex_);
            currentSelectedSceneNode_ = childData;
            if (childData != null) {
               childData.addReferenceListener(currentSelectedSceneRefListener_);
            } else {
               // An index that no longer resolves is cleared, so later checks do not retry it.
               clearCurrentSelectedScene();
            }
         }
      }
   }

   /**
    * Runs when a referenced scene is deleted. It clears the working index, the node, and the
    * output index under the lock, so a later write records no selection, then tells the project
    * listeners which reference was lost.
    */
   private final void nodeDeletedReferenceIfCurrentSelectedScene(PGSceneDetailsData deleted) {
      if (currentSelectedSceneNode_ == deleted) {
         currentSelectedSceneNodeRefIndex_ = -1;
         currentSelectedSceneNode_ = null;
         synchronized(environment_.getLockObject()) {
            currentSelectedSceneOutputNodeRefIndex_ = -1;
         }
         fireSingleRefLost(deleted);
      }
   }

   /**
    * Resolves a pending index first, so this can return a scene even after loading set only the
    * index.
    */
   public final PGSceneDetailsData getCurrentSelectedScene() {
      checkRefSetCurrentSelectedScene();
      return currentSelectedSceneNode_;
   }

   /**
    * Clears only the working selection and fires no event. The output index keeps its old value
    * until the next commit.
    */
   public final void clearCurrentSelectedScene() {
      clearReferenceListeningForCurrentSelectedScene();
      currentSelectedSceneNodeRefIndex_ = -1;
      currentSelectedSceneNode_ = null;
   }

   /**
    * Passing null clears the selection. A non-null child is stored by its own object index and
    * watched for deletion. The change reaches the output index only at the next commit.
    */
   public final void setCurrentSelectedScene(PGSceneDetailsData child) {
      this.clearReferenceListeningForCurrentSelectedScene();
      currentSelectedSceneNode_ = child;
      currentSelectedSceneNodeRefIndex_ = -1;
      if (child != null) {
         currentSelectedSceneNodeRefIndex_ = child.getMyObjectIndex();
         child.addReferenceListener(currentSelectedSceneRefListener_);
      }
   }

   public final void setGlitterHandlerPeer(GlitterProjectBundle peer) {
      glitterHandlerPeer_ = peer;
   }

   /**
    * Reads the peer of the previous or next sibling directly, returning null at the ends of the
    * chain.
    */
   public final GlitterProjectBundle getPreviousGlitterHandlerPeer() {
      if (previous_ != null) return previous_.glitterHandlerPeer_;
      return null;
   }

   public final GlitterProjectBundle getNextGlitterHandlerPeer() {
      if (next_ != null) return next_.glitterHandlerPeer_;
      return null;
   }

   public final GlitterProjectBundle getGlitterHandlerPeer() {
      return glitterHandlerPeer_;
   }

   /**
    * Fills target from myIndex downward while walking toward the head. Inactive nodes are skipped
    * unless includeInactive is set, so they use no slot. The caller must size target to match
    * getListLength.
    */
   public final void getGlitterHandlerPeers(GlitterProjectBundle[] target,int myIndex,boolean includeInactive) {
      if ((includeInactive)||(active_)) {
         target[myIndex] = glitterHandlerPeer_;
         myIndex--;
      }
      if (previous_ != null) previous_.getGlitterHandlerPeers(target, myIndex, includeInactive);
   }

   /**
    * Must be given the tail of a chain. Length comes from getListLength, then slots are filled
    * backward, giving head-to-tail order. Example: head active, middle inactive, tail active with
    * includeInactive false gives two slots, the tail's peer in 1 and the head's in 0. A null
    * listEnd returns an empty array.
    */
   public static final GlitterProjectBundle[] getAllGlitterHandlerPeers(AppProjectData listEnd,boolean includeInactive) {
      if (listEnd == null) return new GlitterProjectBundle[0];
      int length = listEnd.getListLength(includeInactive);
      GlitterProjectBundle[] result = new GlitterProjectBundle[length];
      listEnd.getGlitterHandlerPeers(result,length - 1,includeInactive);
      return result;
   }

   /**
    * One-to-one copy by position that ignores active state and links. Each element of allNodes
    * must be non-null, since its field is read directly.
    */
   public static final GlitterProjectBundle[] getAllGlitterHandlerPeersX(AppProjectData[] allNodes) {
      int nodeCount = allNodes.length;
      GlitterProjectBundle[] result = new GlitterProjectBundle[nodeCount];
      for (int i = nodeCount - 1;i >= 0;i--) {
         AppProjectData node = allNodes[i];
         result[i] = node.glitterHandlerPeer_;
      }
      return result;
   }

}
